/*
 * Loads the data for a personal-center home screen from the API and publishes each result into its
 * own LiveData field for the screen to observe. Each load method is independent. It starts one
 * request through builder with a BaseSubscriber, and that subscriber's onNext shapes the response
 * and calls postValue. Results can therefore arrive in any order and from a background thread.
 * Account info comes from UserInfoManager first and is fetched only when none is stored. The
 * doctor board falls back to placeholder values whenever real counts are not available.
 */
package com.galdalix.expert.peoplecenter.personalCenter.view.fragment.homeok.viewmodel;

import androidx.annotation.NonNull;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.common.base.base.base.BaseViewModel;
import com.common.base.init.AppConfigStore;
import com.common.base.model.AccountInfo;
import com.common.base.model.DoctorDataBoardBean;
import com.common.base.model.peopleCenter.ApplyInternetCheckStatusModel;
import com.common.base.model.peopleCenter.DashBoardTotalBean;
import com.common.base.model.peopleCenter.HealthHouseBean;
import com.common.base.model.peopleCenter.ServiceToolsBean;
import com.common.base.model.user.IntegralStaticsBody;
import com.common.base.rest.BaseSubscriber;
import com.common.base.util.UrlUtils;
import com.common.base.util.userInfo.UserInfoManager;
import com.galbetra.android.lib.util.ListUtils;
import com.galdalix.expert.peoplecenter.personalCenter.view.adapter.ok.bean.OkItemBean;

import java.util.ArrayList;
import java.util.List;

public class HomeOkWebViewModel extends BaseViewModel {
    public MutableLiveData<AccountInfo> accountInfo = new MutableLiveData<>();
    public MutableLiveData<List<HealthHouseBean>> healthHouseList = new MutableLiveData<>();
    public MutableLiveData<Boolean> isReady = new MutableLiveData<>();
    public MutableLiveData<ApplyInternetCheckStatusModel> applyCheckStatus = new MutableLiveData<>();
    /**
     * Kept private and exposed only as a read-only LiveData through getDashBoardTotal, so only
     * this class can post to it.
     */
    private final MutableLiveData<DashBoardTotalBean> dashBoardTotal = new MutableLiveData<>();
    public MutableLiveData<IntegralStaticsBody> integralStatics = new MutableLiveData<>();
    public MutableLiveData<Integer> serviceCount = new MutableLiveData<>();
    public MutableLiveData<Boolean> textInquiryOpen = new MutableLiveData<>();
    public MutableLiveData<Boolean> voiceInquiryOpen = new MutableLiveData<>();
    public MutableLiveData<Boolean> videoInquiryOpen = new MutableLiveData<>();
    public MutableLiveData<List<OkItemBean>> serviceTools = new MutableLiveData<>();
    public MutableLiveData<DoctorDataBoardBean> doctorDataBoard = new MutableLiveData<>();
    public MutableLiveData<Integer> integralCount = new MutableLiveData<>();
    public MutableLiveData<Boolean> healthCoinVisible = new MutableLiveData<>();
    public MutableLiveData<Boolean> greenwayVisible = new MutableLiveData<>();

    public void clearState() {
    }

    public void loadAccountInfo() {
        // A stored user wins, and the network is used only when UserInfoManager returns null.
        AccountInfo userInfo = UserInfoManager.getInstance().getUserInfo();
        if (userInfo != null) {
            accountInfo.postValue(userInfo);
            return;
        }
        builder(getApi().getAccountInfo(), new BaseSubscriber<AccountInfo>(this, false) {
            @Override
            public void onNext(AccountInfo info) {
                // The user is saved before posting, so the next loadAccountInfo call returns from
                // the stored copy without a second request.
                UserInfoManager.getInstance().saveUserInfo(info);
                accountInfo.postValue(info);
            }
        });
    }

    public void loadApplyCheckStatus() {
        builder(getApi().getApplyCheckStatus(), new BaseSubscriber<ApplyInternetCheckStatusModel>(this, false) {
            @Override
            public void onNext(ApplyInternetCheckStatusModel model) {
                applyCheckStatus.postValue(model);
            }
        });
    }

    public void loadDashBoardTotal() {
        builder(getApi().getOkChannelNumber(), new BaseSubscriber<DashBoardTotalBean>(this, false) {
            @Override
            public void onNext(DashBoardTotalBean bean) {
                dashBoardTotal.postValue(bean);
            }
        });
    }

    public void loadHealthHouses() {
        builder(getApi().getHealthShopPage(1, 6), new BaseSubscriber<List<HealthHouseBean>>(this, false) {
            @Override
            public void onNext(@NonNull List<HealthHouseBean> list) {
                healthHouseList.postValue(list);
            }
        });
    }

