/*
 * Keeps doctor disease data in step with the server. One path posts a disease key, then copies the
 * returned doctor fields into the locally cached account and saves it through UserInfoManager. The
 * other path loads a page of diseases. Only the most recent of overlapping page loads reaches the
 * view, decided by the requestSeq counter.
 */
package com.galdalix.expert.cases.presenter;

import com.common.base.base.base.BasePresenter;
import com.common.base.model.AccountInfo;
import com.common.base.model.UserInfoByRolesModel;
import com.common.base.model.doctor.SkilledDiseasePostBody;
import com.common.base.model.medicalScience.Disease;
import com.common.base.rest.BaseSubscriber;
import com.common.base.util.userInfo.UserInfoManager;

import java.util.List;

import app.cases.contract.DiseaseContract;

public class DoctorDiseasePresenter extends BasePresenter<DiseaseContract.DiseaseView> implements DiseaseContract.DiseasePresenter {

    /**
     * Bumped once per loadDiseases call and compared in its callback. searchDisease never touches
     * it.
     */
    private int requestSeq;

    @Override
    public void searchDisease(String key) {

        SkilledDiseasePostBody postBody = new SkilledDiseasePostBody(key);
        subscribeRequest(createApi().updateDoctorDisease(postBody), new BaseSubscriber<UserInfoByRolesModel.DoctorInfo>(this) {
            @Override
            public void onNext(UserInfoByRolesModel.DoctorInfo doctorInfo) {
                // The empty state is signalled for every reply, including a null one, before the
                // cache update is attempted.
                view.onEmptyState();
                if (doctorInfo != null) {

                    // Only these nine fields are overwritten, and every other cached field keeps
                    // its value. If no account or no doctorInfoResVo is cached, the reply is
                    // dropped and nothing is saved.
                    AccountInfo accountInfo = UserInfoManager.getInstance().getAccountInfo();
                    if (accountInfo != null) {
                        if (accountInfo.doctorInfoResVo != null) {
                            accountInfo.doctorInfoResVo.department = doctorInfo.department;
                            accountInfo.doctorInfoResVo.disease = doctorInfo.disease;
                            accountInfo.doctorInfoResVo.domain = doctorInfo.domain;
                            accountInfo.doctorInfoResVo.hospital = doctorInfo.hospital;
                            accountInfo.doctorInfoResVo.hospitalName = doctorInfo.hospitalName;
                            accountInfo.doctorInfoResVo.level = doctorInfo.level;
                            accountInfo.doctorInfoResVo.tags = doctorInfo.tags;
                            accountInfo.doctorInfoResVo.medicalSubject = doctorInfo.medicalSubject;
                            accountInfo.doctorInfoResVo.positional = doctorInfo.positional;

                            UserInfoManager.getInstance().saveAccountInfo(accountInfo);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void loadDiseases(String key, int page, int size) {

        // only the newest request may deliver its result
        int seq = ++requestSeq;
        subscribeRequest(createApi().listDiseases(key, page, size), new BaseSubscriber<List<Disease>>(this, false) {
            @Override
            public void onNext(List<Disease> diseases) {
                // Example: calls A and B set requestSeq to 1 and then 2. If A's reply comes in
                // after B was sent, 2 does not equal 1, so A's list is discarded and only B's
                // reaches showDiseases.
                if (requestSeq == seq) {
                    view.showDiseases(diseases);
                }
            }
        });
    }
}
