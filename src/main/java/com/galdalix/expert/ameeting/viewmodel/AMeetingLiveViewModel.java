/*
 * Exposes meeting, live-stream, video and task-tracking requests to the UI as LiveData. Each
 * public method builds a request from getApi() and hands it to builder with a BaseSubscriber. That
 * subscriber's onNext posts the response into one MutableLiveData field that a screen observes.
 * Some onError overrides post a fallback (false, null or a default status) instead. No method
 * reads another method's field, so calls need no set order. Values go through postValue, so they
 * can be set from any thread and reach observers later on the main thread.
 */
package com.galdalix.expert.ameeting.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.common.base.base.base.BaseViewModel;
import com.common.base.init.AppConfigStore;
import com.common.base.model.InteractionBody;
import com.common.base.model.InteractionStatus;
import com.common.base.model.TaskAccountBody;
import com.common.base.model.TaskAccountModel;
import com.common.base.model.TaskInfoModel;
import com.common.base.model.ameeting.AMeetingBean;
import com.common.base.model.ameeting.AMeetingClientCredential;
import com.common.base.model.ameeting.AMeetingInfoTab;
import com.common.base.model.ameeting.AgoraLiveEventCommand;
import com.common.base.model.medicalScience.SubscribeAlertBean;
import com.common.base.model.peopleCenter.MedicalTeachVideo;
import com.common.base.model.peopleCenter.TranceWatchVideoBody;
import com.common.base.rest.BaseSubscriber;
import com.galbetra.android.lib.rxjava.RetryWithDelay;

import java.util.List;

public class AMeetingLiveViewModel extends BaseViewModel {

    /**
     * Fields are public so screens observe them directly. A field changes only when a method below
     * posts to it after a response or, for some, after an error.
     */
    public MutableLiveData<AMeetingBean> meetingInfo = new MutableLiveData<>();
    public MutableLiveData<com.common.base.model.medicalScience.Live> liveInfo = new MutableLiveData<>();
    public MutableLiveData<com.common.base.model.medicalScience.LiveCurrentData> currentLive = new MutableLiveData<>();
    public MutableLiveData<com.common.base.model.medicalScience.LiveCurrentData> liveStatusData = new MutableLiveData<>();
    public MutableLiveData<com.common.base.model.medicalScience.Live.PlayStreamsBean> playStreams = new MutableLiveData<>();
    public MutableLiveData<Boolean> subscribeResult = new MutableLiveData<>();
    public MutableLiveData<Boolean> checkResult = new MutableLiveData<>();
    public MutableLiveData<Object> placeholderResult = new MutableLiveData<>();
    public MutableLiveData<MedicalTeachVideo> teachVideo = new MutableLiveData<>();
    public MutableLiveData<Integer> count = new MutableLiveData<>();
    public MutableLiveData<Object> interactionResult = new MutableLiveData<>();
    public MutableLiveData<AMeetingClientCredential> clientCredential = new MutableLiveData<>();
    public MutableLiveData<AMeetingClientCredential> secondClientCredential = new MutableLiveData<>();
    public MutableLiveData<InteractionStatus> interactionStatus = new MutableLiveData<>();
    public MutableLiveData<List<AMeetingInfoTab>> infoTabs = new MutableLiveData<>();
    public MutableLiveData<Boolean> operationSuccess = new MutableLiveData<>();
    public MutableLiveData<Boolean> requestSuccess = new MutableLiveData<>();
    public MutableLiveData<String> messageText = new MutableLiveData<>();
    public MutableLiveData<Integer> statusCode = new MutableLiveData<>();
    public MutableLiveData<List<String>> stringList = new MutableLiveData<>();
    public MutableLiveData<AMeetingBean> meetingDetail = new MutableLiveData<>();
    public MutableLiveData<Boolean> commandSent = new MutableLiveData<>();
    public MutableLiveData<Object> watchVideoResult = new MutableLiveData<>();
    public MutableLiveData<TaskAccountModel> taskAccountResult = new MutableLiveData<>();
    public MutableLiveData<TaskInfoModel> taskInfo = new MutableLiveData<>();



    /**
     * Sends the id to endConference and reports only the outcome. requestSuccess becomes true on a
     * response and false on any error. The onError override does not call super, so the base
     * subscriber's error handling is skipped for this request.
     */
    public void joinMeeting(String s) {
        builder(getApi().endConference(s), new BaseSubscriber<Object>(this, false) {
            @Override
            public void onError(Throwable e) {
                requestSuccess.postValue(false);
            }

            @Override
            public void onNext(Object result) {
                requestSuccess.postValue(true);
            }
        });
    }

    public void resetLive(String s) {
    }

    /**
     * Posts the conference detail into meetingInfo. On error this method posts nothing, so
     * meetingInfo keeps its previous value.
     */
    public void loadMeeting(String s) {
        builder(getApi().getConferenceDetail(s), new BaseSubscriber<AMeetingBean>(this, false) {
            @Override
            public void onNext(AMeetingBean aMeetingBean) {
                meetingInfo.postValue(aMeetingBean);
            }
        });
    }

