/*
 * Backs the internet hospital application form: it keeps a snapshot of the account info, loads the
 * services that can still be applied for, and submits the filled-in application. The submission
 * result goes into a private MutableLiveData and is exposed read-only through applyResultData.
 */
package com.galdalix.expert.peoplecenter.personalCenter.view.internethospital.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.common.base.base.base.BaseViewModel;
import com.common.base.model.AccountInfo;
import com.common.base.model.PatientServiceBean;
import com.common.base.model.ServerType;
import com.common.base.model.peopleCenter.ApplyInternetHospitalBody;
import com.common.base.rest.BaseSubscriber;
import com.common.base.util.userInfo.UserInfoManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 互联网医院申请资料填写页 ViewModel
 */
public class InternetHospitalApplyModel extends BaseViewModel {

    public AccountInfo accountInfo;
    private final MutableLiveData<Boolean> applyResult = new MutableLiveData<>();
    public LiveData<Boolean> applyResultData = applyResult;
    public MutableLiveData<List<PatientServiceBean>> patientServiceList = new MutableLiveData<>();

    /**
     * The account snapshot is taken once, at construction; call loadAccountInfo again to pick up
     * later changes.
     */
    public InternetHospitalApplyModel() {
        loadAccountInfo();
    }

    public void loadPatientServices() {
        builder(getApi().getPatientServiceList(), new BaseSubscriber<List<PatientServiceBean>>(this, false) {
            @Override
            public void onNext(@NonNull List<PatientServiceBean> patientServiceBeans) {
                List<PatientServiceBean> list = new ArrayList<>();
                for (int i = 0; i < patientServiceBeans.size(); i++) {
                    // Keeps only the types that isApplyServer accepts and whose status is 0 or 3.
                    // For example, an accepted type with status 2 is dropped.
                    if (ServerType.Companion.isApplyServer(patientServiceBeans.get(i).getType())
                            && (patientServiceBeans.get(i).getStatus() == 0
                            || patientServiceBeans.get(i).getStatus() == 3)) {
                        list.add(patientServiceBeans.get(i));
                    }
                }
                // postValue is used, so the list reaches observers on the main thread even if
                // onNext runs on another thread.
                patientServiceList.postValue(list);
            }
        });
    }

    public void loadAccountInfo() {
        accountInfo = UserInfoManager.getInstance().getAccountInfo();
    }

    public void submitApply(ApplyInternetHospitalBody body) {
        builder(getApi().submitInternetHospitalApply(body), new BaseSubscriber<Boolean>(this, false) {
            @Override
            public void onNext(@NonNull Boolean aBoolean) {
                // Passes the server's Boolean straight through, so observers see false as well as
                // true.
                applyResult.setValue(aBoolean);
            }
        });
    }
}
