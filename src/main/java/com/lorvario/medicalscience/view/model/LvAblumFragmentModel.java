/*
 * Fetches one page of recommended live resources for a target and publishes it through a single
 * LiveData, as the list paired with a more-pages flag that the caller supplies. A null value on
 * that LiveData covers both a failed request and an empty page, so observers cannot tell the two
 * apart.
 */
package com.lorvario.medicalscience.view.model;

import androidx.lifecycle.MutableLiveData;

import com.common.base.base.base.BaseViewModel;
import com.common.base.model.medicalScience.LvRelatedResItemModel;
import com.common.base.rest.BaseSubscriber;
import com.galbetra.android.lib.util.ListUtils;

import java.util.List;

/**
 * 专辑相关资源 Model
 */
public class LvAblumFragmentModel extends BaseViewModel {
    /**
     * Fixed page size sent with every request; callers choose only the page index.
     */
    public static final int PAGE_SIZE = 20;

    public MutableLiveData<RelatedResResult> relatedResLiveData = new MutableLiveData<>();

    /**
     * 加载相关资源列表
     *
     * @param targetType     资源类型
     * @param targetCode     资源编码
     * @param pageIndex      页码
     * @param hasMore        原样传递给 UI 层的标记
     */
    public void loadRelatedRes(int targetType, String targetCode, int pageIndex, boolean hasMore) {
        builder(getApi().listRecommendedLiveResources(targetType, targetCode, pageIndex, PAGE_SIZE), new BaseSubscriber<List<LvRelatedResItemModel>>(this, false) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                relatedResLiveData.postValue(null);
            }

            @Override
            public void onNext(List<LvRelatedResItemModel> list) {
                // A null or empty list posts null rather than an empty result, so an empty page
                // reaches observers the same way an error does.
                if (!ListUtils.isEmpty(list)) {
                    RelatedResResult result = new RelatedResResult();
                    result.list = list;
                    // The flag is taken from the caller and never derived from the size of the
                    // returned list.
                    result.hasMore = hasMore;
                    relatedResLiveData.postValue(result);
                } else {
                    relatedResLiveData.postValue(null);
                }
            }
        });
    }

    /** 相关资源列表结果 */
    public static class RelatedResResult {
        public List<LvRelatedResItemModel> list;
        public boolean hasMore;
    }
}
