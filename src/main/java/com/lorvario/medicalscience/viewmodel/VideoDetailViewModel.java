/*
 * Backs the video detail screen with one LiveData per result: video details, saved playback
 * position, watch-duration sync, study-task reporting and task status, plus empty, load-error and
 * network-error flags. loadVideoDetail picks one of two endpoints and applies the same checks to
 * both, treating a video with no videoCode as empty. Progress loading and task reporting send
 * requests only when a user is logged in. reportWatchProgress and loadTaskInfo send theirs whether
 * or not anyone is logged in.
 */
package com.lorvario.medicalscience.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.common.base.base.base.BaseViewModel;
import com.common.base.init.AppConfigStore;
import com.common.base.model.TaskAccountBody;
import com.common.base.model.TaskAccountModel;
import com.common.base.model.TaskInfoModel;
import com.common.base.model.medicalScience.ContentVideoDetailBean;
import com.common.base.model.peopleCenter.MedicalTeachVideo;
import com.common.base.model.peopleCenter.TranceWatchVideoBody;
import com.common.base.rest.BaseSubscriber;
import com.common.base.util.NetworkUtils;
import com.common.base.util.StringUtils;

/**
 * 视频详情页 ViewModel
 */
public class VideoDetailViewModel extends BaseViewModel {

    /** 视频详情 */
    public MutableLiveData<MedicalTeachVideo> videoLiveData = new MutableLiveData<>();

    /** 视频播放进度 */
    public MutableLiveData<Integer> progressLiveData = new MutableLiveData<>();

    /** 上报观看事件后通用数据 */
    public MutableLiveData<Object> watchLiveData = new MutableLiveData<>();

    /** 上报看课任务结果 */
    public MutableLiveData<TaskAccountModel> taskAccountLiveData = new MutableLiveData<>();

    /** 获取课程任务信息 */
    public MutableLiveData<TaskInfoModel> taskInfoLiveData = new MutableLiveData<>();

    /** 加载错误 */
    public MutableLiveData<Boolean> loadErrorLiveData = new MutableLiveData<>();

    /** 网络错误 */
    public MutableLiveData<Boolean> networkErrorLiveData = new MutableLiveData<>();

    /** 空数据 */
    public MutableLiveData<Boolean> emptyLiveData = new MutableLiveData<>();

    /** 上报看课任务 */
    public void reportTaskAccount(int beginOrEnd, String videoCode, String taskCode, String token) {
        // The body is built first but sent only when logged in; the reply is tagged with
        // beginOrEnd before posting so observers know which report it answers.
        TaskAccountBody body = new TaskAccountBody();
        body.setBeginOrEnd(beginOrEnd);
        body.setResourceCode(videoCode);
        body.setTaskSymbol(taskCode);
        body.setViewKey(token);
        if (AppConfigStore.getInstance().isLoggedIn()) {
            builder(getApi().getTaskAccountView(body), new BaseSubscriber<TaskAccountModel>(this, false) {
                @Override
                public void onNext(TaskAccountModel taskAccountModel) {
                    taskAccountModel.setBeginOrEnd(beginOrEnd);
                    taskAccountLiveData.postValue(taskAccountModel);
                }
            });
        }
    }

    /** 获取课程任务信息 */
    public void loadTaskInfo(String videoCode, String taskCode) {
        builder(getApi().getTaskCompletion(videoCode, taskCode), new BaseSubscriber<TaskInfoModel>(this, false) {
            @Override
            public void onNext(TaskInfoModel model) {
                taskInfoLiveData.postValue(model);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Null on failure lets observers stop waiting for task status.
                taskInfoLiveData.postValue(null);
            }
        });
    }

    /**
     * 加载视频详情
     *
     * @param videoCode         视频编码
     * @param fromContentDetail 是否使用内容详情接口加载
     */
    public void loadVideoDetail(String videoCode, boolean fromContentDetail) {
        // The content-detail endpoint wraps the video in ContentVideoDetailBean, so this branch
        // unwraps it before the same checks the other branch makes.
        if (fromContentDetail) {
            builder(getApi().getDoctorVideoDetail(videoCode), new BaseSubscriber<ContentVideoDetailBean>(this) {
                @Override
                public void onNext(ContentVideoDetailBean model) {
                    if (model != null) {
                        // A video with an empty code counts as empty: null goes to the video
                        // LiveData and the empty flag is raised.
                        if (StringUtils.isEmpty(model.getMedicalTeachVideo().videoCode)) {
                            videoLiveData.postValue(null);
                            emptyLiveData.postValue(true);
                        } else {
                            videoLiveData.postValue(model.getMedicalTeachVideo());
                            emptyLiveData.postValue(false);
                        }
                    } else {
                        // A null body raises the empty flag without posting to the video LiveData,
                        // so an earlier video value stays in place.
                        emptyLiveData.postValue(true);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // Connected but not online counts as a network error; any other failure,
                    // including no connection, goes to the load-error flag.
                    if (NetworkUtils.isNetworkConnected(context) && !NetworkUtils.isOnline()) {
                        networkErrorLiveData.postValue(true);
                    } else {
                        loadErrorLiveData.postValue(true);
                    }
                }
            });
        } else {
            builder(getApi().getVideoDetail(videoCode), new BaseSubscriber<MedicalTeachVideo>(this) {
                @Override
                public void onNext(MedicalTeachVideo model) {
                    if (model != null) {
                        if (StringUtils.isEmpty(model.videoCode)) {
                            videoLiveData.postValue(null);
                            emptyLiveData.postValue(true);
                        } else {
                            videoLiveData.postValue(model);
                            emptyLiveData.postValue(false);
                        }
                    } else {
                        // As in the other branch, only the empty flag changes here and the video
                        // LiveData keeps its previous value.
                        emptyLiveData.postValue(true);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    if (NetworkUtils.isNetworkConnected(context) && !NetworkUtils.isOnline()) {
                        networkErrorLiveData.postValue(true);
                    } else {
                        loadErrorLiveData.postValue(true);
                    }
                }
            });
        }
    }

    /**
     * 加载视频播放进度
     *
     * @param videoCode 视频编码
     */
    public void loadProgress(String videoCode) {
        // Skipped entirely when logged out, so progressLiveData keeps its previous value, or stays
        // unset.
        if (AppConfigStore.getInstance().isLoggedIn()) {
            builder(getApi().getVideoViewDuration(videoCode), new BaseSubscriber<Integer>(this) {
                @Override
                public void onNext(Integer model) {
                    progressLiveData.postValue(model);
                }
            });
        }
    }

    /**
     * 上报观看进度
     *
     * @param videoCode    视频编码
     * @param viewDuration 观看时长
     */
    public void reportWatchProgress(String videoCode, Integer viewDuration) {
        // viewDuration is passed through as given, null included, and whatever the sync endpoint
        // returns is posted to watchLiveData.
        TranceWatchVideoBody body = new TranceWatchVideoBody();
        body.videoCode = videoCode;
        body.viewDuration = viewDuration;
        builder(getApi().syncWatchDuration(body), new BaseSubscriber<Object>(this, false) {
            @Override
            public void onNext(Object success) {
                watchLiveData.postValue(success);
            }
        });
    }
}
