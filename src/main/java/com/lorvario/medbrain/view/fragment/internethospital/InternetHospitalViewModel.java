/*
 * Fetches internet-hospital data through getApi() and exposes each result as a public
 * MutableLiveData field that a screen observes. Each load method wraps one API call in builder
 * with a BaseSubscriber whose onNext writes the result to one or more fields. Several error
 * handlers write null, so observers can tell a failure from a false or empty answer. Config
 * loading spreads one response over four fields, and loadInquiryResult records the requested type
 * before its call starts. The fields are shared, so an observer sees the value from whichever call
 * finished last.
 */
package com.lorvario.medbrain.view.fragment.internethospital;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.common.base.base.base.BaseViewModel;
import com.common.base.model.InternetHospitalServiceBean;
import com.common.base.model.peopleCenter.ApplyInternetCheckStatusModel;
import com.common.base.model.peopleCenter.TreatmentConfigurationBean;
import com.common.base.rest.BaseSubscriber;
import com.galbetra.android.lib.util.LogUtils;
import com.google.gson.Gson;

import java.util.List;

@Deprecated
public class InternetHospitalViewModel extends BaseViewModel {


    public MutableLiveData<List<InternetHospitalServiceBean>> serviceList = new MutableLiveData<>();
    public MutableLiveData<Boolean> verifyResult;
    public MutableLiveData<ApplyInternetCheckStatusModel> applyStatus = new MutableLiveData<>();
    public MutableLiveData<Integer> selectedType;
    public MutableLiveData<Integer> tabIndex;
    public MutableLiveData<String> pendingText;
    public MutableLiveData<TreatmentConfigurationBean> treatmentConfig;
    public MutableLiveData<Boolean> smoStatus;
    public MutableLiveData<Boolean> businessCode;
    public MutableLiveData<Boolean> healthConsultationOpen;//健康咨询开关
    public MutableLiveData<String> inquiryResult;
    public MutableLiveData<Integer> typeCode;
    public MutableLiveData<Boolean> shouldRefresh;

    /**
     * Only businessCode, smoStatus and healthConsultationOpen start at false; every other field
     * holds null until a load writes it, so observers must handle null.
     */
    public InternetHospitalViewModel() {
        businessCode = new MutableLiveData<>(false);
        smoStatus = new MutableLiveData<>(false);
        healthConsultationOpen = new MutableLiveData<>(false);
        inquiryResult = new MutableLiveData<>();
        typeCode = new MutableLiveData<>();
        shouldRefresh = new MutableLiveData<>();
        verifyResult = new MutableLiveData<>();
        selectedType = new MutableLiveData<>();
        tabIndex = new MutableLiveData<>();
        pendingText = new MutableLiveData<>();
        treatmentConfig = new MutableLiveData<>();
    }

    public void loadServiceList(int serviceType, int status, int pageNum, int pageSize) {
        // The subscriber is built with false, as in every load here except checkQualification; the
        // API call receives pageSize ahead of pageNum.
        builder(getApi().listDoctorServiceOrders(serviceType, status, pageSize, pageNum), new BaseSubscriber<List<InternetHospitalServiceBean>>(this, false) {
            @Override
            public void onNext(List<InternetHospitalServiceBean> data) {
                serviceList.postValue(data);
            }
        });
    }


    public void checkQualification() {
        builder(getApi().checkQualification(), new BaseSubscriber<Boolean>(this) {
            @Override
            public void onNext(Boolean data) {
                verifyResult.postValue(data);
            }

            @Override
            public void onError(Throwable e) {
                // A failed check posts null, giving observers three outcomes: true, false, or null
                // for an error.
                super.onError(e);
                LogUtils.debug("error---------->" + e.toString());
                verifyResult.postValue(null);
            }
        });
    }

    public void requestRefresh(String typeCode) {
        shouldRefresh.postValue(true);
    }

    public void loadInquiryResult(String code, int type) {
        selectedType.postValue(type);
        // Type 4 maps to 70, type 5 to 40 and any other type to 0; for example
        // loadInquiryResult(code, 5) first posts 5 to selectedType and then requests with 40.
        int num = type == 4 ? 70 : type == 5 ? 40 : 0;
        builder(getApi().getInquiryResult(code, num), new BaseSubscriber<String>(this, false) {
            @Override
            public void onNext(String data) {
                inquiryResult.postValue(data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                inquiryResult.postValue(null);
            }
        });
    }

    public void loadTreatmentConfig() {
        builder(getApi().getShareHospital(), new BaseSubscriber<TreatmentConfigurationBean>(this, false) {

            @Override
            public void onNext(@NonNull TreatmentConfigurationBean o) {
                // treatmentConfig is posted to the main thread for later delivery, while the three
                // flags below use setValue and change at once, so flag observers can fire before
                // treatmentConfig does; setValue also requires this callback to run on the main
                // thread.
                treatmentConfig.postValue(o);
                // Only a status of exactly 0 turns health consultation off; any other value,
                // negative included, turns it on.
                if (o.healthConsultationStatus == 0) {
                    healthConsultationOpen.setValue(false);
                } else {
                    healthConsultationOpen.setValue(true);
                }

                businessCode.setValue(o.businessCode);
                smoStatus.setValue(o.smoStatus);
            }
        });
    }

    /**
     * 申请入驻入口判断
     */
    public void loadApplyStatus() {
        builder(getApi().getApplyCheckStatus(), new BaseSubscriber<ApplyInternetCheckStatusModel>(this, false) {

            @Override
            public void onNext(@NonNull ApplyInternetCheckStatusModel data) {
                // Gson serialises the whole response into the debug log.
                LogUtils.debug("ApplyInternetHospitalBody---------->" + new Gson().toJson(data));
                applyStatus.setValue(data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure applyStatus becomes null rather than keeping an older value.
                applyStatus.setValue(null);
                LogUtils.debug("error---------->" + e.toString());
            }
        });
    }


}
