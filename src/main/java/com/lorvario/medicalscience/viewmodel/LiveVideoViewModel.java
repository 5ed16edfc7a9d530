/*
 * Backs the live detail screen: each load method sends one request and posts its result to its own
 * LiveData, so the screen observes separate streams for detail, play URL, live status,
 * reservation, list and study-task data. loadLive splits failures into a network-error flag and a
 * general error flag. loadCurrentDataWithFallback replaces a failure with a CREATED status so the
 * screen still has a state to show. No method here needs another to have run first.
 */
package com.lorvario.medicalscience.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.common.base.base.base.BaseViewModel;
import com.common.base.init.AppConfigStore;
import com.common.base.model.TaskAccountBody;
import com.common.base.model.TaskAccountModel;
import com.common.base.model.TaskInfoModel;
import com.common.base.model.medicalScience.Live;
import com.common.base.model.medicalScience.LiveCurrentData;
import com.common.base.model.medicalScience.LiveListItem;
import com.common.base.model.medicalScience.SubscribeAlertBean;
import com.common.base.rest.BaseSubscriber;
import com.common.base.util.NetworkUtils;

import java.util.List;

/**
 * 直播内容详情页 ViewModel
 */
public class LiveVideoViewModel extends BaseViewModel {

    /** 直播基础信息 */
    public MutableLiveData<Live> liveLiveData = new MutableLiveData<>();

    /** 直播播放地址 */
    public MutableLiveData<Live.PlayStreamsBean> playStreamsLiveData = new MutableLiveData<>();

    /** 直播实时数据 */
    public MutableLiveData<LiveCurrentData> currentDataLiveData = new MutableLiveData<>();

    /** 直播实时数据（失败时为兜底数据） */
    public MutableLiveData<LiveCurrentData> fallbackDataLiveData = new MutableLiveData<>();

    /** 预约结果 */
    public MutableLiveData<Boolean> subscribeResultLiveData = new MutableLiveData<>();

    /** 是否已预约 */
    public MutableLiveData<Boolean> subscribedLiveData = new MutableLiveData<>();

    /** 通用数据 */
    public MutableLiveData<Object> objectLiveData = new MutableLiveData<>();

    /** 字符串数据 */
    public MutableLiveData<String> stringLiveData = new MutableLiveData<>();

    /** 直播列表 */
    public MutableLiveData<List<LiveListItem>> liveListLiveData = new MutableLiveData<>();

    /** 上报看课任务结果 */
    public MutableLiveData<TaskAccountModel> taskAccountLiveData = new MutableLiveData<>();

    /** 获取课程任务信息 */
    public MutableLiveData<TaskInfoModel> taskInfoLiveData = new MutableLiveData<>();

    /** 加载错误 */
    public MutableLiveData<Boolean> errorLiveData = new MutableLiveData<>();

    /** 网络错误 */
    public MutableLiveData<Boolean> networkErrorLiveData = new MutableLiveData<>();

    /** 内容不存在 */
    public MutableLiveData<Boolean> notFoundLiveData = new MutableLiveData<>();

    /**
     * 加载播放地址
     */
    public void loadPlayStreams(String liveVideoCode) {
        // The play-stream bean is posted as received; on failure this ViewModel posts nothing, so
        // observers keep any earlier value.
        builder(getApi().getLivePlayStreams(liveVideoCode), new BaseSubscriber<Live.PlayStreamsBean>(this, false) {
            @Override
            public void onNext(Live.PlayStreamsBean bean) {
                playStreamsLiveData.postValue(bean);
            }
        });
    }

    /**
     * 加载直播实时数据
     */
    public void loadCurrentData(String liveVideoCode) {
        builder(getApi().getLiveStatus(liveVideoCode), new BaseSubscriber<LiveCurrentData>(this, false) {
            @Override
            public void onNext(LiveCurrentData data) {
                currentDataLiveData.postValue(data);
            }
        });
    }

