/*
 * Holds the health consultation settings for three service types, each with an on/off status, an
 * amount and a price-reference text, plus a schedule flag for types two and three.
 * loadConfigIfNeeded fetches the current user's configuration and copies each returned entry into
 * the fields for its type, and getStatusText sums the three statuses up in one label. The toggle
 * methods read the current status and send the inverted value through updateStatus. updateStatus
 * writes the new value back into the same LiveData once the request succeeds, so the screen
 * observes one set of fields for both loading and changes.
 */
package com.galdalix.expert.peoplecenter.personalCenter.view.internethospital.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.common.base.base.base.BaseViewModel;
import com.common.base.model.peopleCenter.AdmissionsChangeBody;
import com.common.base.model.peopleCenter.TreatmentConfigBean;
import com.common.base.rest.BaseSubscriber;
import com.common.base.util.StringUtils;
import com.common.base.util.userInfo.UserInfoManager;

import java.util.List;

/**
 * 健康咨询服务配置页 ViewModel
 * <p>
 * 获取三种服务类型的开启状态、金额和收费价格参考，
 * 并支持切换各类型的开启状态。
 */
public class HealthInquiryServiceConfigModel extends BaseViewModel {

    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;

    /**
     * Fallback price-reference text, used when the server sends an empty suggestion for a type or
     * returns no entries at all.
     */
    private static final String DEFAULT_PRICE_SUGGEST = "收费价格参考：副主任医师 30元/次，主任医师 50元/次，"
            + "专家级 100元/次，大专家级 200元/次，院士级 500元/次";

    public MutableLiveData<Boolean> statusOne = new MutableLiveData<>();
    public MutableLiveData<Boolean> statusTwo = new MutableLiveData<>();
    public MutableLiveData<Boolean> statusThree = new MutableLiveData<>();

    public MutableLiveData<Double> amountOne = new MutableLiveData<>();
    public MutableLiveData<Double> amountTwo = new MutableLiveData<>();
    public MutableLiveData<Double> amountThree = new MutableLiveData<>();

    public String priceSuggestOne;
    public String priceSuggestTwo;
    public String priceSuggestThree;

    /**
     * These start as false rather than null, so a type that never receives an entry still reads as
     * schedule off.
     */
    public MutableLiveData<Boolean> scheduleStatusTwo = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> scheduleStatusThree = new MutableLiveData<>(false);

    /**
     * loadConfigIfNeeded issues a request only while this is false.
     */
    public boolean configLoaded;

    private void loadConfig() {
        String userCode = UserInfoManager.getInstance().getUserCode();
        builder(getApi().getHealthConsultationConfig(userCode), new BaseSubscriber<List<TreatmentConfigBean>>(this, false) {
            @Override
            public void onNext(@NonNull List<TreatmentConfigBean> configBeans) {
                // A non-empty list updates only the types it contains. A type missing from the
                // list keeps its previous LiveData values and a null price text. Entries with
                // types other than 1 to 3 are skipped, and if a type appears twice the later entry
                // wins.
                if (configBeans.size() > 0) {
                    for (TreatmentConfigBean bean : configBeans) {
                        if (bean == null) continue;

                        if (bean.getType() == TYPE_ONE) {
                            // The price text is a plain field and is assigned before the status
                            // LiveData is set, so an observer woken by setValue already reads the
                            // new text.
                            priceSuggestOne = bean.getPriceSuggest();
                            if (StringUtils.isEmpty(priceSuggestOne)) priceSuggestOne = DEFAULT_PRICE_SUGGEST;
                            statusOne.setValue(bean.isStatus());
                            amountOne.setValue(bean.getAmount());
                        } else if (bean.getType() == TYPE_TWO) {
                            priceSuggestTwo = bean.getPriceSuggest();
                            if (StringUtils.isEmpty(priceSuggestTwo)) priceSuggestTwo = DEFAULT_PRICE_SUGGEST;
                            statusTwo.setValue(bean.isStatus());
                            amountTwo.setValue(bean.getAmount());
                            scheduleStatusTwo.setValue(bean.isScheduleStatus());
                        } else if (bean.getType() == TYPE_THREE) {
                            priceSuggestThree = bean.getPriceSuggest();
                            if (StringUtils.isEmpty(priceSuggestThree)) priceSuggestThree = DEFAULT_PRICE_SUGGEST;
                            statusThree.setValue(bean.isStatus());
                            amountThree.setValue(bean.getAmount());
                            scheduleStatusThree.setValue(bean.isScheduleStatus());
                        }
                    }
                } else {
                    // An empty list resets all three types to the default price text, status off,
                    // schedule off and an amount of -1.
                    priceSuggestOne = DEFAULT_PRICE_SUGGEST;
                    statusOne.setValue(false);
                    amountOne.setValue(-1d);
                    priceSuggestTwo = DEFAULT_PRICE_SUGGEST;
                    statusTwo.setValue(false);
                    amountTwo.setValue(-1d);
                    scheduleStatusTwo.setValue(false);
                    priceSuggestThree = DEFAULT_PRICE_SUGGEST;
                    statusThree.setValue(false);
                    amountThree.setValue(-1d);
                    scheduleStatusThree.setValue(false);
                }
            }
        });
    }

    public void loadConfigIfNeeded() {
        if (!configLoaded) {
            loadConfig();
        }
    }

    /**
     * 获取三种服务的整体开启状态文案：未开启/部分开启/全部开启
     */
    public String getStatusText() {
        // A null status counts as off. For example, one true, two false and three never loaded
        // gives 部分开启.
        boolean one = statusOne.getValue() != null && statusOne.getValue();
        boolean two = statusTwo.getValue() != null && statusTwo.getValue();
        boolean three = statusThree.getValue() != null && statusThree.getValue();

        if (!one && !two && !three) return "未开启";
        if (one && two && three) return "全部开启";
        return "部分开启";
    }

    /**
     * Sends the requested status for one type together with the current user code. On success the
     * matching LiveData is set to enable, and a type outside 1 to 3 changes nothing locally.
     */
    public void updateStatus(final boolean enable, final int type) {
        AdmissionsChangeBody body = new AdmissionsChangeBody();
        body.setStatus(enable);
        body.setType(type);
        body.setUserCode(UserInfoManager.getInstance().getUserCode());
        builder(getApi().changeAdmissions(body), new BaseSubscriber<Boolean>(this, false) {
            @Override
            public void onNext(@NonNull Boolean aBoolean) {
                // 不检查返回值，直接根据请求参数更新对应状态
                if (type == TYPE_ONE) {
                    statusOne.setValue(enable);
                } else if (type == TYPE_TWO) {
                    statusTwo.setValue(enable);
                } else if (type == TYPE_THREE) {
                    statusThree.setValue(enable);
                }
            }
        });
    }

    public void toggleStatusOne() {
        // A status that is not yet loaded is null and counts as off, so toggling before the config
        // arrives requests enable.
        boolean current = statusOne.getValue() != null && statusOne.getValue();
        updateStatus(!current, TYPE_ONE);
    }

    public void toggleStatusTwo() {
        boolean current = statusTwo.getValue() != null && statusTwo.getValue();
        updateStatus(!current, TYPE_TWO);
    }

    public void toggleStatusThree() {
        boolean current = statusThree.getValue() != null && statusThree.getValue();
        updateStatus(!current, TYPE_THREE);
    }
}
