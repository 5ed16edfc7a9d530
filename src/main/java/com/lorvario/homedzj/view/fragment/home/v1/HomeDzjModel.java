/*
 * Home-screen view model. Each fetch method sends one API request through builder with a
 * BaseSubscriber and posts the result to its own LiveData with postValue. The methods that take a
 * loading argument first post that value to their own loading field, unchanged. Some state carries
 * over between calls: shortVideoOffset pages the short videos, and columnsJson and floorsJson hold
 * Gson snapshots of the last posted response. When a response matches its snapshot, a flag is
 * posted instead of the data.
 */
package com.lorvario.homedzj.view.fragment.home.v1;

import androidx.lifecycle.MutableLiveData;

import com.common.base.R;
import com.common.base.model.DislikeContentBody;
import com.common.base.model.HomeImmersiveShortVideo;
import com.common.base.model.MainFloorData;
import com.common.base.rest.BaseSubscriber;
import com.common.base.rest.ExceptionHandle;
import com.common.base.util.StringUtils;
import com.common.base.init.AppConfigStore;
import com.lorvario.homedzj.model.HomeAllColumnData;
import com.lorvario.homedzj.model.HomeHeadConfigBean;
import com.lorvario.homedzj.model.HomeLiveStreamingBean;
import com.lorvario.homedzj.model.HomeMedBrainServiceBean;
import com.lorvario.homedzj.model.HomeReEducationBean;
import com.lorvario.homedzj.model.HomeTopImageInfo;
import com.lorvario.homedzj.model.NoticesModel;
import com.lorvario.homedzj.net.HomeDzjBaseViewModel;
import com.galbetra.android.lib.util.AppUtils;
import com.galbetra.android.lib.util.LogUtils;
import com.google.gson.Gson;

import java.util.List;

public class HomeDzjModel extends HomeDzjBaseViewModel {
    /**
     * 跑马灯数据
     */
    public MutableLiveData<List<NoticesModel.Notification>> notices = new MutableLiveData<>();
    /**
     * 直播中直播数据
     */
    public MutableLiveData<List<HomeLiveStreamingBean>> liveStreamings = new MutableLiveData<>();
    /**
     * 再教育数据
     */
    public MutableLiveData<HomeReEducationBean> reEducation = new MutableLiveData<>();
    /**
     * 楼层数据
     */
    public MutableLiveData<List<MainFloorData>> mainFloors = new MutableLiveData<>();
    /**
     * 获取头部顶部图
     */
    public MutableLiveData<HomeTopImageInfo> topImageInfo = new MutableLiveData<>();
    /**
     * 沉浸式小视频
     */
    public MutableLiveData<List<HomeImmersiveShortVideo>> shortVideos = new MutableLiveData<>();

    /**
     * 获取医脑头部图标
     */
    public MutableLiveData<HomeHeadConfigBean> headConfig = new MutableLiveData<>();
    /**
     * 获取医脑列表
     */
    public MutableLiveData<List<HomeMedBrainServiceBean.ImgBean>> medBrainImages = new MutableLiveData<>();
    /**
     * These loading fields only ever receive the value the caller passes. Nothing in this class
     * resets them.
     */
    public MutableLiveData<Integer> mainLoading = new MutableLiveData<>();
    public MutableLiveData<Integer> medBrainLoading = new MutableLiveData<>();
    public MutableLiveData<Integer> noticesLoading = new MutableLiveData<>();
    public MutableLiveData<Integer> shortVideosLoading = new MutableLiveData<>();

    public MutableLiveData<Integer> liveLoading = new MutableLiveData<>();
    /**
     * Posted true when a floors response serializes the same as the last one posted.
     */
    public MutableLiveData<Boolean> floorsCached = new MutableLiveData<>();
    /**
     * Posted true only for errors whose message matches the connect-fail or network-fail string.
     * Posted false after any non-empty successful floors response.
     */
    public MutableLiveData<Boolean> floorsError = new MutableLiveData<>();
    public MutableLiveData<Integer> pageIndex = new MutableLiveData<>();
    /**
     * Grows by the size of each short-video page received and is never reset here, so each call
     * continues from where the last one ended.
     */
    private int shortVideoOffset = 0;
    public MutableLiveData<HomeAllColumnData> allColumns = new MutableLiveData<>();
    /**
     * Starts empty, so the first column response is always posted.
     */
    private String columnsJson = "";
    public MutableLiveData<Boolean> columnsUnchanged = new MutableLiveData<>();

    /**
     * 楼层请求重试标记
     */
    public MutableLiveData<Integer> floorRetry = new MutableLiveData<>();

    /**
     * Unset until the first non-empty floors response is posted.
     */
    private String floorsJson;