    /**
     * Posts null on error so observers can tell a failed load from a loaded list. An empty list
     * from the server is posted as is.
     */
    public void loadInfoTabs() {
        builder(getApi().getConferenceTabs(), new BaseSubscriber<List<AMeetingInfoTab>>(this, false) {
            @Override
            public void onNext(List<AMeetingInfoTab> aMeetingInfoTabs) {
                infoTabs.postValue(aMeetingInfoTabs);
            }

            @Override
            public void onError(Throwable e) {
                infoTabs.postValue(null);
            }
        });
    }

    /**
     * Same request as loadMeeting, but the result goes to meetingDetail. Its observers and those
     * of meetingInfo are notified separately.
     */
    public void loadMeetingDetail(String s) {
        builder(getApi().getConferenceDetail(s), new BaseSubscriber<AMeetingBean>(this, false) {
            @Override
            public void onNext(AMeetingBean aMeetingBean) {
                meetingDetail.postValue(aMeetingBean);
            }
        });
    }

    public void loadClientCredential(String s) {
        // Retries up to 3 times, 1000 ms apart
        builder(getApi().getConferenceToken(s).retryWhen(new RetryWithDelay(3, 1000)), new BaseSubscriber<AMeetingClientCredential>(this, false) {
            // clientCredential is posted only when a token arrives. Errors handled by the
            // RetryWithDelay wrapper never reach this onNext.
            @Override
            public void onNext(AMeetingClientCredential aMeetingClientCredential) {
                clientCredential.postValue(aMeetingClientCredential);
            }
        });
    }

    public void loadPlayStreams(String s) {
        builder(getApi().getBackupStreams(s), new BaseSubscriber<com.common.base.model.medicalScience.Live.PlayStreamsBean>(this, false) {
            @Override
            public void onNext(com.common.base.model.medicalScience.Live.PlayStreamsBean bean) {
                playStreams.postValue(bean);
            }
        });
    }

    /**
     * Uses the same getLiveStatus call as loadLiveStatus but has no error fallback, so currentLive
     * is not posted when the request fails.
     */
    public void loadCurrentLive(String s) {
        builder(getApi().getLiveStatus(s), new BaseSubscriber<com.common.base.model.medicalScience.LiveCurrentData>(this, false) {
            @Override
            public void onNext(com.common.base.model.medicalScience.LiveCurrentData data) {
                currentLive.postValue(data);
            }
        });
    }

    public void loadLiveStatus(String s) {
        builder(getApi().getLiveStatus(s), new BaseSubscriber<com.common.base.model.medicalScience.LiveCurrentData>(this, false) {
            @Override
            public void onNext(com.common.base.model.medicalScience.LiveCurrentData data) {
                liveStatusData.postValue(data);
            }

            @Override
            public void onError(Throwable e) {
                // The base handling runs first. Then a new LiveCurrentData with status CREATED is
                // posted, so liveStatusData gets a value on either outcome. A failed lookup reads
                // the same as a live still in CREATED state.
                super.onError(e);
                com.common.base.model.medicalScience.LiveCurrentData data = new com.common.base.model.medicalScience.LiveCurrentData();
                data.status = "CREATED";
                liveStatusData.postValue(data);
            }
        });
    }

    public void loadInteractionStatus(String s) {
        builder(getApi().getLiveInteractiveStatus(s), new BaseSubscriber<InteractionStatus>(this, false) {
            @Override
            public void onNext(InteractionStatus interactionStatus1) {
                // The parameter is named interactionStatus1 because interactionStatus would shadow
                // the field being posted to.
                interactionStatus.postValue(interactionStatus1);
            }
        });
    }

    /**
     * checkResult holds the server's Boolean answer. This method posts nothing on error, so an
     * observer waiting for false after a failure gets no value.
     */
    public void checkPermission(String s) {
        builder(getApi().checkLivePermission(s), new BaseSubscriber<Boolean>(this, false) {
            @Override
            public void onNext(Boolean aBoolean) {
                checkResult.postValue(aBoolean);
            }
        });
    }

    public void loadLive(String s) {
        builder(getApi().getLiveDetail(s), new BaseSubscriber<com.common.base.model.medicalScience.Live>(this, false) {
            @Override
            public void onNext(com.common.base.model.medicalScience.Live live) {
                liveInfo.postValue(live);
            }
        });
    }

