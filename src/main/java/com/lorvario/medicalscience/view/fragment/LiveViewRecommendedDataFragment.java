/*
 * Shows the videos recommended alongside a live or on-demand video in a list that loads more as it
 * scrolls. initView reads the arguments, builds fixed display settings, wires a HomeAdapter into a
 * load-more adapter and asks the view model for the first page. Each answer from the view model's
 * result LiveData goes through handleResult into updateContents. That method replaces or extends
 * the homeContentList shared with the adapter, sets the load-more state and toggles the empty
 * view. Live videos page on scroll and auto-fill short lists, while other videos show a single
 * page; a host may supply the swipe-refresh layout this fragment stops.
 */
package com.lorvario.medicalscience.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.base.base.base.BaseBindingFragment;
import com.common.base.model.HomeConfig;
import com.common.base.model.HomeConfigBean;
import com.common.base.model.HomeContentBean;
import com.common.base.view.base.vlayout.LoadMoreDelegateAdapter;
import com.common.base.view.base.vlayout.VLayoutHelper;
import com.common.base.view.widget.VpSwipeRefreshLayout;
import com.lorvario.homedzj.view.adapter.HomeAdapter;
import com.lorvario.medicalscience.databinding.MedicalScienceFragmentLiveViewDataRecommendedBinding;
import com.lorvario.medicalscience.view.model.LiveViewRecommendedDataFragmentViewModel;
import com.galbetra.android.lib.util.ListUtil;

import java.util.ArrayList;
import java.util.List;

public class LiveViewRecommendedDataFragment extends BaseBindingFragment<MedicalScienceFragmentLiveViewDataRecommendedBinding, LiveViewRecommendedDataFragmentViewModel> {

    /**
     * Passed to the adapter as its page code; no line here assigns it, so it holds whatever it had
     * when initRecyclerView runs.
     */
    private String adapterTag;

    private String liveVideoId;

    private HomeAdapter homeAdapter;

    private LoadMoreDelegateAdapter loadMoreAdapter;

    private List<HomeConfig> homeConfigList;

    private HomeConfigBean configBean;

    /**
     * The same list instance is handed to HomeAdapter, so it is changed in place and must not be
     * reassigned.
     */
    private final List<HomeContentBean> homeContentList = new ArrayList<>();

    private int loadedCount = 0;

    private boolean isFirstLoad = true;

    private boolean isLiveVideo = true;

    private VpSwipeRefreshLayout swipeRefreshLayout;

