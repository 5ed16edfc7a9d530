/*
 * Fetches internet-hospital data through getApi() and builder, and publishes each result in a
 * public MutableLiveData field for views to observe. Each load method sends one request, and its
 * BaseObserver callback writes to the matching field. There is no required call order. Three error
 * handlers (open status, text and apply status) publish null, so observers can tell a failed
 * request from a real false or empty result. The three Boolean status fields start at false, so
 * observers read false until loadTreatmentConfig delivers.
 */
package com.lorvario.medbrain.view.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.common.base.base.base.BaseViewModel;
import com.common.base.model.InternetHospitalServiceBean;
import com.common.base.model.peopleCenter.ApplyInternetCheckStatusModel;
import com.common.base.model.peopleCenter.TreatmentConfigurationBean;
import com.common.base.rest.BaseObserver;
import com.galbetra.android.lib.util.LogUtil;
import com.google.gson.Gson;

import java.util.List;

public class InternetHospitalViewModel extends BaseViewModel {

    //拉取到的服务列表
    public MutableLiveData<List<InternetHospitalServiceBean>> serviceList = new MutableLiveData();

    //申请审核状态
    public MutableLiveData<ApplyInternetCheckStatusModel> applyCheckStatus = new MutableLiveData();

    //按类型请求到的文案
    public MutableLiveData<String> resultString = new MutableLiveData();

    public MutableLiveData<Integer> statusCode = new MutableLiveData();

    public MutableLiveData<Boolean> actionTriggered = new MutableLiveData();

    //开通状态检查结果
    public MutableLiveData<Boolean> checkPassed = new MutableLiveData();

    //最近一次请求文案的类型
    public MutableLiveData<Integer> type = new MutableLiveData<>();

    public MutableLiveData<Integer> selectedTab = new MutableLiveData<>();

    public MutableLiveData<String> hintText = new MutableLiveData<>();

    //商户状态
    public MutableLiveData<Boolean> businessCodeStatus = new MutableLiveData<>(false);

    public MutableLiveData<Boolean> smoStatus = new MutableLiveData<>(false);

    //健康咨询
    public MutableLiveData<Boolean> healthConsultationEnabled = new MutableLiveData<>(false);

    /**
     * The list arrives through postValue, so observers get it later on the main thread, whatever
     * thread the callback runs on.
     */
    public void loadServices(Integer appliyType, int parentId, int pageNum, int pageSize) {
        builder(getApi().getInternetHospitalServices(appliyType, parentId, pageSize, pageNum), new BaseObserver<List<InternetHospitalServiceBean>>(this, false) {
            @Override
            public void onNext(List<InternetHospitalServiceBean> orderTempBeans) {
                serviceList.postValue(orderTempBeans);
            }
        });
    }

    //检查服务是否开通
    public void checkOpenStatus() {
        builder(getApi().getOpenStatus(), new BaseObserver<Boolean>(this) {
            @Override
            public void onNext(@NonNull Boolean b) {
                // Observers see true or false here, and null only from onError below.
                checkPassed.postValue(b);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtil.log("error---------->" + e.toString());
                // A null is posted instead of false so that a network failure stays distinct from
                // a "not open" answer.
                checkPassed.postValue(null);
            }
        });
    }

    public void notifyRequested(String order) {
        actionTriggered.postValue(true);
    }

    //请求文案
    public void requestTextByType(String orderNo, int type) {
        // Posted before the request starts, so an observer knows which kind of text the next
        // resultString value belongs to.
        this.type.postValue(type);
        // Maps the caller's type to the value sent to the server: 4 gives 70, 5 gives 40, and any
        // other value (for example 1) sends 0.
        int textType = 0;
        if (type == 4) {
            textType = 70;
        } else if (type == 5) {
            textType = 40;
        }
        builder(getApi().getTextByType(orderNo, textType), new BaseObserver<String>(this, false) {

            @Override
            public void onNext(@NonNull String s) {
                resultString.postValue(s);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A null marks a failed fetch; a successful reply posts the string as received.
                resultString.postValue(null);
            }
        });
    }

    //请求配置接口
    public void loadTreatmentConfig() {
        builder(getApi().getTreatmentConfiguration(), new BaseObserver<TreatmentConfigurationBean>(this, false) {

            @Override
            public void onNext(@NonNull TreatmentConfigurationBean treatmentConfigurationBean) {
                // Only 0 counts as not enabled, so any other value, for example 2, sets the flag
                // to true.
                if (treatmentConfigurationBean.healthConsultationStatus == 0) {
                    //健康咨询没开通
                    healthConsultationEnabled.setValue(false);
                } else {
                    healthConsultationEnabled.setValue(true);
                }

                businessCodeStatus.setValue(treatmentConfigurationBean.businessCode);
                smoStatus.setValue(treatmentConfigurationBean.smoStatus);
            }
        });
    }

    //请求申请记录状态接口
    public void loadApplyStatus() {
        builder(getApi().getApplyInternetCheckStatus(), new BaseObserver<ApplyInternetCheckStatusModel>(this, false) {

            @Override
            public void onNext(@NonNull ApplyInternetCheckStatusModel applyInternetCheckStatusModel) {
                // Serialises the whole model with Gson purely for the log line.
                LogUtil.log("ApplyInternetHospitalBody----------" + "" + ">" + new Gson().toJson(applyInternetCheckStatusModel));
                applyCheckStatus.setValue(applyInternetCheckStatusModel);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A null tells observers the status request failed.
                applyCheckStatus.setValue(null);
                LogUtil.log("error---------->" + e.toString());
            }
        });
    }
}