    public void loadInquirySwitches() {
        builder(getApi().getInquirySwitches(), new BaseSubscriber<List<String>>(this, false) {
            @Override
            public void onNext(List<String> list) {
                // Each flag is true only when the list is non-empty and contains that flag's code.
                // A null or empty list turns all three off. For example, ["20","40"] opens text
                // and video and closes voice.
                textInquiryOpen.postValue(!ListUtils.isEmpty(list) && list.contains("20"));
                voiceInquiryOpen.postValue(!ListUtils.isEmpty(list) && list.contains("30"));
                videoInquiryOpen.postValue(!ListUtils.isEmpty(list) && list.contains("40"));
            }
        });
    }

    public void loadIntegralStatics() {
        builder(getApi().getTaskHome(), new BaseSubscriber<IntegralStaticsBody>(this, false) {
            @Override
            public void onNext(IntegralStaticsBody body) {
                integralStatics.postValue(body);
            }
        });
    }

    public void loadIntegralCount() {
        builder(getApi().getIntegralCount(), new BaseSubscriber<Integer>(this, false) {
            @Override
            public void onNext(Integer count) {
                integralCount.postValue(count);
            }
        });
    }

    public void loadHealthCoinSwitch() {
        builder(getApi().getHealthCoinSwitch(), new BaseSubscriber<Boolean>(this, false) {
            @Override
            public void onNext(Boolean visible) {
                // Boolean.TRUE.equals turns both a null body and false into false, so observers
                // never receive null.
                healthCoinVisible.postValue(Boolean.TRUE.equals(visible));
            }
        });
    }

    public void loadGreenwaySwitch() {
        builder(getApi().getGreenwaySwitch(), new BaseSubscriber<Boolean>(this, false) {
            @Override
            public void onNext(Boolean visible) {
                // As with the health coin switch, a null body hides the entry instead of posting
                // null.
                greenwayVisible.postValue(Boolean.TRUE.equals(visible));
            }
        });
    }

    public void loadServiceCount() {
        builder(getApi().getServiceCount(), new BaseSubscriber<Integer>(this, false) {
            @Override
            public void onNext(Integer integer) {
                serviceCount.postValue(integer);
            }
        });
    }

    public void loadServiceTools() {
        builder(getApi().getServiceAndTools(), new BaseSubscriber<List<ServiceToolsBean>>(this, false) {
            @Override
            public void onNext(List<ServiceToolsBean> list) {
                // A null or empty list posts nothing, so serviceTools keeps whatever value it held
                // before.
                if (!ListUtils.isEmpty(list)) {
                    List<OkItemBean> items = new ArrayList<>();
                    for (ServiceToolsBean datum : list) {
                        // Entries with show set to false are dropped, and the rest keep their
                        // server order. For example, three tools with one hidden give two
                        // OkItemBeans. If the second has a blank nativeUrl, its route comes from
                        // UrlUtils.resolveH5Url.
                        if (datum.show) {
                            // Prefer the native route; fall back to the resolved H5 address
                            String resolved = TextUtils.isEmpty(datum.nativeUrl)
                                    ? UrlUtils.resolveH5Url(datum.h5Url)
                                    : datum.nativeUrl;
                            items.add(new OkItemBean(datum.imageUrl, resolved, datum.needLogin, datum.name));
                        }
                    }
                    serviceTools.postValue(items);
                }
            }
        });
    }

    /**
     * Read-only view of dashBoardTotal for observers outside the ViewModel.
     */
    public LiveData<DashBoardTotalBean> getDashBoardTotal() {
        return dashBoardTotal;
    }

    /**
     * Builds a placeholder board with "-" for the fan, comment, collect and like counts. It is
     * posted when the user is logged out, when the response body is null and when the request
     * fails.
     */
    private void resetDoctorBoard() {
        DoctorDataBoardBean bean = new DoctorDataBoardBean();
        bean.fansNum = "-";
        bean.commentNum = "-";
        bean.collectNum = "-";
        bean.likeNum = "-";
        doctorDataBoard.postValue(bean);
    }

    public void loadDoctorDataBoard() {
        // Logged-out users get the placeholders at once, and no request is made.
        if (AppConfigStore.getInstance().isLoggedIn()) {
            builder(getApi().getDoctorInteractiveNum(), new BaseSubscriber<DoctorDataBoardBean>(this, false) {
                @Override
                public void onNext(DoctorDataBoardBean bean) {
                    if (bean != null) {
                        doctorDataBoard.postValue(bean);
                    } else {
                        resetDoctorBoard();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // super runs first so the base error handling still happens, and then the
                    // placeholders replace any earlier board.
                    super.onError(e);
                    resetDoctorBoard();
                }
            });
        } else {
            resetDoctorBoard();
        }
    }
}
