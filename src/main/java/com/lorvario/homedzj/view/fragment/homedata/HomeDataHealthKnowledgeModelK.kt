/*
 * Loads the health knowledge tab's feed in two chained steps: loadTopFeed fetches pinned items,
 * then loadHomeFeed fetches a page of column resources, and the merged result is published through
 * modelHomeFeedBean. Pinned items wait in modelHomeTopFeedBean until the next page result or
 * failure arrives, then that list is emptied so they are prepended only once. feedCurrentPage is
 * shared by both methods: loadTopFeed resets it to 1 on refresh, and loadHomeFeed advances it
 * after each successful page.
 */
package com.lorvario.homedzj.view.fragment.homedata

import androidx.lifecycle.MutableLiveData

import com.common.base.rest.BaseSubscriber
import com.lorvario.homedzj.model.HomeFeedModel
import com.lorvario.homedzj.net.HomeDzjBaseViewModel

/**
 * 健康知识 首页tab viewModel
 */
class HomeDataHealthKnowledgeModelK : HomeDzjBaseViewModel() {

    var modelHomeFeedBean = MutableLiveData<List<HomeFeedModel>>()

    private var refreshState = MutableLiveData<Boolean>()

    private var modelHomeTopFeedBean = MutableLiveData<MutableList<HomeFeedModel>>()

    /**
     * Page number sent with the next request; it is incremented only in onNext, so a failed page
     * is requested again with the same number.
     */
    private var feedCurrentPage = 1

    /**
     * 获取首页Feed流
     */
    fun loadHomeFeed(isRefresh: Boolean, size: Int, type: String) {
        refreshState.value = isRefresh
        builder(
                api.getColumnResourceList(
                        "10",
                        feedCurrentPage,
                        size,
                        type
                ),
                object : BaseSubscriber<List<HomeFeedModel>>(this, false) {
                    override fun onNext(model: List<HomeFeedModel>) {
                        val list = mutableListOf<HomeFeedModel>()
                        val top = modelHomeTopFeedBean.value
                        if (top != null) {
                            list.addAll(top)
                            // Pinned items go ahead of the page and are then cleared; e.g. 2
                            // pinned plus 10 fetched publishes 12, while the next page publishes
                            // only its own 10.
                            top.clear()
                        }
                        list.addAll(model)
                        // The posted list holds only this page plus any pending pinned items, not
                        // earlier pages.
                        modelHomeFeedBean.postValue(list)
                        feedCurrentPage++
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        val list = mutableListOf<HomeFeedModel>()
                        val top = modelHomeTopFeedBean.value
                        if (top != null) {
                            list.addAll(top)
                            top.clear()
                        }
                        // On failure, pending pinned items and the previously published list are
                        // published again so observers still receive a value; the page number
                        // stays unchanged.
                        val earlierItems = modelHomeFeedBean.value
                        if (earlierItems != null) {
                            list.addAll(earlierItems)
                        }
                        modelHomeFeedBean.value = list
                    }
                })
    }

    fun loadTopFeed(isRefresh: Boolean, code: String, size: Int, type: String) {
        refreshState.value = isRefresh
        // Resetting before the pinned request makes the chained loadHomeFeed ask for page 1.
        if (isRefresh) feedCurrentPage = 1
        builder(
                api.getColumnTopResources(code),
                object : BaseSubscriber<List<HomeFeedModel>>(this, false) {
                    override fun onNext(modelHomeFeedBean: List<HomeFeedModel>) {
                        this@HomeDataHealthKnowledgeModelK.modelHomeTopFeedBean.value = modelHomeFeedBean.toMutableList()
                        // The page is requested only after the pinned items are stored, so
                        // loadHomeFeed can prepend them; on error the page is still loaded,
                        // without new pinned items.
                        loadHomeFeed(isRefresh, size, type)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        loadHomeFeed(isRefresh, size, type)
                    }
                }
        )
    }

}
