/*
 * Runs four certification requests, each posting its successful response to its own LiveData for
 * the screen to observe; none needs another to be called first. No method here overrides onError,
 * so a failed request leaves its LiveData holding whatever it held before.
 */
package com.galdalix.expert.peoplecenter.certify.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.common.base.base.base.BaseViewModel;
import com.common.base.model.peopleCenter.DoctorApplyCertBody;
import com.common.base.model.peopleCenter.DoctorCertifiedList;
import com.common.base.model.peopleCenter.DoctorCertify;
import com.common.base.rest.BaseSubscriber;

/**
 * 医师资质认证ViewModel：已有认证、最近一次申请、能否申请、提交申请。
 */
public class DoctorCertifyViewModel extends BaseViewModel {
    public MutableLiveData<DoctorCertifiedList> certifiedListData = new MutableLiveData<>();
    public MutableLiveData<DoctorCertify> doctorCertifyData = new MutableLiveData<>();
    public MutableLiveData<Boolean> applyEnabled = new MutableLiveData<>();
    public MutableLiveData<Object> submitResult = new MutableLiveData<>();

    public void loadCertifiedList() {
        builder(getApi().getMyCertification(), new BaseSubscriber<DoctorCertifiedList>(this) {
            @Override
            public void onNext(DoctorCertifiedList list) {
                certifiedListData.postValue(list);
            }
        });
    }

    public void loadDoctorCertify() {
        builder(getApi().getLastCertificationAttestation(), new BaseSubscriber<DoctorCertify>(this) {
            @Override
            public void onNext(DoctorCertify certify) {
                doctorCertifyData.postValue(certify);
            }
        });
    }

    public void checkApplyEnabled() {
        builder(getApi().isFirstCertify(), new BaseSubscriber<Boolean>(this) {
            @Override
            public void onNext(Boolean enabled) {
                // A null response posts false, so applyEnabled is never null after a successful
                // isFirstCertify call.
                applyEnabled.postValue(Boolean.TRUE.equals(enabled));
            }
        });
    }

    public void applyCertify(DoctorApplyCertBody body) {
        builder(getApi().submitCertificationAttestation(body), new BaseSubscriber<Object>(this) {
            @Override
            public void onNext(Object result) {
                // The result is typed Object and posted untouched; its content is not inspected
                // here.
                submitResult.postValue(result);
            }
        });
    }
}
