/*
 * Shows the logged-in doctor's residents as one header row above a paged list. Every load goes
 * through loadData, using the current keyword and a 1-based page. Refresh and search reset to page
 * 1, and the load-more footer moves to the next page. Each response is written into the adapter at
 * the offset of the page that was requested, and its total updates the header's count. A tap opens
 * either the resident's chat or the resident's page, depending on which view was tapped.
 */
package com.lorvario.medbrain.view.fragment.resident;

import android.view.View;

import com.common.base.base.base.BaseBindingFragment;
import com.common.base.base.base.BaseViewModel;
import com.common.base.base.util.ChatNavigator;
import com.common.base.base.util.DeepLinkUtil;
import com.common.base.init.AppConfigStore;
import com.common.base.model.medbrain.ResidentDataBean;
import com.common.base.rest.ApiClient;
import com.common.base.util.RequestHelper;
import com.common.base.view.base.vlayout.BaseFeedItemHelper;
import com.common.base.view.base.vlayout.LoadMoreDelegateAdapter;
import com.lorvario.medbrain.R;
import com.lorvario.medbrain.databinding.HomeMedbrainManagerResidentBinding;
import com.lorvario.router.DeepLinkUrls;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 居民服务: the doctor's residents (resident_list/residents), a header with their count and a
 * search box, paged by load-more. The third page of the MedBrain home and route "people/service".
 * A row's chat opens the resident's chat, its record the resident's page.
 */
public class ManagerResidentFragment extends BaseBindingFragment<HomeMedbrainManagerResidentBinding, BaseViewModel> implements ManagerResidentHeadAdapter.SearchListener {
    /**
     * The page size is sent to the server and also used to work out each page's offset in the
     * list.
     */
    private static final int PAGE_SIZE = 20;
    private final List<ResidentDataBean.ResidentBean> residents = new ArrayList<>();
    private ManagerResidentHeadAdapter headAdapter;
    private ManagerResidentAdapter adapter;
    private LoadMoreDelegateAdapter loadMoreAdapter;
    private String keyword = "";
    /**
     * The page is 1-based, so page n covers list positions (n-1)*20 through n*20-1.
     */
    private int page = 1;

    @Override
    protected void initObserver() {
    }

    @Override
    protected void initView() {
        // The header adapter gets a one-element list, so it shows a single header row.
        headAdapter = new ManagerResidentHeadAdapter(getContext(), getHostActivity(), new ArrayList<>(Collections.singletonList(0)), this);
        adapter = new ManagerResidentAdapter(getContext(), residents);
        adapter.setOnItemClickListener(this::onResidentClick);
        loadMoreAdapter = BaseFeedItemHelper.Builder.create(binding.recyclerView)
                .addAdapter(headAdapter)
                .addAdapter(adapter)
                .setLoadMore(getContext(), this::loadNextPage)
                .build();
        // This lets the list adapter drive the state of the load-more footer.
        adapter.setLoadMoreAdapter(loadMoreAdapter);
        loadData();
    }

    @Override
    public void refreshFragment() {
        // Without a view binding the adapters are not usable, so the request is skipped and the
        // page is left as it is.
        if (binding != null) {
            page = 1;
            loadData();
        }
    }

    private void loadNextPage() {
        page++;
        loadData();
    }

    /**
     * Residents belong to the logged-in doctor, so nothing is asked for when logged out.
     */
    private void loadData() {
        if (!AppConfigStore.getInstance().isLoggedIn()) {
            adapter.updateList(0, PAGE_SIZE, null);
            return;
        }
        // The page is captured now, so a late response is placed by the page it asked for, even if
        // page has changed since.
        int requested = page;
        RequestHelper.subscribeWithError(ApiClient.getInstance().getService().listResidents(keyword, requested, PAGE_SIZE),
                data -> onResidentsLoaded(requested, data), e -> loadMoreAdapter.loadMoreEnd());
    }

    private void onResidentClick(int viewId, int position) {
        ResidentDataBean.ResidentBean resident = residents.get(position);
        // The chat view id opens the chat; any other tapped view opens the resident's page.
        if (viewId == R.id.rlyToChat) {
            ChatNavigator.openChat(getContext(), resident.chatCode, null);
        } else {
            DeepLinkUtil.handleDeepLink(getContext(), String.format(DeepLinkUrls.FlutterPageUrls.familyResidentIndexUrl, resident.residentUserCode));
        }
    }

    private void onResidentsLoaded(int requested, ResidentDataBean data) {
        // For example, a response for page 3 lands at offset (3-1)*20 = 40. A null body passes
        // null records and sets the count to 0.
        adapter.updateList((requested - 1) * PAGE_SIZE, PAGE_SIZE, data == null ? null : data.records);
        headAdapter.setResidentCount(data == null ? 0 : data.total);
    }

    @Override
    public void onSearch(String keyword) {
        // A null keyword becomes empty and surrounding spaces are dropped. refreshFragment then
        // reloads from page 1.
        this.keyword = keyword == null ? "" : keyword.trim();
        refreshFragment();
    }

    @Override
    public void onCancel() {
        onSearch("");
    }

    @Override
    public void onSearchOpened(View anchor) {
        if (anchor != null) {
            anchor.requestFocus();
        }
    }
}
