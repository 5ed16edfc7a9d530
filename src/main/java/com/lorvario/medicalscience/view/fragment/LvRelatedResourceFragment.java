/*
 * Lists resources related to a live, loaded in pages of 20 through LvAblumFragmentModel and shown
 * with a load-more footer. initView reads the id and type, builds the adapters and requests page
 * 1; each LiveData result goes to renderResources, which appends to resourceList, sets the footer
 * state and toggles the empty view, then hides the host's refresh spinner after 200 ms. Reaching
 * the footer calls loadNextPage, which derives the next page number from the list size. Tapping an
 * item opens a destination chosen by that item's resourceType string.
 */
package com.lorvario.medicalscience.view.fragment;

import app.router.RouterHelper;

import app.common.constants.ShareUrls;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.base.base.base.BaseBindingFragment;
import com.common.base.base.util.LoginNavigator;
import com.common.base.model.medicalScience.LvRelatedResItemModel;
import com.common.base.util.RxTransformers;
import com.common.base.view.base.vlayout.BaseDelegateAdapter;
import com.common.base.view.base.vlayout.LoadMoreDelegateAdapter;
import com.common.base.view.base.vlayout.AdapterHelper;
import com.common.base.view.widget.VpSwipeRefreshLayout;
import com.lorvario.medicalscience.databinding.MedicalScienceFragmentLiveViewDataRecommendedBinding;
import com.lorvario.medicalscience.view.adapter.LvRelatedResItemDetailAdapter;
import com.lorvario.medicalscience.view.model.LvAblumFragmentModel;
import com.galbetra.android.lib.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Desc 直播-详情-精选集-关联资源
 *
 */
public class LvRelatedResourceFragment extends BaseBindingFragment<MedicalScienceFragmentLiveViewDataRecommendedBinding, LvAblumFragmentModel> {
    private String liveId;
    /**
     * Snapshot of resourceList's size, used to compute the next page number.
     */
    private int totalCount;
    /**
     * The same list instance is handed to the adapter and is changed in place, so
     * notifyDataSetChanged shows the updates.
     */
    private final List<LvRelatedResItemModel> resourceList = new ArrayList<>();
    private LvRelatedResItemDetailAdapter resourceAdapter;
    private LoadMoreDelegateAdapter loadMoreAdapter;
    /**
     * Replaced by the "resourceType" argument when arguments exist.
     */
    private int resourceType = DEFAULT_RESOURCE_TYPE;
    private VpSwipeRefreshLayout swipeRefreshLayout;

    public static final int DEFAULT_RESOURCE_TYPE = 0x46;
    public static final int ALTERNATE_RESOURCE_TYPE = 0x50;

    /**
     * The keys "resourceCode" and "resourceType" are the ones initView reads back.
     */
    public static LvRelatedResourceFragment newInstance(String resourceId, int resourceType) {
        LvRelatedResourceFragment fragment = new LvRelatedResourceFragment();
        Bundle bundle = new Bundle();
        bundle.putString("resourceCode", resourceId);
        bundle.putInt("resourceType", resourceType);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected void initObserver() {
        // Observed with the fragment as lifecycle owner; every result, from the first page or a
        // later one, goes through onDataLoaded.
        viewModel.relatedResLiveData.observe(this, this::onDataLoaded);
    }

    @Override
    protected void initView() {
        if (getArguments() != null){
            liveId = getArguments().getString("resourceCode");
            // Bundle.getInt returns 0 when the key is absent, which replaces the default type.
            resourceType = getArguments().getInt("resourceType");
        }
        // The adapters must exist before any result arrives, because renderResources calls
        // loadMoreAdapter.
        setupAdapter();
        reloadData();
    }

    @Override
    protected MedicalScienceFragmentLiveViewDataRecommendedBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return MedicalScienceFragmentLiveViewDataRecommendedBinding.inflate(inflater);
    }

    @Override
    protected LvAblumFragmentModel getViewModel() {
        return new  LvAblumFragmentModel();
    }

    public void setupAdapter() {
        resourceAdapter = new LvRelatedResItemDetailAdapter(getContext(), resourceList);
        resourceAdapter.setOnItemClickListener(itemClickListener);
        // The footer's load-more trigger calls loadNextPage.
        loadMoreAdapter = AdapterHelper.Builder.with(binding.recyclerView)
                .addAdapter(resourceAdapter)
                .setLoadMore(getContext(), this::loadNextPage)
                .build();
        // Gives the item adapter a reference to the footer adapter.
        resourceAdapter.setLoadMoreAdapter(loadMoreAdapter);
    }
    @Override
    public void refreshFragment() {
        super.refreshFragment();
        // A refresh always restarts from page 1.
        reloadData();
    }

