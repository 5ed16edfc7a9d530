/*
 * Loads two independent pieces of data for the practicing-qualification page: the
 * internet-hospital consent info and the medical certificate. Each load sends its own API request
 * through the base class's builder, and its subscriber writes the response into a separate
 * LiveData. The two calls share no state and can run in either order.
 */
package com.galdalix.expert.peoplecenter.personalCenter.view.internethospital.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.common.base.base.base.BaseViewModel;
import com.common.base.model.PatientConsultInfo;
import com.common.base.model.peopleCenter.PracticingCertificateModel;
import com.common.base.rest.BaseSubscriber;

/**
 * 执业资格页 ViewModel.
 */
public class PracticingCertificateViewModel extends BaseViewModel {

    public MutableLiveData<PracticingCertificateModel> certificateModel = new MutableLiveData<>();
    public MutableLiveData<PatientConsultInfo> consultInfo = new MutableLiveData<>();

    /**
     * Each call replaces consultInfo with the newest response; nothing is merged.
     */
    public void loadConsultInfo() {
        builder(getApi().getInternetHospitalConsent(),
                new BaseSubscriber<PatientConsultInfo>(PracticingCertificateViewModel.this, false) {
                    @Override
                    public void onNext(@NonNull PatientConsultInfo info) {
                        consultInfo.setValue(info);
                    }
                });
    }

    /**
     * The result only lands in certificateModel; observers must watch that LiveData rather than
     * expect a return value.
     */
    public void loadCertificate() {
        builder(getApi().getMedicalCertificate(),
                new BaseSubscriber<PracticingCertificateModel>(PracticingCertificateViewModel.this, false) {
                    @Override
                    public void onNext(@NonNull PracticingCertificateModel model) {
                        certificateModel.setValue(model);
                    }
                });
    }
}
