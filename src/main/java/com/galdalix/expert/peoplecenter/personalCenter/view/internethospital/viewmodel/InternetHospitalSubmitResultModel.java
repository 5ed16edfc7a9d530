/*
 * Feeds the page shown after an internet hospital application is submitted. It fetches the review
 * status of the application and, separately, the applicable services whose status is not 0. Each
 * goes into its own LiveData for the page to observe.
 */
package com.galdalix.expert.peoplecenter.personalCenter.view.internethospital.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.common.base.base.base.BaseViewModel;
import com.common.base.model.PatientServiceBean;
import com.common.base.model.ServerType;
import com.common.base.model.peopleCenter.ApplyInternetCheckStatusModel;
import com.common.base.rest.BaseSubscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * 互联网医院提交结果页 ViewModel
 */
public class InternetHospitalSubmitResultModel extends BaseViewModel {

    public MutableLiveData<ApplyInternetCheckStatusModel> submitResult = new MutableLiveData<>();
    public MutableLiveData<List<PatientServiceBean>> serviceList = new MutableLiveData<>();

    public void loadSubmitResult() {
        builder(getApi().getApplyCheckStatus(), new BaseSubscriber<ApplyInternetCheckStatusModel>(this, false) {
            @Override
            public void onNext(@NonNull ApplyInternetCheckStatusModel applyInternetCheckStatusModel) {
                // Each response replaces the previous result.
                submitResult.setValue(applyInternetCheckStatusModel);
            }
        });
    }

    public void loadActiveServices() {
        builder(getApi().getPatientServiceList(), new BaseSubscriber<List<PatientServiceBean>>(this, false) {
            @Override
            public void onNext(@NonNull List<PatientServiceBean> patientServiceBeans) {
                List<PatientServiceBean> list = new ArrayList<>();
                for (int i = 0; i < patientServiceBeans.size(); i++) {
                    // Keeps accepted service types whose status is anything but 0. For example,
                    // entries in status 2 or 3 are both kept, while status 0 is dropped.
                    if (ServerType.Companion.isApplyServer(patientServiceBeans.get(i).getType()) && patientServiceBeans.get(i).getStatus() != 0) {
                        list.add(patientServiceBeans.get(i));
                    }
                }
                // postValue delivers the list to observers on the main thread.
                serviceList.postValue(list);
            }
        });
    }
}
