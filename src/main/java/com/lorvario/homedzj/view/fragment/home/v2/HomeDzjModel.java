/*
 * Backs the home screen. Each load method sends one request through builder(getApi()...) with a
 * BaseSubscriber bound to this model, and the subscriber's callbacks publish the result with
 * postValue into a public MutableLiveData that the screen observes. Several loaders first post
 * their int argument into a matching *Page field, so observers receive the caller's tag alongside
 * the data. Column and floor responses are serialized with Gson and compared with the last posted
 * copy, which is kept in a private string; when they match, only an unchanged flag is posted.
 * Short videos are paged by an offset that carries over from one call to the next.
 */
package com.lorvario.homedzj.view.fragment.home.v2;

import androidx.lifecycle.MutableLiveData;

import com.common.base.R;
import com.common.base.init.AppConfigStore;
import com.common.base.model.DislikeContentBody;
import com.common.base.model.HomeImmersiveShortVideo;
import com.common.base.model.MainFloorData;
import com.common.base.rest.BaseSubscriber;
import com.common.base.rest.ExceptionHandle;
import com.common.base.util.StringUtils;
import com.lorvario.homedzj.model.HomeAllColumnData;
import com.lorvario.homedzj.model.HomeDoctorDataBoardBean;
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

/**
 * 首页
 *
 */
public class HomeDzjModel extends HomeDzjBaseViewModel {

    /**
     * Results are posted with postValue, so callbacks may run on any thread and observers are
     * updated on the main thread. If one field is posted several times before the main thread
     * runs, observers see only the latest value.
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
     * Loaders that take an int post it into their matching field in this group before they issue
     * their request.
     */
    public MutableLiveData<Integer> headPage = new MutableLiveData<>();
    public MutableLiveData<Integer> medBrainPage = new MutableLiveData<>();
    public MutableLiveData<Integer> noticesPage = new MutableLiveData<>();
    public MutableLiveData<Integer> shortVideoPage = new MutableLiveData<>();
    public MutableLiveData<Integer> liveStreamingPage = new MutableLiveData<>();
    /**
     * Posted true in place of the list when a new floor response serializes to the same JSON as
     * the last one posted. No list is posted in that case.
     */
    public MutableLiveData<Boolean> mainFloorUnchanged = new MutableLiveData<>();
    /**
     * Set true only when an error message equals the connect_fail or network_fail resource string.
     * Any non-empty floor response sets it back to false.
     */
    public MutableLiveData<Boolean> networkError = new MutableLiveData<>();
    public MutableLiveData<Integer> floorPage = new MutableLiveData<>();
    public MutableLiveData<HomeAllColumnData> allColumnData = new MutableLiveData<>();
    public MutableLiveData<Boolean> allColumnUnchanged = new MutableLiveData<>();
    public MutableLiveData<Integer> doctorBoardPage = new MutableLiveData<>();
    public MutableLiveData<HomeDoctorDataBoardBean> doctorBoard = new MutableLiveData<>();

    /**
     * Start index for the next short-video request. It grows by the size of each non-null response
     * and is only ever increased in this class.
     */
    private int shortVideoOffset = 0;
    /**
     * JSON of the last posted column data. Because it starts empty, the first response posts its
     * data rather than the unchanged flag.
     */
    private String allColumnJson = "";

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
                // Gson serializes the whole response, so a difference in any field counts as a
                // change. Example: the first response fills the cache, and a second identical
                // response posts allColumnUnchanged=true while allColumnData keeps its value. A
                // null response serializes to the text null, so it is posted and cached like any
                // other response.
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
        // The caller's tag is posted at once, before the request is sent and whatever its outcome.
        noticesPage.postValue(type);
        builder(getApi().getNotices(), new BaseSubscriber<List<NoticesModel.Notification>>(this, false) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // On failure observers receive null, the same value a null response would give
                // them through onNext.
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
        // Asks for ten items starting at the running offset. Example: if responses of 10 and then
        // 4 items arrive, the following requests start at 10 and then at 14.
        builder(getApi().getImmersiveShortVideos(shortVideoOffset, 10), new BaseSubscriber<List<HomeImmersiveShortVideo>>(this, false) {
            @Override
            public void onNext(List<HomeImmersiveShortVideo> homeImmersiveShortVideos) {
                // A null response is ignored entirely, so neither the offset nor shortVideos
                // changes. An empty list is still posted, and the offset stays where it was.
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
    public void loadMainFloors(boolean showLoading) {
        // Sends the app version from AppUtils with the request and passes showLoading straight to
        // the subscriber.
        builder(getApi().getMainFloors(AppUtils.getAppVersion(context)), new BaseSubscriber<List<MainFloorData>>(this, showLoading) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // Any error clears the floors for observers, and the cached JSON with them.
                mainFloors.postValue(null);
                // With the cache cleared, the next non-empty response is posted as data even when
                // it matches what was shown before the error.
                mainFloorJson = null;
                // Only ResponseThrowable errors are inspected. Any other error leaves networkError
                // as it was.
                if (t instanceof ExceptionHandle.ResponseThrowable) {
                    String message = ((ExceptionHandle.ResponseThrowable) t).message;
                    if (!StringUtils.isEmpty(message) &&
                            (AppConfigStore.getInstance().getResString(R.string.connect_fail).equals(message) ||
                                    AppConfigStore.getInstance().getResString(R.string.network_fail).equals(message))) {
                        networkError.postValue(true);
                    }
                }
                LogUtils.log("error---------->" + t.toString());
            }

            @Override
            public void onNext(List<MainFloorData> mainFloorData) {
                // A null or empty list posts nothing, so mainFloors, mainFloorUnchanged and
                // networkError all keep their values.
                if (mainFloorData != null && mainFloorData.size() > 0) {
                    if (!StringUtils.isEmpty(mainFloorJson) && mainFloorJson.equals(new Gson().toJson(mainFloorData))) {
                        mainFloorUnchanged.postValue(true);
                    } else {
                        mainFloors.postValue(mainFloorData);
                        mainFloorJson = new Gson().toJson(mainFloorData);
                    }
                    // This runs in both the unchanged and the changed branch, so any non-empty
                    // response clears an earlier network error.
                    networkError.postValue(false);
                }
            }
        });
    }

    /**
     * Null until the first non-empty floor response, and set back to null after each error. The
     * JSON of each new response is compared with it.
     */
    private String mainFloorJson;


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
     * 医生数据看板
     */
    public void loadDoctorDataBoard(int params) {
        doctorBoardPage.postValue(params);
        // A logged-out user gets the placeholder board at once, and no request is made.
        if (AppConfigStore.getInstance().isLoggedIn()) {
            builder(getApi().getDoctorInteractiveNum(), new BaseSubscriber<HomeDoctorDataBoardBean>(this, false) {
                @Override
                public void onNext(HomeDoctorDataBoardBean homeDoctorDataBoardBean) {
                    // A null body and an error both fall back to the placeholder, so observers see
                    // dashes in place of the previous board.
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
     * Builds a fresh board with "-" in its four count fields. Every other field keeps whatever
     * default HomeDoctorDataBoardBean gives it.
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
        // The response is ignored. onError is not overridden here, so errors get only
        // BaseSubscriber's default handling.
        builder(getApi().dislikeContent(body), new BaseSubscriber<Object>(this, false) {
            @Override
            public void onNext(Object o) {
            }
        });
    }

}
