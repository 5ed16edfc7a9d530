/*
 * Backs the home screen. Each load method sends one request through builder(getApi()...) with a
 * BaseSubscriber bound to this model, and the callbacks publish results with postValue into public
 * MutableLiveData fields that the screen observes. Many loaders first post their int argument into
 * a matching *Page field, so observers can tell which caller triggered the data that follows.
 * Floor and column responses are compared as Gson JSON with the last posted copy, and an identical
 * response posts only an unchanged flag. Floor and timeline failures are split between two error
 * flags according to the device's connection and proxy state. Short videos are paged by a running
 * offset, and the practice timeline by a cursor taken from the last item of the previous page.
 */
package com.lorvario.homedzj.view.fragment.home.v3;

import androidx.lifecycle.MutableLiveData;

import com.common.base.init.AppConfigStore;
import com.common.base.model.DislikeContentBody;
import com.common.base.model.HomeImmersiveShortVideo;
import com.common.base.model.MainFloorData;
import com.common.base.rest.BaseSubscriber;
import com.common.base.rest.ExceptionHandle;
import com.common.base.util.NetworkUtils;
import com.common.base.util.StringUtils;
import com.lorvario.homedzj.model.HomeAllColumnData;
import com.lorvario.homedzj.model.HomeDoctorDataBoardBean;
import com.lorvario.homedzj.model.HomeHeadConfigBean;
import com.lorvario.homedzj.model.HomeLiveStreamingBean;
import com.lorvario.homedzj.model.HomeMedBrainServiceBean;
import com.lorvario.homedzj.model.HomeReEducationBean;
import com.lorvario.homedzj.model.HomeTopImageInfo;
import com.lorvario.homedzj.model.MedBrainTeamInfoModel;
import com.lorvario.homedzj.model.NoticesModel;
import com.lorvario.homedzj.model.PracticeTimelineModel;
import com.lorvario.homedzj.net.HomeDzjBaseViewModel;
import com.galbetra.android.lib.util.AppUtils;
import com.galbetra.android.lib.util.LogUtils;
import com.google.gson.Gson;

import java.util.List;

/**
 * 首页
 *
 */
public class HomeDzjModel extends HomeDzjBaseViewModel {

    /**
     * Values are posted with postValue, so callbacks may run off the main thread. If one field is
     * posted several times before the main thread runs, only the latest value reaches observers.
     */
    public MutableLiveData<List<NoticesModel.Notification>> notices = new MutableLiveData<>();
    public MutableLiveData<List<HomeLiveStreamingBean>> liveStreamings = new MutableLiveData<>();
    public MutableLiveData<HomeReEducationBean> reEducation = new MutableLiveData<>();
    public MutableLiveData<List<MainFloorData>> mainFloors = new MutableLiveData<>();
    public MutableLiveData<HomeTopImageInfo> topImageInfo = new MutableLiveData<>();
    public MutableLiveData<List<HomeImmersiveShortVideo>> shortVideos = new MutableLiveData<>();
    public MutableLiveData<HomeHeadConfigBean> headConfig = new MutableLiveData<>();
    public MutableLiveData<List<HomeMedBrainServiceBean.ImgBean>> medBrainImages = new MutableLiveData<>();
    /**
     * Loaders that take an int post it into their matching field in this group before they send
     * their request.
     */
    public MutableLiveData<Integer> headPage = new MutableLiveData<>();
    public MutableLiveData<Integer> medBrainPage = new MutableLiveData<>();
    public MutableLiveData<Integer> noticesPage = new MutableLiveData<>();
    public MutableLiveData<Integer> shortVideoPage = new MutableLiveData<>();
    public MutableLiveData<Integer> liveStreamingPage = new MutableLiveData<>();
    public MutableLiveData<Boolean> mainFloorUnchanged = new MutableLiveData<>();
    public MutableLiveData<Integer> floorPage = new MutableLiveData<>();
    public MutableLiveData<HomeAllColumnData> allColumnData = new MutableLiveData<>();
    public MutableLiveData<Boolean> allColumnUnchanged = new MutableLiveData<>();
    public MutableLiveData<Integer> doctorBoardPage = new MutableLiveData<>();
    public MutableLiveData<HomeDoctorDataBoardBean> doctorBoard = new MutableLiveData<>();
    public MutableLiveData<Integer> practiceTimelinePage = new MutableLiveData<>();
    public MutableLiveData<List<PracticeTimelineModel>> practiceTimeline = new MutableLiveData<>();
    public MutableLiveData<Integer> medBrainTeamPage = new MutableLiveData<>();
    public MutableLiveData<MedBrainTeamInfoModel> medBrainTeam = new MutableLiveData<>();
    /**
     * Posted true when a timeline response is null, and false for any non-null list, even an empty
     * one.
     */
    public MutableLiveData<Boolean> practiceTimelineNoData = new MutableLiveData<>();
    /**
     * Each timeline failure goes to exactly one of these two flags, chosen by NetworkUtils at the
     * moment of failure.
     */
    public MutableLiveData<Boolean> practiceTimelineError = new MutableLiveData<>();
    public MutableLiveData<Boolean> practiceTimelineNetworkError = new MutableLiveData<>();
    /**
     * Each floor failure posts true to exactly one of mainFloorError and mainFloorNetworkError.
     * Neither flag is ever posted false in this class.
     */
    public MutableLiveData<Boolean> mainFloorError = new MutableLiveData<>();
    public MutableLiveData<Boolean> mainFloorNetworkError = new MutableLiveData<>();
    /**
     * True for a null or empty floor response. False for any non-empty response, whether or not it
     * matched the cached JSON.
     */
    public MutableLiveData<Boolean> mainFloorEmpty = new MutableLiveData<>();

