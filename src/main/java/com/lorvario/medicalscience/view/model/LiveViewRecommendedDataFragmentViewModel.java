/*
 * Loads the recommendations shown next to a video and posts them as a single result LiveData. Live
 * videos use the paged live endpoint, passing isLoadMore through; other videos use a one-shot
 * endpoint. Each reply is converted into VIDEO-type home content and wrapped with the request's
 * refresh flag. A failure posts null instead.
 */
package com.lorvario.medicalscience.view.model;

import androidx.lifecycle.MutableLiveData;

import com.common.base.base.base.BaseViewModel;
import com.common.base.model.HomeContentBean;
import com.common.base.model.medicalScience.LvsRecommendVideoBean;
import com.common.base.model.peopleCenter.MedicalTeachVideo;
import com.common.base.rest.BaseObserver;
import com.galbetra.android.lib.util.ListUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播回顾推荐列表ViewModel
 */
public class LiveViewRecommendedDataFragmentViewModel extends BaseViewModel {

    /**
     * Set with postValue, so when several replies post before the observer runs, only the latest
     * of them is delivered.
     */
    public MutableLiveData<RecommendedResult> result = new MutableLiveData<>();

    /**
     * 加载推荐视频
     *
     * @param isRefresh   是否刷新（第一页）
     * @param isLoadMore  是否加载更多
     * @param vodVideoId  点播视频ID
     * @param isLiveVideo 是否为直播视频
     */
    public void loadRecommendedVideos(boolean isRefresh, boolean isLoadMore, String vodVideoId, boolean isLiveVideo) {
        // isRefresh is captured by each observer, so every result carries the flag of the request
        // that produced it, not of a later one.
        if (isLiveVideo) {
            builder(getApi().getLiveRecommendVideos(vodVideoId, isLoadMore), new BaseObserver<List<LvsRecommendVideoBean>>(this, false) {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // Null is the failure signal the fragment checks for; super.onError runs first
                    // so the base observer's own error handling still happens.
                    result.postValue(null);
                }

                @Override
                public void onNext(List<LvsRecommendVideoBean> data) {
                    RecommendedResult recommendedResult = new RecommendedResult();
                    recommendedResult.contents = convertToHomeContents(data);
                    recommendedResult.isRefresh = isRefresh;
                    result.postValue(recommendedResult);
                }
            });
        } else {
            // isLoadMore is not sent on this branch, so the one-shot endpoint gives the same list
            // whatever the flag.
            builder(getApi().getRecommendedVideos(vodVideoId), new BaseObserver<List<LvsRecommendVideoBean>>(this, false) {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    result.postValue(null);
                }

                @Override
                public void onNext(List<LvsRecommendVideoBean> data) {
                    RecommendedResult recommendedResult = new RecommendedResult();
                    recommendedResult.contents = convertToHomeContents(data);
                    recommendedResult.isRefresh = isRefresh;
                    result.postValue(recommendedResult);
                }
            });
        }
    }

    /**
     * 转换视频为推荐内容
     */
    private List<HomeContentBean> convertToHomeContents(List<LvsRecommendVideoBean> videos) {
        // Stays null when videos is empty, so callers get null rather than an empty list for no
        // results.
        List<HomeContentBean> contents = null;
        if (!ListUtil.isEmpty(videos)) {
            contents = new ArrayList<>();
            for (LvsRecommendVideoBean video : videos) {
                // Null entries are skipped, so the result can be shorter than the input.
                if (video != null) {
                    HomeContentBean content = new HomeContentBean();
                    // Every item is marked VIDEO and carried in a MedicalTeachVideo, whose cover,
                    // title, time, watch counts, code and duration are copied field by field.
                    content.resourceType = "VIDEO";
                    MedicalTeachVideo v = new MedicalTeachVideo();
                    v.img = video.coverImgUrl;
                    v.name = video.title;
                    v.createTime = video.createTime;
                    v.fuzzyWatchTimes = video.fuzzyWatchTimes;
                    v.watchTimes = video.watchTimes;
                    v.videoCode = video.videoCode;
                    v.duration = video.duration;
                    content.video = v;
                    contents.add(content);
                }
            }
        }
        return contents;
    }

    /**
     * 推荐结果
     */
    public static class RecommendedResult {
        /**
         * Null when the server returned no videos.
         */
        public List<HomeContentBean> contents;
        /**
         * True when the items should replace the list rather than be appended.
         */
        public boolean isRefresh;
    }
}
