package com.galdalix.expert.healthRecord.presenter;

import com.common.base.base.base.BasePresenter;
import com.common.base.model.doctorShow.SignedPatientInfo;
import com.common.base.rest.BaseSubscriber;

import app.doctor.signed.SignedPatientContract;

import java.util.List;

public class SignedPatientListPresenter extends BasePresenter<SignedPatientContract.View> implements SignedPatientContract.Presenter {

    private boolean selectable;

    @Override
    public void searchPatients(String str, int i, int i2) {
        // The request always starts at offset 0 with at most 20 items, and the view is told offset
        // 0 with a limit of Integer.MAX_VALUE.
        subscribeRequest(createApi().listHomePatients(str, 0, 20), new BaseSubscriber<List<SignedPatientInfo>>(this) {
            @Override
            public void onNext(List<SignedPatientInfo> list) {
                SignedPatientListPresenter.this.view.appendPatients(list, 0, Integer.MAX_VALUE);
            }
        });
    }

    @Override
    public void setLoading(boolean z) {
        this.selectable = z;
    }

    @Override
    public void updatePageState(final int i, final int i2) {
        // The page values are final so the callback hands showPatients the same values this
        // request used.
        subscribeRequest(createApi().listHomePatientsPaged(i, i2), new BaseSubscriber<List<SignedPatientInfo>>(this) {
            @Override
            public void onNext(List<SignedPatientInfo> list) {
                SignedPatientListPresenter.this.view.showPatients(list, i, i2);
            }
        });
    }
}
