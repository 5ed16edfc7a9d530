/*
 * Drives the internet hospital service configuration page. It loads the consent info, the services
 * in status 2, and a treatment configuration that carries the overall health consultation status
 * plus the SMO status and price. updateStatus changes one service type on the server and copies
 * the new value into the matching LiveData only when the server answers true. configLoaded records
 * that loadTreatmentConfig has succeeded at least once.
 */
package com.galdalix.expert.peoplecenter.personalCenter.view.internethospital.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.common.base.base.base.BaseViewModel;
import com.common.base.model.PatientConsultInfo;
import com.common.base.model.PatientServiceBean;
import com.common.base.model.ServerType;
import com.common.base.model.UserInfoByRolesModel;
import com.common.base.model.doctor.SkilledDiseasePostBody;
import com.common.base.model.peopleCenter.AdmissionsChangeBody;
import com.common.base.model.peopleCenter.TreatmentConfigurationBean;
import com.common.base.rest.BaseSubscriber;
import com.common.base.util.userInfo.UserInfoManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 互联网医院服务配置页 ViewModel
 */
public class InternetHospitalServiceConfigModel extends BaseViewModel {

    private final MutableLiveData<PatientConsultInfo> patientConsultInfo = new MutableLiveData<>();
    public LiveData<PatientConsultInfo> patientConsultInfoData = patientConsultInfo;

    /** SMO服务开启状态（类型5） */
    public MutableLiveData<Boolean> smoEnabled = new MutableLiveData<>();

    /** 健康咨询服务开启状态: 0-未开启 1-部分开启 2-全部开启 */
    public MutableLiveData<Integer> consultationStatus = new MutableLiveData<>();

    /** 类型1服务开启状态 */
    public MutableLiveData<Boolean> statusOne = new MutableLiveData<>();

    /** 类型2服务开启状态 */
    public MutableLiveData<Boolean> statusTwo = new MutableLiveData<>();

    /** 类型3服务开启状态 */
    public MutableLiveData<Boolean> statusThree = new MutableLiveData<>();

    /** SMO服务价格 */
    public MutableLiveData<Double> smoPrice = new MutableLiveData<>();

    /** 服务列表 */
    public MutableLiveData<List<PatientServiceBean>> serviceList = new MutableLiveData<>();

    /**
     * Set only after a successful treatment config response; a failed request leaves it unchanged.
     */
    public boolean configLoaded;

    /**
     * 获取健康咨询服务状态文本
     */
    public String getConsultationStatusText() {
        // Null and any value other than 1 or 2 map to 未开启. For example, 5 gives 未开启.
        if (consultationStatus.getValue() == null) return "未开启";
        if (consultationStatus.getValue() == 0) return "未开启";
        if (consultationStatus.getValue() == 1) return "部分开启";
        if (consultationStatus.getValue() == 2) return "全部开启";
        return "未开启";
    }

    public void loadConsultInfo() {
        builder(getApi().getInternetHospitalConsent(), new BaseSubscriber<PatientConsultInfo>(this, false) {
            @Override
            public void onNext(@NonNull PatientConsultInfo patientConsultInfo) {
                // The outer class name is needed because the callback parameter shadows the field
                // of the same name.
                InternetHospitalServiceConfigModel.this.patientConsultInfo.setValue(patientConsultInfo);
            }
        });
    }

    public void loadServiceList() {
        builder(getApi().getPatientServiceList(), new BaseSubscriber<List<PatientServiceBean>>(this, false) {
            @Override
            public void onNext(@NonNull List<PatientServiceBean> patientServiceBeans) {
                List<PatientServiceBean> list = new ArrayList<>();
                for (int i = 0; i < patientServiceBeans.size(); i++) {
                    // Only accepted types with status exactly 2 are listed, unlike the 0-or-3
                    // filter on the apply page.
                    if (ServerType.Companion.isApplyServer(patientServiceBeans.get(i).getType()) && patientServiceBeans.get(i).getStatus() == 2) {
                        list.add(patientServiceBeans.get(i));
                    }
                }
                // postValue hands the filtered list to observers on the main thread.
                serviceList.postValue(list);
            }
        });
    }

    public void updateStatus(final boolean enable, final int type) {
        AdmissionsChangeBody body = new AdmissionsChangeBody();
        body.setStatus(enable);
        body.setType(type);
        body.setUserCode(UserInfoManager.getInstance().getUserCode());
        builder(getApi().changeAdmissions(body), new BaseSubscriber<Boolean>(this, false) {
            @Override
            public void onNext(@NonNull Boolean aBoolean) {
                // A false answer leaves all local state as it was, so the switch keeps showing the
                // old value. Type 5 maps to smoEnabled, and types other than 1, 2, 3 or 5 are
                // ignored.
                if (aBoolean) {
                    if (type == 1) {
                        statusOne.setValue(enable);
                    } else if (type == 2) {
                        statusTwo.setValue(enable);
                    } else if (type == 3) {
                        statusThree.setValue(enable);
                    } else if (type == 5) {
                        smoEnabled.setValue(enable);
                    }
                }
            }
        });
    }

    /**
     * 更新擅长疾病
     */
    @Deprecated
    public void updateSkilledDiseases(List<String> selectedNames) {
        // Joins the names with commas and no spaces: ['a', 'b'] gives 'a,b', and an empty list
        // gives an empty string.
        StringBuilder sb = new StringBuilder();
        int size = 0;
        for (String diseaseName : selectedNames) {
            if (size != 0) {
                sb.append(",");
            }
            sb.append(diseaseName);
            size++;
        }
        SkilledDiseasePostBody skilledDiseasePostBody = new SkilledDiseasePostBody(sb.toString());
        // The returned doctor info is not used.
        builder(getApi().updateDoctorDisease(skilledDiseasePostBody), new BaseSubscriber<UserInfoByRolesModel.DoctorInfo>(this) {
            @Override
            public void onNext(@NonNull UserInfoByRolesModel.DoctorInfo doctorInfo) {
            }
        });
    }

    /**
     * Reloads only the service list; the consent info and the treatment config are not requested
     * again.
     */
    public void refresh() {
        loadServiceList();
    }

    public void loadTreatmentConfig() {
        builder(getApi().getShareHospital(), new BaseSubscriber<TreatmentConfigurationBean>(this, false) {
            @Override
            public void onNext(@NonNull TreatmentConfigurationBean bean) {
                // Each group is copied only when its have flag is set, so an absent group keeps
                // the values from an earlier load.
                if (bean.haveHealthConsultationStatus) {
                    consultationStatus.setValue(bean.healthConsultationStatus);
                }
                if (bean.haveSmoStatus) {
                    smoEnabled.setValue(bean.smoStatus);
                    smoPrice.setValue(bean.smoPrice);
                }
                configLoaded = true;
            }
        });
    }
}
