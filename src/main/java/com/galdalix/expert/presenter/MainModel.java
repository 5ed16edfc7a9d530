/*
 * Feeds the main screen: each loader sends one request through builder and either publishes the
 * result to a MutableLiveData field or writes it to shared state in SpUtil or UserInfoManager.
 * Several loaders guard their output. Settings are fetched only when AppConfigStore reports them
 * stale, null popups and empty floor lists are dropped, and the bottom navigation is parsed from
 * the floor list. One floor request therefore fills both floorData and bottomNavigation.
 */
package com.galdalix.expert.presenter;

import androidx.lifecycle.MutableLiveData;

import com.common.base.init.AppConfigStore;
import com.common.base.model.AppSettings;
import com.common.base.model.AppTabItem;
import com.common.base.model.BottomNavigationBean;
import com.common.base.model.MainFloorData;
import com.common.base.model.PatientConsultInfo;
import com.common.base.model.Update;
import com.common.base.rest.BaseSubscriber;
import com.common.base.util.userInfo.UserInfoManager;
import com.galbetra.android.lib.util.AppUtils;
import com.galbetra.android.lib.util.LogUtils;
import com.galbetra.android.lib.util.SpUtil;
import com.google.gson.Gson;
import com.galdalix.expert.model.MainDialogShow;
import com.galdalix.expert.net.MainBaseViewModel;

import com.galdalix.expert.BuildConfig;

import java.util.List;

public class MainModel extends MainBaseViewModel {
    public MutableLiveData<Integer> unreadCount = new MutableLiveData<>();

    public MutableLiveData<List<AppTabItem>> tabItems = new MutableLiveData<>();

    public MutableLiveData<List<AppSettings>> settingsList = new MutableLiveData<>();

    public MutableLiveData<Update> updateInfo = new MutableLiveData<>();

    public MutableLiveData<PatientConsultInfo> consultInfo = new MutableLiveData<>();

    public MutableLiveData<MainDialogShow> dialogShow = new MutableLiveData<>();

    public MutableLiveData<BottomNavigationBean> bottomNavigation = new MutableLiveData<>();

    public MutableLiveData<List<MainFloorData>> floorData = new MutableLiveData<>();


    public void loadOnlineStatus(String psnNum) {
        // The status is not published through LiveData. It is stored as a string under IS_ONLINE,
        // and a null status leaves the stored value as it was.
        builder(getApi().getOnlineStatus(psnNum, 20, AppConfigStore.getInstance().getChannel()), new BaseSubscriber<Integer>(this, false) {
            @Override
            public void onNext(Integer isOnline) {
                if (isOnline != null) {
                    SpUtil.putString("IS_ONLINE", isOnline.toString());
                }
            }
        });
    }

    public void checkUpdate(String appId, String platform) {
        builder(getApi().checkUpdate(appId, 20, platform), new BaseSubscriber<Update>(this, false) {
            @Override
            public void onNext(Update update) {
                updateInfo.postValue(update);
            }
        });
    }


    public void init() {
    }

    public void loadSettings() {
        // When the settings are not stale no request is sent, so settingsList keeps its previous
        // value and observers get no new event.
        if (AppConfigStore.getInstance().isSettingsStale()) {
            builder(getApi().getGlobalSettings("10"), new BaseSubscriber<List<AppSettings>>(this, false) {
                @Override
                public void onNext(List<AppSettings> list) {
                    // In debug builds each AppSettings is logged under the AppSettings tag before
                    // the list is posted.
                    if (BuildConfig.DEBUG) {
                        for (int i = 0; i < list.size(); i++) {
                            LogUtils.log("AppSettings", list.get(i).toString());
                        }
                    }
                    settingsList.postValue(list);
                }
            });
        }
    }

    public void loadDialogShow() {
        builder(getApi().getPopup(), new BaseSubscriber<MainDialogShow>(this, false) {
            @Override
            public void onNext(MainDialogShow data) {
                // A null popup is dropped, so dialogShow only ever receives non-null data from
                // here.
                if (data != null) {
                    dialogShow.postValue(data);
                }
            }
        });
    }

    public static final String FOOTER_NAV_TYPE = "footerNav";

    public void loadBottomNavigation() {
        // The current app version from AppUtils is sent with the floor request.
        builder(getApi().getFloor(AppUtils.getAppVersion(context)), new BaseSubscriber<List<MainFloorData>>(this, false) {
            @Override
            public void onNext(List<MainFloorData> data) {
                // Null or empty data returns early, so neither floorData nor bottomNavigation is
                // posted.
                if (data == null || data.size() <= 0) {
                    return;
                }
                floorData.postValue(data);
                BottomNavigationBean navigation = null;

                // 取第一个底部导航楼层的配置
                for (MainFloorData floor : data) {
                    // The constant comes first in equals, so a floor with a null type is skipped
                    // instead of throwing. Only the first footerNav floor is parsed: for floors
                    // typed banner, footerNav, footerNav, the second entry's config becomes the
                    // navigation and the third is ignored.
                    if (FOOTER_NAV_TYPE.equals(floor.getFloorType())) {
                        String floorConfig = floor.getFloorConfig();
                        Gson gson = new Gson();
                        navigation = gson.fromJson(floorConfig, BottomNavigationBean.class);
                        break;

                    }
                }
                // If no floor has the footerNav type, or its config parses to null,
                // bottomNavigation is not posted.
                if (navigation != null) {
                    bottomNavigation.postValue(navigation);
                }
            }
        });
    }

    public void loadUnreadCount() {
        builder(getApi().getTotalUnread(), new BaseSubscriber<Integer>(this, false) {
            @Override
            public void onNext(Integer data) {
                unreadCount.postValue(data);
            }
        });
    }

    public void loadConsultInfo() {
        builder(getApi().getHealthPortraitNotice(), new BaseSubscriber<PatientConsultInfo>(this, false) {
            @Override
            public void onNext(PatientConsultInfo info) {
                // The sign flag is set in UserInfoManager before the post, so an observer that
                // reads it from there sees the new value.
                UserInfoManager.getInstance().setSign(info.isSign());
                consultInfo.postValue(info);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure the sign flag defaults to true and consultInfo receives null, so
                // observers must handle a null PatientConsultInfo.
                UserInfoManager.getInstance().setSign(true);
                consultInfo.postValue(null);
            }
        });
    }

    public void refreshStatus() {
        builder(getApi().getSystemMessagePush(), new BaseSubscriber<Object>(this, false) {
            @Override
            public void onNext(Object o) {

            }
        });
    }
}