    /**
     * Posts the result of getConferenceMaxCount into statusCode. The empty onError below neither
     * calls super nor posts, so a failure is silent and statusCode keeps its last value.
     */
    public void loadStatusCode(String s) {
        builder(getApi().getConferenceMaxCount(s), new BaseSubscriber<Integer>(this, false) {
            @Override
            public void onNext(Integer integer) {
                statusCode.postValue(integer);
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * Same token request and retry as loadClientCredential, but the result goes to
     * secondClientCredential, so the two credentials live in separate fields.
     */
    public void loadSecondClientCredential(String s) {
        builder(getApi().getConferenceToken(s).retryWhen(new RetryWithDelay(3, 1000)), new BaseSubscriber<AMeetingClientCredential>(this, false) {
            @Override
            public void onNext(AMeetingClientCredential bean) {
                secondClientCredential.postValue(bean);
            }
        });
    }

    /**
     * Builds a TaskAccountBody from the four arguments and sends it only when AppConfigStore
     * reports a logged-in user. Otherwise no request is made and taskAccountResult is not posted.
     */
    public void submitTaskAccount(int beginOrEnd, String resourceCode, String taskSymbol, String viewKey) {
        TaskAccountBody body = new TaskAccountBody();
        body.setBeginOrEnd(beginOrEnd);
        body.setResourceCode(resourceCode);
        body.setTaskSymbol(taskSymbol);
        body.setViewKey(viewKey);
        if (AppConfigStore.getInstance().isLoggedIn()) {
            builder(getApi().getTaskAccountView(body), new BaseSubscriber<TaskAccountModel>(AMeetingLiveViewModel.this, false) {

                @Override
                public void onNext(TaskAccountModel data) {
                    // The call's beginOrEnd argument is copied onto the response. Observers can
                    // then tell which call a result belongs to when more than one is in flight.
                    data.setBeginOrEnd(beginOrEnd);
                    taskAccountResult.postValue(data);
                }
            });
        }

    }

    /**
     * On error, null is posted after the base handling, so observers of taskInfo must treat null
     * as a failed load.
     */
    public void loadTaskInfo(String code, String viewKey) {
        builder(getApi().getTaskCompletion(code, viewKey), new BaseSubscriber<TaskInfoModel>(AMeetingLiveViewModel.this, false) {

            @Override
            public void onNext(TaskInfoModel data) {
                taskInfo.postValue(data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                taskInfo.postValue(null);
            }
        });
    }

    public void loadTeachVideo(String s) {
        // Unlike the other requests, this subscriber uses the one-argument BaseSubscriber
        // constructor.
        builder(getApi().getVideoDetail(s), new BaseSubscriber<MedicalTeachVideo>(this) {
            @Override
            public void onNext(MedicalTeachVideo medicalTeachVideo) {
                teachVideo.postValue(medicalTeachVideo);
            }
        });
    }

    public void loadViewCount(String s) {
        builder(getApi().getVideoViewDuration(s), new BaseSubscriber<Integer>(this, false) {
            @Override
            public void onNext(Integer number) {
                count.postValue(number);
            }
        });
    }
    /**
     * commandSent is only ever posted true. A failed send never sets it to false here, so
     * observers learn of success but not of failure.
     */
    public  void sendLiveCommand(AgoraLiveEventCommand command){
        builder(getApi().sendConferenceEvent(command), new BaseSubscriber<Object>(this, false) {
            @Override
            public void onNext(Object o) {
                commandSent.postValue(true);

            }
        });
    }

    public void sendInteraction(InteractionBody body) {
        builder(getApi().sendLiveInteraction(body), new BaseSubscriber<Object>(this, false) {
            @Override
            public void onNext(Object o) {
                // The raw response object is forwarded unchanged.
                interactionResult.postValue(o);
            }
        });
    }

    public void releaseLive(String s) {
    }

    /**
     * Wraps the live code and the minutes string in a SubscribeAlertBean. subscribeResult receives
     * the server's Boolean and is not posted on error.
     */
    public void subscribeAlert(String code, String minute) {
        SubscribeAlertBean body = new SubscribeAlertBean();
        body.setLiveVideoInfoCode(code);
        body.setNoticeBeforeStartMin(minute);
        builder(getApi().subscribeLive(body), new BaseSubscriber<Boolean>(this, false) {
            @Override
            public void onNext(Boolean bean) {
                subscribeResult.postValue(bean);
            }
        });
    }

    /**
     * Sends the watched duration for videoCode through syncWatchDuration and forwards the raw
     * response to watchVideoResult.
     */
    public void reportWatchVideo(String videoCode, Integer viewDuration) {
        TranceWatchVideoBody body = new TranceWatchVideoBody();
        body.videoCode = videoCode;
        body.viewDuration = viewDuration;
        builder(getApi().syncWatchDuration(body), new BaseSubscriber<Object>(this, false) {
            @Override
            public void onNext(Object o) {
                watchVideoResult.postValue(o);
            }
        });
    }

    /**
     * Calls startConference and posts true or false to operationSuccess. As in joinMeeting, its
     * onError skips the base handling.
     */
    public void confirmOperation(String s) {
        builder(getApi().startConference(s), new BaseSubscriber<Object>(this, false) {
            @Override
            public void onError(Throwable e) {
                operationSuccess.postValue(false);
            }

            @Override
            public void onNext(Object result) {
                operationSuccess.postValue(true);
            }
        });
    }
}