    public MutableLiveData<Integer> headConfigPage = new MutableLiveData<>();
    public MutableLiveData<Integer> doctorBoardRetryPage = new MutableLiveData<>();
    public MutableLiveData<Integer> medBrainRetryPage = new MutableLiveData<>();

    /**
     * Id of the last timeline item received, which is sent with the next page request. It is reset
     * to empty whenever page 1 is requested.
     */
    private String practiceTimelineCursor = "";
    /**
     * Start index for the next short-video request. It only grows, by the size of each non-null
     * response.
     */
    private int shortVideoOffset = 0;
    /**
     * JSON of the last posted column data. Because it starts empty, the first response always
     * posts its data.
     */
    private String allColumnJson = "";
    /**
     * JSON of the last posted floor list. It is null at the start and is set back to null after
     * every error.
     */
    private String mainFloorJson;

    /**
     * 主页顶部提示信息
     */
    public void loadTopImageInfo(String type) {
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
     * 版块——新
     */
    public void loadAllColumnData() {
        builder(getApi().getAllColumns(), new BaseSubscriber<HomeAllColumnData>(this, false) {
            @Override
            public void onNext(HomeAllColumnData data) {
                // The whole response is serialized, so a difference in any field counts as a
                // change. Example: an identical second response posts allColumnUnchanged=true and
                // leaves allColumnData as it was. A null response serializes to the text null and
                // is cached like any other response.
                if (!StringUtils.isEmpty(allColumnJson) && allColumnJson.equals(new Gson().toJson(data))) {
                    allColumnUnchanged.postValue(true);
                } else {
                    allColumnData.postValue(data);
                    allColumnJson = new Gson().toJson(data);
                }
            }
        });
    }

    /**
     * 通知
     */
    public void loadNotices(int type) {
        // The tag is posted at once, whether or not the request succeeds.
        noticesPage.postValue(type);
        builder(getApi().getNotices(), new BaseSubscriber<List<NoticesModel.Notification>>(this, false) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // A failure gives observers null, the same value a null response would give them.
                notices.postValue(null);
            }

            @Override
            public void onNext(List<NoticesModel.Notification> notification) {
                notices.postValue(notification);
            }
        });
    }

    /**
     * 沉浸式短视频
     */
    public void loadShortVideos(int type) {
        shortVideoPage.postValue(type);
        // Asks for ten items from the running offset. Example: if responses of 10 and then 3 items
        // arrive, the next requests start at 10 and then at 13.
        builder(getApi().getImmersiveShortVideos(shortVideoOffset, 10), new BaseSubscriber<List<HomeImmersiveShortVideo>>(this, false) {
            @Override
            public void onNext(List<HomeImmersiveShortVideo> homeImmersiveShortVideos) {
                // A null response changes nothing. An empty list is posted and leaves the offset
                // unchanged.
                if (homeImmersiveShortVideos != null) {
                    shortVideoOffset += homeImmersiveShortVideos.size();
                    shortVideos.postValue(homeImmersiveShortVideos);
                }
            }
        });
    }

    /**
     * 直播
     */
    public void loadLiveStreamings(int type) {
        liveStreamingPage.postValue(type);
        builder(getApi().getLiveStreamingVideos(), new BaseSubscriber<List<HomeLiveStreamingBean>>(this, false) {
            @Override
            public void onNext(List<HomeLiveStreamingBean> list) {
                liveStreamings.postValue(list);
            }
        });
    }

    /**
     * 主页楼层
     */
    public void loadMainFloors() {
        // Unlike the other loaders here, this one passes true as the subscriber's second argument.
        // It also sends the app version with the request.
        builder(getApi().getMainFloors(AppUtils.getAppVersion(context)), new BaseSubscriber<List<MainFloorData>>(this, true) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // Any error clears the floors for observers, and the cached JSON with them.
                mainFloors.postValue(null);
                mainFloorJson = null;
                // If a connection is reported and no proxy is active, the failure goes to
                // mainFloorNetworkError. If there is no connection or a proxy is active, it goes
                // to mainFloorError.
                if (NetworkUtils.isNetworkConnected(context) && !NetworkUtils.isProxyEnabled()) {
                    mainFloorNetworkError.postValue(true);
                } else {
                    mainFloorError.postValue(true);
                }
                // Only ResponseThrowable errors are logged, and only their code.
                if (t instanceof ExceptionHandle.ResponseThrowable) {
                    LogUtils.log("error---------->" + ((ExceptionHandle.ResponseThrowable) t).code);
                }
            }

            @Override
            public void onNext(List<MainFloorData> mainFloorData) {
                // After either data or the unchanged flag is posted, mainFloorEmpty is posted
                // false. A null or empty list posts only mainFloorEmpty=true and leaves the floors
                // and the cache untouched.
                if (mainFloorData != null && mainFloorData.size() > 0) {
                    if (!StringUtils.isEmpty(mainFloorJson) && mainFloorJson.equals(new Gson().toJson(mainFloorData))) {
                        mainFloorUnchanged.postValue(true);
                    } else {
                        mainFloors.postValue(mainFloorData);
                        mainFloorJson = new Gson().toJson(mainFloorData);
                    }
                    mainFloorEmpty.postValue(false);
                } else {
                    mainFloorEmpty.postValue(true);
                }
            }
        });
    }

    /**
     * 看板-时间轴
     */
    public void loadPracticeTimeline(int pageNum, int pageSize, int params) {
        // The caller's tag is posted before anything else, even when the request later fails.
        practiceTimelinePage.postValue(params);
        // Requesting page 1 clears the cursor so paging starts over. Any other page reuses the
        // cursor left by the last response that had items.
        if (pageNum == 1) {
            practiceTimelineCursor = "";
        }
        // The cursor is read when the request is built, so page n+1 must be requested only after
        // page n's onNext has run, or it carries an older cursor. Example: if page 1 ends with an
        // item whose id is 120, the page-2 call sends 120.
        builder(getApi().getPracticeTimeline(pageNum, pageSize, practiceTimelineCursor), new BaseSubscriber<List<PracticeTimelineModel>>(this, false) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // Uses the same split as the floor errors: a reported connection with no proxy
                // goes to the network flag, and any other state goes to the general flag.
                if (NetworkUtils.isNetworkConnected(context) && !NetworkUtils.isProxyEnabled()) {
                    practiceTimelineNetworkError.postValue(true);
                } else {
                    practiceTimelineError.postValue(true);
                }
            }

            @Override
            public void onNext(List<PracticeTimelineModel> list) {
                // A non-null list is posted even when it is empty, with noData set false. Only a
                // null response posts noData true and skips practiceTimeline.
                if (list != null) {
                    practiceTimeline.postValue(list);
                    practiceTimelineNoData.postValue(false);
                    // An empty page keeps the previous cursor, so the next request asks from the
                    // same point again.
                    if (!list.isEmpty()) {
                        practiceTimelineCursor = list.get(list.size() - 1).id;
                    }
                } else {
                    practiceTimelineNoData.postValue(true);
                }
            }
        });
    }

    /**
     * 再教育信息
     */
    public void loadReEducation() {
        builder(getApi().getReEducationBase(), new BaseSubscriber<HomeReEducationBean>(this, false) {
            @Override
            public void onNext(HomeReEducationBean homeReEducationBean) {
                reEducation.postValue(homeReEducationBean);
            }
        });
    }

    /**
     * 医脑团队信息
     */
    public void loadMedBrainTeamInfo(int params) {
        medBrainTeamPage.postValue(params);
        // Whatever arrives, including null, is posted as it is. onError is not overridden, so
        // failures get only BaseSubscriber's default handling.
        builder(getApi().getMedBrainTeamJoinResult(), new BaseSubscriber<MedBrainTeamInfoModel>(this, false) {
            @Override
            public void onNext(MedBrainTeamInfoModel medBrainTeamInfoModel) {
                if (medBrainTeamInfoModel != null) {
                    medBrainTeam.postValue(medBrainTeamInfoModel);
                } else {
                    medBrainTeam.postValue(null);
                }
            }
        });
    }

    /**
     * 医生数据看板
     */
    public void loadDoctorDataBoard(int params) {
        doctorBoardPage.postValue(params);
        // A logged-out user gets the placeholder board at once, and no request is sent.
        if (AppConfigStore.getInstance().isLoggedIn()) {
            builder(getApi().getDoctorInteractiveNum(), new BaseSubscriber<HomeDoctorDataBoardBean>(this, false) {
                @Override
                public void onNext(HomeDoctorDataBoardBean homeDoctorDataBoardBean) {
                    // A null body and an error both fall back to the placeholder, which replaces
                    // any earlier board for observers.
                    if (homeDoctorDataBoardBean != null) {
                        doctorBoard.postValue(homeDoctorDataBoardBean);
                    } else {
                        postEmptyDoctorBoard();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    postEmptyDoctorBoard();
                }
            });
        } else {
            postEmptyDoctorBoard();
        }
    }

    /**
     * Builds a new board with "-" in its four count fields. Its other fields keep the defaults of
     * HomeDoctorDataBoardBean.
     */
    private void postEmptyDoctorBoard() {
        HomeDoctorDataBoardBean boardBean = new HomeDoctorDataBoardBean();
        boardBean.fansNum = "-";
        boardBean.commentNum = "-";
        boardBean.collectNum = "-";
        boardBean.likeNum = "-";
        doctorBoard.postValue(boardBean);
    }

    /**
     * 医脑服务图片
     */
    public void loadMedBrainImages(int type) {
        medBrainPage.postValue(type);
        builder(getApi().getMedBrainServiceImages(), new BaseSubscriber<List<HomeMedBrainServiceBean.ImgBean>>(this, false) {
            @Override
            public void onNext(List<HomeMedBrainServiceBean.ImgBean> list) {
                medBrainImages.postValue(list);
            }
        });
    }

    /**
     * 不喜欢
     */
    public void dislikeContent(DislikeContentBody body) {
        // The response is discarded. Errors get only BaseSubscriber's default onError, since it is
        // not overridden here.
        builder(getApi().dislikeContent(body), new BaseSubscriber<Object>(this, false) {
            @Override
            public void onNext(Object o) {
            }
        });
    }

}