    public void loadNextPage(){
        // The next page is size / 20 + 1: 20 items give page 2 and 45 give page 3, while fewer
        // than 20 give page 1 and send no request.
        totalCount = resourceList.size();
        if (totalCount / 20 + 1 > 1){
            viewModel.loadRelatedRes(resourceType, liveId, totalCount / 20  + 1 , false);
        }
    }

    private void onDataLoaded(LvAblumFragmentModel.RelatedResResult result) {
        renderResources(result);
        // The spinner is hidden 200 ms after the list is drawn.
        RxTransformers.delayedCall(200, this::hideRefresh);
    }
    public void setSwipeRefreshLayout(VpSwipeRefreshLayout swipeRefreshLayout){
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
    /*刷新页面*/
    private void reloadData() {
        // Scrolls back to the top and requests page 1 with the flag set to true; later pages pass
        // false.
        binding.recyclerView.scrollToPosition(0);
        totalCount = 0;
        viewModel.loadRelatedRes(resourceType, liveId, 1,  true);
    }

    public void renderResources(LvAblumFragmentModel.RelatedResResult result){
        if (result != null){
            // A null result or an empty page stops further load-more requests.
            if (ListUtils.isEmpty(result.list)){
                loadMoreAdapter.loadMoreEnd();
            }else{
                if (result.hasMore) resourceList.clear();
                resourceList.addAll(result.list);
                resourceAdapter.notifyDataSetChanged();
                // A page shorter than 20 is taken as the last one; a full page lets the footer
                // request another.
                if (result.list.size() < 20){
                    loadMoreAdapter.loadMoreEnd();
                }else{
                    loadMoreAdapter.loadMoreComplete();
                }
            }
        }else{
            loadMoreAdapter.loadMoreEnd();
        }
        // Based on all items collected so far, not only the latest page.
        if (ListUtils.isEmpty(resourceList)){
            binding.empty.setVisibility(View.VISIBLE);
        }else{
            binding.empty.setVisibility(View.GONE);
        }
    }
    private void hideRefresh(Long aLong) {
        // Only stops a spinner that is running, and only when the host supplied the layout.
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()){
            swipeRefreshLayout.setRefreshing(false);
        }
    }


    BaseDelegateAdapter.ItemClickListener itemClickListener  = (type, position) -> {
        //根据点击的resourceType来进行路由跳转
        onResourceClick(type,position);
    };

    //根据点击的类型，进行路由跳转
    private void onResourceClick(int type,int position) {
        // position indexes resourceList directly.
        LvRelatedResItemModel item = resourceList.get(position);
        if (item == null){
            return;
        }
        // Each type opens only when its matching sub-object is present; unknown types and missing
        // sub-objects do nothing.
        if ("NEWS".equals(item.resourceType)) {
            if (item.NEWS != null) {
                // The item's code is filled into the URL template for that type and opened through
                // LoginNavigator.
                LoginNavigator.openUrl(getContext(), String.format(ShareUrls.NewsFormats.NEWS_DETAIL, item.NEWS.code));
            }
        } else if ("POPULAR_SCIENCE".equals(item.resourceType)) {
            if (item.POPULAR_SCIENCE != null) {
                LoginNavigator.openUrl(getContext(), String.format(ShareUrls.NewsFormats.POPULAR_SCIENCE_DETAIL, item.POPULAR_SCIENCE.code));
            }
        } else if ("VIDEO".equals(item.resourceType)) {
            if (item.VIDEO != null) {
                // Videos open through the router as "CONTENT_VIDEO" articles.
                RouterHelper.getRouter().openArticle(getContext(),item.VIDEO.code, "CONTENT_VIDEO");
            }
        } else if ("LIVE_VIDEO".equals(item.resourceType)) {
            if (item.LIVE_VIDEO != null) {
                // The live code is converted to a String before it is passed to the router.
                RouterHelper.getRouter().openBrowser(getContext(),String.valueOf(item.LIVE_VIDEO.code));
            }

        } else if ("ARTICLE".equals(item.resourceType)) {
            if (item.ARTICLE != null) {
                LoginNavigator.openUrl(getContext(), String.format(ShareUrls.ArticleFormats.ARTICLE_DETAIL, item.ARTICLE.code));
            }

        } else if ("CASE".equals(item.resourceType)) {
            if (item.CASE != null) {
                LoginNavigator.openUrl(getContext(), String.format(ShareUrls.CaseFormats.CASE_DETAIL, item.CASE.code));
            }

        } else if ("ARCHIVED_VIDEO".equals(item.resourceType)) {
            if (item.ARCHIVED_VIDEO != null) {
                RouterHelper.getRouter().openDisease(getContext(),item.ARCHIVED_VIDEO.code);
            }
        }
    }
}