    public static LiveViewRecommendedDataFragment newInstance(String liveVideoId, boolean isLiveVideo) {
        LiveViewRecommendedDataFragment fragment = new LiveViewRecommendedDataFragment();
        Bundle bundle = new Bundle();
        bundle.putString("liveVideoId", liveVideoId);
        bundle.putBoolean("isLiveVideo", isLiveVideo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected MedicalScienceFragmentLiveViewDataRecommendedBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return MedicalScienceFragmentLiveViewDataRecommendedBinding.inflate(inflater);
    }

    @Override
    protected LiveViewRecommendedDataFragmentViewModel getViewModel() {
        return new LiveViewRecommendedDataFragmentViewModel();
    }

    @Override
    protected void initObserver() {
        viewModel.result.observe(this, this::handleResult);
    }

    @Override
    protected void initView() {
        // Relies on the arguments Bundle that newInstance sets; creating the fragment any other
        // way leaves getArguments() null here.
        liveVideoId = getArguments().getString("liveVideoId");
        isLiveVideo = getArguments().getBoolean("isLiveVideo", true);
        // Order matters: the configs must exist before the adapter receives them, and
        // loadMoreAdapter must exist before reloadFirstPage calls it.
        initHomeConfig();
        initRecyclerView();
        reloadFirstPage();
    }

    @Override
    public void refreshFragment() {
        reloadFirstPage();
    }

    /**
     * 处理推荐结果
     */
    private void handleResult(LiveViewRecommendedDataFragmentViewModel.RecommendedResult result) {
        // A null result is the view model's signal that the request failed, so load-more is marked
        // failed and any running refresh spinner is stopped.
        if (result == null) {
            loadMoreAdapter.loadMoreFail();
            if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
            return;
        }
        
        // The refresh indicator is stopped after a result with content has been applied.
        updateContents(result.contents, result.isRefresh);
        
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    private void reloadFirstPage() {
        // Scroll position and load-more state are reset at once, but the old items stay until the
        // refreshed result arrives, because updateContents clears the list only then.
        binding.recyclerView.scrollToPosition(0);
        loadMoreAdapter.loadMoreComplete();
        loadedCount = 0;
        // Requests the first page as a refresh (isRefresh true, isLoadMore false), so the reply
        // replaces the current list.
        viewModel.loadRecommendedVideos(true, false, liveVideoId, isLiveVideo);
        isFirstLoad = false;
    }

    private void initHomeConfig() {
        homeConfigList = new ArrayList<>();
        // Three configs are added, for LIVE_VIDEO, VIDEO and NEWS, each with the same counter,
        // vote, date and IMG_LEFT layout settings.
        HomeConfig liveConfig = new HomeConfig();
        liveConfig.homeDisplayResourceType = "LIVE_VIDEO";
        liveConfig.viewCountOn = true;
        liveConfig.voteCountOn = true;
        liveConfig.voteOn = true;
        liveConfig.date = true;
        liveConfig.displayType = "IMG_LEFT";

        HomeConfig videoConfig = new HomeConfig();
        videoConfig.homeDisplayResourceType = "VIDEO";
        videoConfig.viewCountOn = true;
        videoConfig.voteCountOn = true;
        videoConfig.voteOn = true;
        videoConfig.date = true;
        videoConfig.displayType = "IMG_LEFT";

        HomeConfig newsConfig = new HomeConfig();
        newsConfig.homeDisplayResourceType = "NEWS";
        newsConfig.viewCountOn = true;
        newsConfig.voteCountOn = true;
        newsConfig.voteOn = true;
        newsConfig.date = true;
        newsConfig.displayType = "IMG_LEFT";

        homeConfigList.clear();
        homeConfigList.add(liveConfig);
        homeConfigList.add(videoConfig);
        homeConfigList.add(newsConfig);

        // The bean flags which watch-count fields to show and marks the content as a live-video
        // recommendation.
        configBean = new HomeConfigBean();
        configBean.fuzzyWatchTimes = true;
        configBean.isLiveVideoRecommend = true;
        configBean.showWatchTimes = true;
    }

    public void initRecyclerView() {
        homeAdapter = new HomeAdapter(getContext(), homeContentList, null, getActivity(), "Live_Recommend");
        homeAdapter.setPageCode(adapterTag);
        homeAdapter.setHomeConfigList(homeConfigList);
        homeAdapter.setConfigBean(configBean);
        // The id is included so each instance for a different video reports a distinct fragment
        // name.
        homeAdapter.setFragmentName(getClass().getSimpleName() + "-" + liveVideoId);

        // Scrolling to the end triggers onLoadMore, which pages only for live videos.
        loadMoreAdapter = VLayoutHelper.Builder.create(binding.recyclerView)
                .addAdapter(homeAdapter)
                .setLoadMoreListener(getContext(), () -> onLoadMore())
                .build();
    }

    private void onLoadMore() {
        if (isLiveVideo) {
            loadNextPage();
        } else {
            // Non-live recommendations come as one page, so a load-more request ends the list
            // instead of calling the server.
            loadMoreAdapter.loadMoreEnd();
        }
    }

    /**
     * Requests a following page (isRefresh false, isLoadMore true); the reply is appended.
     */
    public void loadNextPage() {
        viewModel.loadRecommendedVideos(false, true, liveVideoId, isLiveVideo);
    }

    /**
     * Takes effect on the next request only; nothing is reloaded here.
     */
    public void setLiveVideo(boolean liveVideo) {
        isLiveVideo = liveVideo;
    }

    public void updateContents(List<HomeContentBean> contents, boolean isRefresh) {
        if (isRefresh) {
            homeContentList.clear();
        }

        // A non-empty page is appended and load-more re-armed; an empty or null one calls
        // loadMoreEnd.
        if (!ListUtil.isEmpty(contents)) {
            homeContentList.addAll(contents);
            loadedCount = homeContentList.size();
            loadMoreAdapter.loadMoreComplete();
        } else {
            loadMoreAdapter.loadMoreEnd();
        }

        // The configs are set again on every update before the adapter redraws the whole list.
        homeAdapter.setHomeConfigList(homeConfigList);
        homeAdapter.setConfigBean(configBean);
        homeAdapter.notifyDataSetChanged();

        // Keep loading while the list is too short to fill the screen
        if (loadMoreAdapter.isLoadMoreEnabled() && !ListUtil.isEmpty(homeContentList) && homeContentList.size() < 10 && isLiveVideo) {
            // Example for a live video: a first page of 4 items (4 < 10) triggers a next page; 5
            // more make 9, which asks again; 3 more make 12 and the chain stops.
            loadNextPage();
        }

        // After a refresh that returns nothing the list is empty, so the empty view replaces the
        // old content.
        if (ListUtil.isEmpty(homeContentList)) {
            binding.empty.setVisibility(View.VISIBLE);
        } else {
            binding.empty.setVisibility(View.GONE);
        }
    }


    public void setSwipeRefreshLayout(VpSwipeRefreshLayout layout) {
        swipeRefreshLayout = layout;
    }

    /**
     * Only changes the id used by later requests; call refreshFragment to reload for the new
     * video.
     */
    public void setLiveVideoId(String id) {
        liveVideoId = id;
    }
}
