/*
 * Shows one home column in a list: the column's top request runs on refresh, further pages load
 * through the list's load-more footer, and both arrive through the same LiveData that feeds
 * showFeed. The feed list is shared with HomeFeedAdapter, so showFeed changes it in place and then
 * notifies the adapter. A refreshing flag set in refreshFragment makes the next result replace the
 * list rather than extend it. The home page's SwipeRefreshLayout stops spinning once a result
 * arrives or the tab is paused.
 */
package com.lorvario.homedzj.view.fragment.homedata;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.common.base.base.base.BaseBindingFragment;
import com.common.base.view.base.vlayout.LoadMoreDelegateAdapter;
import com.common.base.view.base.vlayout.VLayoutHelper;
import com.lorvario.homedzj.databinding.HomeDzjFragmentDataHomeBinding;
import com.lorvario.homedzj.model.HomeColumnConfigData;
import com.lorvario.homedzj.model.HomeFeedConfigBody;
import com.lorvario.homedzj.model.HomeFeedModel;
import com.lorvario.homedzj.view.adapter.homeV3.HomeFeedAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * One column tab of the home page: the column's top items, then its feed page by page. The home
 * page's pull-to-refresh reloads the tab shown.
 */
public class HomeDataHealthKnowledgeFragmentK extends BaseBindingFragment<HomeDzjFragmentDataHomeBinding, HomeDataHealthKnowledgeModelK> {
    /**
     * Rows asked for per request; a page shorter than this tells showFeed there is nothing more to
     * load.
     */
    private static final int PAGE_SIZE = 10;
    private HomeColumnConfigData column;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Backing list handed to the adapter in initView; it is cleared and filled in place, never
     * replaced, so the adapter keeps seeing the same list.
     */
    private final List<HomeFeedModel> feed = new ArrayList<>();
    private HomeFeedAdapter adapter;
    private LoadMoreDelegateAdapter loadMore;
    /**
     * Set by refreshFragment and cleared by the first showFeed after it, so that result replaces
     * the feed instead of being appended.
     */
    private boolean refreshing;

    public HomeDataHealthKnowledgeFragmentK() {
    }

    /**
     * The refresh layout belongs to the home page, so this fragment only stops its spinner and
     * never starts it.
     */
    public HomeDataHealthKnowledgeFragmentK(HomeColumnConfigData column, int index, SwipeRefreshLayout refreshLayout) {
        this.column = column;
        this.refreshLayout = refreshLayout;
    }

    /**
     * Column code sent with each request; an empty code is sent when no column was given.
     */
    private String code() {
        return column == null ? "" : column.getCode();
    }

    @Override
    protected void initView() {
        binding.llyTitleTag.setVisibility(View.GONE);
        HomeFeedConfigBody config = new HomeFeedConfigBody();
        config.title = column == null ? "" : column.getColumnName();
        adapter = new HomeFeedAdapter(getContext(), feed, config);
        VLayoutHelper.Builder builder = VLayoutHelper.Builder.with(binding.rv).addAdapter(adapter)
                .setOnLoadMore(getContext(), () -> viewModel.loadHomeFeed(false, PAGE_SIZE, code()));
        loadMore = builder.build();
        // The first load runs here, after the adapter and load-more footer exist, because showFeed
        // uses both.
        refreshFragment();
    }

    @Override
    protected void initObserver() {
        // Top results and load-more pages come through this one LiveData, so showFeed cannot tell
        // them apart except through the refreshing flag.
        viewModel.getModelHomeFeedBean().observe(this, this::showFeed);
    }

    private void showFeed(List<HomeFeedModel> page) {
        if (refreshing) {
            feed.clear();
            refreshing = false;
        }
        if (page != null) {
            feed.addAll(page);
        }
        adapter.notifyDataSetChanged();
        // With a page size of 10, a page of 10 leaves load-more open, while 7 rows, an empty page
        // or null end it.
        if (page == null || page.size() < PAGE_SIZE) {
            loadMore.loadMoreEnd();
        } else {
            loadMore.loadMoreComplete();
        }
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    /**
     * Loads the column afresh from its first page.
     */
    public void refreshFragment() {
        // Without a view model no request can be made, so the call is dropped and refreshing stays
        // unchanged.
        if (viewModel == null) {
            return;
        }
        refreshing = true;
        viewModel.loadTopFeed(true, code(), PAGE_SIZE, code());
    }

    /**
     * The tab is no longer shown: a refresh still under way stops spinning.
     */
    public void pauseFragment() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }
}
