/*
 * Fetches research projects, the tab types and the product categories from the API and publishes
 * each result through LiveData for the page to observe. loadList and loadRecommend share one
 * subscriber factory, so both feed listData and the same three state flags. The page number passed
 * in decides whether an empty result counts as no data. Tab and category lists are posted as they
 * arrive, and every value goes out with postValue, so observers receive it on the main thread.
 */
package com.galdalix.expert.re.model;

import androidx.lifecycle.MutableLiveData;

import com.common.base.base.base.BaseViewModel;
import com.common.base.model.ReResearchInnerTabBean;
import com.common.base.model.ReResearchListBean;
import com.common.base.model.ReResearchTabBean;
import com.common.base.rest.BaseSubscriber;

import java.io.IOException;
import java.util.List;

/**
 * Research projects page by page: of a tab (and a product category), or found by a keyword. An
 * empty first page, a failure and a network failure are told apart.
 */
public class ReResearchListModel extends BaseViewModel {
    public MutableLiveData<List<ReResearchListBean>> listData = new MutableLiveData<>();
    public MutableLiveData<List<ReResearchInnerTabBean>> innerTabData = new MutableLiveData<>();
    public MutableLiveData<List<ReResearchTabBean>> tabData = new MutableLiveData<>();
    public MutableLiveData<Boolean> noDataState = new MutableLiveData<>();
    public MutableLiveData<Boolean> loadErrorState = new MutableLiveData<>();
    public MutableLiveData<Boolean> networkErrorState = new MutableLiveData<>();

    /**
     * Projects the user takes part in as roleType ("DOCTOR"), or all of a tab.
     */
    public void loadList(String searchType, String roleType, int current, int size, String keyword, String pName) {
        // Only the exact string "DOCTOR" maps to 1; null or any other role, lowercase included,
        // gives 0.
        int participateRoleType = "DOCTOR".equals(roleType) ? 1 : 0;
        builder(getApi().searchResearchProjects(searchType, current, size, pName, keyword, participateRoleType, false), listSubscriber(current));
    }

    public void loadRecommend(int current, int size, String keyword) {
        builder(getApi().searchResearchProjectsByKeyword(current, size, keyword, false), listSubscriber(current));
    }

    /**
     * A new subscriber per request captures that request's page number, so each reply is judged by
     * the page it asked for.
     */
    private BaseSubscriber<List<ReResearchListBean>> listSubscriber(int current) {
        return new BaseSubscriber<List<ReResearchListBean>>(this, false) {
            @Override
            public void onNext(List<ReResearchListBean> list) {
                // Only the first page can raise no data: page 1 with a null or empty list posts
                // true, while an empty page 3 posts false, so running out of pages is not shown as
                // an empty list. Every reply posts the flag, so a later non-empty first page
                // clears it.
                noDataState.postValue(current == 1 && (list == null || list.isEmpty()));
                // A null list is posted too, so observers of listData must handle null.
                listData.postValue(list);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // IOException and its subclasses count as network failures; any other throwable is
                // a load error. Both flags are only ever posted true here.
                if (t instanceof IOException) {
                    networkErrorState.postValue(true);
                } else {
                    loadErrorState.postValue(true);
                }
            }
        };
    }

    public void loadInnerTabs() {
        builder(getApi().getProductClassificationList(), new BaseSubscriber<List<ReResearchInnerTabBean>>(this, false) {
            @Override
            public void onNext(List<ReResearchInnerTabBean> list) {
                innerTabData.postValue(list);
            }
        });
    }

    public void loadTabs() {
        builder(getApi().getResearchSearchTypes(), new BaseSubscriber<List<ReResearchTabBean>>(this, false) {
            @Override
            public void onNext(List<ReResearchTabBean> list) {
                tabData.postValue(list);
            }
        });
    }
}
