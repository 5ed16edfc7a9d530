/*
 * Fetches signed patients from the API and passes each returned list to the view. A keyword search
 * asks for 20 entries from offset 0, while paging asks for the offset and limit it was given. Each
 * request runs through subscribeRequest with a BaseSubscriber tied to this presenter, and results
 * arrive in onNext.
 */
package com.galdalix.expert.healthRecord.presenter;

import com.common.base.base.base.BasePresenter;
import com.common.base.model.doctorShow.SignedPatientInfo;
import com.common.base.rest.BaseSubscriber;

import app.doctor.signed.SignedPatientContract;

import java.util.List;

public class SignedPatientListPresenter extends BasePresenter<SignedPatientContract.View> implements SignedPatientContract.Presenter {

    private boolean selectable;

    @Override
    public void searchPatients(String keyword, int queryStatus, int patientSearchType) {
        subscribeRequest(createApi().listHomePatients(keyword, 0, 20), new BaseSubscriber<List<SignedPatientInfo>>(this) {
            @Override
            public void onNext(List<SignedPatientInfo> list) {
                // The search result is reported to the view as offset 0 with Integer.MAX_VALUE as
                // the limit.
                SignedPatientListPresenter.this.view.appendPatients(list, 0, Integer.MAX_VALUE);
            }
        });
    }

    @Override
    public void setLoading(boolean loading) {
        this.selectable = loading;
    }

    @Override
    public void updatePageState(final int offset, final int limit) {
        subscribeRequest(createApi().listHomePatientsPaged(offset, limit), new BaseSubscriber<List<SignedPatientInfo>>(this) {
            @Override
            public void onNext(List<SignedPatientInfo> list) {
                // offset and limit are captured when the request starts, so the view is told which
                // page this list answers.
                SignedPatientListPresenter.this.view.showPatients(list, offset, limit);
            }
        });
    }
}
