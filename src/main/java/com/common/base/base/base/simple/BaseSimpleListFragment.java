/*
 * Base fragment for a paged RecyclerView list with pull-to-refresh, load-more and an empty-state
 * panel. initView finds the views and asks subclasses for the adapter, title and empty content. It
 * then binds them through RecyclerHelper and starts the first load. Each load hands the Observable
 * from createRequest to the presenter, and the result returns through onPageLoaded;
 * SimpleListFragment passes it to updateList, which lets the adapter merge it and toggles the
 * empty panel. Refresh restarts from offset 0, and load more continues from the current list size.
 */
package com.common.base.base.base.simple;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.R;
import com.common.base.base.base.BaseFragment;
import com.common.base.model.BaseResponse;
import com.common.base.view.base.recyclerview.BaseRecyclerViewAdapter;
import com.common.base.view.base.recyclerview.RecyclerHelper;
import com.common.base.view.widget.VpSwipeRefreshLayout;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSimpleListFragment<T, V> extends BaseFragment<SimpleListContract.Presenter<V>> implements SimpleListContract.View<V> {

    protected RecyclerView recyclerView;
    protected VpSwipeRefreshLayout refreshLayout;
    protected LinearLayout emptyLayout;
    protected List<T> dataList = new ArrayList<>();
    protected TextView emptyText;

    private ImageView emptyImage;
    protected RelativeLayout titleLayout;
    protected BaseRecyclerViewAdapter<T> adapter;
    protected FrameLayout modelLayout;
    /**
     * This is an item offset, not a page index: loadNextPage sets it to the number of items held,
     * so after 20 items the next request gets 20, and resetAndLoad puts it back to 0.
     */
    private int page = 0;

    protected View shadowView;


    @Override
    protected int getLayout() {
        return R.layout.router_fragment_simple_list;
    }


    @Override
    protected void initView() {
        // initHeader runs before any view lookup, and onViewSetup runs after the title visibility
        // is set but before the shadow and adapter are set up; overrides can rely on this order.
        initHeader();
        titleLayout = (RelativeLayout) view.findViewById(R.id.rl_title);
        recyclerView = (RecyclerView) view.findViewById(R.id.rv);
        refreshLayout = (VpSwipeRefreshLayout) view.findViewById(R.id.swipe_layout);
        emptyText = (TextView) view.findViewById(R.id.tv_empty);
        emptyImage = (ImageView) view.findViewById(R.id.iv_empty_img);
        emptyLayout = (LinearLayout) view.findViewById(R.id.empty);
        shadowView = view.findViewById(R.id.include_shadow);
        modelLayout = view.findViewById(R.id.fl_model);
        refreshLayout.setEnabled(isRefreshEnabled());
        if (isTitleVisible()) {
            titleLayout.setVisibility(View.VISIBLE);
        } else {
            titleLayout.setVisibility(View.GONE);
        }
        onViewSetup();
        if (isShadowVisible()) {
            shadowView.setVisibility(View.VISIBLE);
        } else {
            shadowView.setVisibility(View.GONE);
        }
        // The adapter must exist before binding, since RecyclerHelper receives it and routes item
        // clicks to onItemClick.
        adapter = createAdapter();
        emptyText.setText(getEmptyText());
        emptyImage.setBackgroundResource(getEmptyImageRes());
        emptyLayout.setBackgroundResource(getEmptyBackgroundColor());
        RecyclerHelper.getInstance()
                .bind(getContext(), recyclerView, adapter)
                .onLoadMore(this::loadNextPage)
                .onRefresh(refreshLayout, this::reloadFirstPage)
                .onItemClick(this::onItemClick);
        onPostInit();
        loadData();
    }

    protected abstract void initHeader();

    protected void onViewSetup() {

    }

    protected void onPostInit() {

    }

    protected boolean isShadowVisible() {
        return isTitleVisible();
    }

    protected boolean isRefreshEnabled() {
        return true;
    }

    protected abstract boolean isTitleVisible();

    public int getEmptyBackgroundColor() {
        return R.color.common_background;
    }

    public int getEmptyImageRes() {
        return R.drawable.common_search_icon_placeholder_no_data;
    }

    @NonNull
    protected abstract BaseRecyclerViewAdapter<T> createAdapter();


    protected void loadData() {
        // createRequest is called once to test for null and again to build the request, so a
        // subclass may return null to skip loading. onLoadFinished runs either way, straight after
        // the hand-off.
        if (createRequest(page, getPageSize()) != null) {
            presenter.loadPage(createRequest(page, getPageSize()), page, getPageSize());
        }
        onLoadFinished();
    }

    protected void onLoadFinished() {

    }

    protected abstract Observable<BaseResponse<V>> createRequest(int page, int pageSize);

    private void reloadFirstPage() {
        resetAndLoad();
    }

    protected void resetAndLoad() {
        page = 0;
        this.loadData();
    }

    private void loadNextPage() {
        page = dataList.size();
        this.loadData();
    }

    public void updateList(List<T> dataList, int page, int pageSize) {
        // The pull-to-refresh spinner is stopped first so it also clears when a refresh returns.
        // The adapter's boolean result decides the empty panel, which is shown when that result is
        // false.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        final boolean updateList = adapter.updateList(page, pageSize, dataList);
        if (updateList) {
            emptyLayout.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }


    protected int getPageSize() {
        return 10;
    }

    @Override
    protected SimpleListContract.Presenter<V> getPresenter() {
        return new SimpleListPresenter<>();
    }


    @Override
    public void showNotice(int requestCode, String message) {
        super.showNotice(requestCode, message);
        // An error notice on an empty list reveals the empty panel, so the screen is not left
        // blank.
        if (dataList.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    protected abstract void onItemClick(int position, View v);

    /**
     * 空白文字
     */
    @NonNull
    protected abstract String getEmptyText();

    protected void removeItem(int position) {
        // Positions at or beyond the list size are ignored. Removing the last remaining item
        // refreshes the whole adapter and reloads from offset 0. Otherwise the later rows are
        // rebound: with 5 items, removing position 2 leaves 4 and marks rows 2 to 3 as changed.
        if (dataList.size() > position) {
            dataList.remove(position);
            if (dataList.size() == 0) {
                adapter.notifyDataSetChanged();
                resetAndLoad();
            } else {
                adapter.notifyItemRemoved(position);
                if (position != dataList.size()) { // 如果移除的是最后一个，无需刷新后续项
                    adapter.notifyItemRangeChanged(position, dataList.size() - position);
                }
            }
        }

    }

    @Override
    protected BaseRecyclerViewAdapter getAdapter() {
        return adapter;
    }

}