    /**
     * 加载直播实时数据（带兜底）
     */
    public void loadCurrentDataWithFallback(String liveVideoCode) {
        // Same request as loadCurrentData but published to a separate LiveData, so a screen can
        // use this variant without triggering observers of the plain one.
        builder(getApi().getLiveStatus(liveVideoCode), new BaseSubscriber<LiveCurrentData>(this, false) {
            @Override
            public void onNext(LiveCurrentData data) {
                fallbackDataLiveData.postValue(data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure an object with only status set to CREATED is posted; its other fields
                // keep whatever defaults LiveCurrentData gives them.
                LiveCurrentData fallback = new LiveCurrentData();
                fallback.status = "CREATED";
                fallbackDataLiveData.postValue(fallback);
            }
        });
    }

    /**
     * 加载预约状态
     */
    public void loadSubscribed(String liveVideoCode) {
        builder(getApi().isLiveSubscribed(liveVideoCode), new BaseSubscriber<Boolean>(this, false) {
            @Override
            public void onNext(Boolean subscribed) {
                subscribedLiveData.postValue(subscribed);
            }
        });
    }

    /**
     * 根据直播 Code 加载基础数据
     */
    public void loadLive(String liveVideoCode) {
        builder(getApi().getLiveDetail(liveVideoCode), new BaseSubscriber<Live>(this, false) {
            @Override
            public void onNext(Live live) {
                // A null body counts as not found; a non-null one clears the not-found flag, so a
                // retry after a miss hides that state.
                if (live != null) {
                    liveLiveData.postValue(live);
                    notFoundLiveData.postValue(false);
                } else {
                    notFoundLiveData.postValue(true);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Null is posted to the detail LiveData before the error flag so observers drop
                // any stale detail.
                liveLiveData.postValue(null);
                // Connected but not online is reported as a network error; every other failure,
                // including no connection at all, goes to the general error flag.
                if (NetworkUtils.isNetworkConnected(context) && !NetworkUtils.isOnline()) {
                    networkErrorLiveData.postValue(true);
                } else {
                    errorLiveData.postValue(true);
                }
            }
        });
    }

    /**
     * 加载直播间列表
     */
    public void loadLiveList(int pageSize, int pageIndex) {
        // Note the argument order: pageIndex goes first in the request, although pageSize is this
        // method's first parameter.
        builder(getApi().listLives(pageIndex, pageSize), new BaseSubscriber<List<LiveListItem>>(this) {
            @Override
            public void onNext(List<LiveListItem> list) {
                liveListLiveData.postValue(list);
            }
        });
    }

    /**
     * 上报看课任务
     */
    public void reportTaskAccount(int beginOrEnd, String videoCode, String taskCode, String token) {
        // The body is filled even when nobody is logged in, but the request is only sent for a
        // logged-in user; a logged-out call posts nothing.
        TaskAccountBody body = new TaskAccountBody();
        body.setBeginOrEnd(beginOrEnd);
        body.setResourceCode(videoCode);
        body.setTaskSymbol(taskCode);
        body.setViewKey(token);
        if (AppConfigStore.getInstance().isLoggedIn()) {
            builder(getApi().getTaskAccountView(body), new BaseSubscriber<TaskAccountModel>(this, false) {
                @Override
                public void onNext(TaskAccountModel taskAccountModel) {
                    // The reply is stamped with the caller's beginOrEnd so observers can tell a
                    // start report from an end report.
                    taskAccountModel.setBeginOrEnd(beginOrEnd);
                    taskAccountLiveData.postValue(taskAccountModel);
                }
            });
        }
    }

    /**
     * 获取课程任务信息
     */
    public void loadTaskInfo(String videoCode, String taskCode) {
        builder(getApi().getTaskCompletion(videoCode, taskCode), new BaseSubscriber<TaskInfoModel>(this, false) {
            @Override
            public void onNext(TaskInfoModel model) {
                taskInfoLiveData.postValue(model);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Posting null on failure lets observers see that the request ended without data.
                taskInfoLiveData.postValue(null);
            }
        });
    }

    /**
     * 预约直播
     */
    public void subscribeLive(String liveVideoCode, String subscribeInfo) {
        // subscribeInfo is sent as the notice-before-start setting; the Boolean result is posted
        // unchanged, and a failed request posts nothing.
        SubscribeAlertBean alertBean = new SubscribeAlertBean();
        alertBean.setLiveVideoInfoCode(liveVideoCode);
        alertBean.setNoticeBeforeStartMin(subscribeInfo);
        builder(getApi().subscribeLive(alertBean), new BaseSubscriber<Boolean>(this, false) {
            @Override
            public void onNext(Boolean success) {
                subscribeResultLiveData.postValue(success);
            }
        });
    }
}