    public void fetchTopImage(String type) {
        builder(getApi().getTopImageInfo(type), new BaseSubscriber<HomeTopImageInfo>(this, false) {
            @Override
            public void onNext(HomeTopImageInfo homeTopImageInfo) {
                topImageInfo.postValue(homeTopImageInfo);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);

            }
        });
    }

    /**
     * 拉取当前全部栏目名
     */
    public void fetchAllColumns() {
        builder(getApi().getAllColumns(), new BaseSubscriber<HomeAllColumnData>(this, false) {
            @Override
            public void onNext(HomeAllColumnData data) {
                // Responses are compared by their Gson JSON. Example: if the same columns come
                // back twice, the second call posts columnsUnchanged = true and leaves allColumns
                // and the snapshot as they are.
                if (!StringUtils.isEmpty(columnsJson) && columnsJson.equals(new Gson().toJson(data))) {
                    columnsUnchanged.postValue(true);
                } else {
                    allColumns.postValue(data);
                    columnsJson = new Gson().toJson(data);
                }
            }
        });
    }

    /**
     * 拉取跑马灯
     *
     * @param loading 加载状态
     */
    public void fetchNotices(int loading) {
        noticesLoading.postValue(loading);
        builder(getApi().getNotices(), new BaseSubscriber<List<NoticesModel.Notification>>(this, false) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // Posting null on failure lets observers tell a failed load apart from no update.
                notices.postValue(null);
            }

            @Override
            public void onNext(List<NoticesModel.Notification> noticesModel) {
                notices.postValue(noticesModel);
            }
        });
    }

    /**
     * 拉取沉浸式小视频
     *
     * @param loading 加载状态
     */
    public void fetchShortVideos(int loading) {
        shortVideosLoading.postValue(loading);
        // Requests 10 items starting at the current offset. Example: at offset 0, a page of 10
        // moves the offset to 10 for the next call. A null result posts nothing and leaves the
        // offset unchanged.
        builder(getApi().getImmersiveShortVideos(shortVideoOffset, 10), new BaseSubscriber<List<HomeImmersiveShortVideo>>(this, false) {
            @Override
            public void onNext(List<HomeImmersiveShortVideo> noticesModel) {


                if (null != noticesModel) {
                    shortVideoOffset += noticesModel.size();
                    shortVideos.postValue(noticesModel);
                }
            }
        });
    }

    /**
     * 拉取直播中
     *
     * @param loading 加载状态
     */
    public void fetchLiveStreaming(int loading) {
        liveLoading.postValue(loading);
        builder(getApi().getLiveStreamingVideos(), new BaseSubscriber<List<HomeLiveStreamingBean>>(this, false) {
            @Override
            public void onNext(List<HomeLiveStreamingBean> homeReEducationBean) {
                liveStreamings.postValue(homeReEducationBean);
            }
        });
    }

    /**
     * 拉取楼层
     *
     * @param retry 是否重试拉取
     */
    public void fetchMainFloors(boolean retry) {
        builder(getApi().getMainFloors(AppUtils.getVersionName(context)), new BaseSubscriber<List<MainFloorData>>(this, false) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // mainFloors is set to null on every failure. The message comparison below only
                // decides whether floorsError is also raised.
                mainFloors.postValue(null);
                if (t instanceof ExceptionHandle.ResponseThrowable) {
                    ExceptionHandle.ResponseThrowable responseThrowable = (ExceptionHandle.ResponseThrowable) t;

                    String message = responseThrowable.message;
                    // Compares against the resource strings loaded through AppConfigStore, so only
                    // those exact messages count as a network failure.
                    if (!StringUtils.isEmpty(message) && (AppConfigStore.getInstance().getResString(R.string.connect_fail).equals(message) || AppConfigStore.getInstance().getResString(R.string.network_fail).equals(message))) {
                        floorsError.postValue(true);
                    }
                }
                if (retry) {
                    floorRetry.postValue(1);
                }
                LogUtils.error("error---------->" + t.toString());

            }

            @Override
            public void onNext(List<MainFloorData> homeMedBrainServiceBeans) {
                // A null or empty list changes neither mainFloors nor floorsError; only the retry
                // flag below may still be posted.
                if (homeMedBrainServiceBeans != null && homeMedBrainServiceBeans.size() > 0) {
                    if (!StringUtils.isEmpty(floorsJson) && floorsJson.equals(new Gson().toJson(homeMedBrainServiceBeans))) {
                        floorsCached.postValue(true);
                    } else {
                        mainFloors.postValue(homeMedBrainServiceBeans);
                        floorsJson = new Gson().toJson(homeMedBrainServiceBeans);
                    }
                    // Cleared on both branches, so an unchanged response also ends an earlier
                    // error state.
                    floorsError.postValue(false);
                }
                // Posted on success too, so an observer waiting on a retry hears back either way.
                if (retry) {
                    floorRetry.postValue(1);
                }
            }
        });
    }

    /**
     * 拉取再教育
     */
    public void fetchReEducation() {
        builder(getApi().getReEducationBase(), new BaseSubscriber<HomeReEducationBean>(this, false) {
            @Override
            public void onNext(HomeReEducationBean homeReEducationBean) {
                reEducation.postValue(homeReEducationBean);
            }
        });
    }


    /**
     * 拉取医脑服务图
     *
     * @param loading 加载状态
     */
    public void fetchMedBrain(int loading) {
        medBrainLoading.postValue(loading);
        builder(getApi().getMedBrainServiceImages(), new BaseSubscriber<List<HomeMedBrainServiceBean.ImgBean>>(this, false) {

            @Override
            public void onNext(List<HomeMedBrainServiceBean.ImgBean> imgBeans) {
                medBrainImages.postValue(imgBeans);
            }
        });
    }

    public void submitDislike(DislikeContentBody body) {
        // The response is ignored. Failures reach only the base subscriber's default handling.
        builder(getApi().dislikeContent(body), new BaseSubscriber<Object>(this, false) {

            @Override
            public void onNext(Object imgBeans) {

            }
        });
    }
}
