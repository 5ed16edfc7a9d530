/*
 * Saves an edited case and converts a case into an inquiry. The save path first strips spm and old
 * drug and treatment data from the body, then shows the returned CaseDetail. The convert path
 * shows the returned InquiriesShow.
 */
package com.galdalix.expert.cases.presenter;

import com.common.base.base.base.BasePresenter;
import com.common.base.model.cases.CaseDetail;
import com.common.base.model.cases.WriteCaseV3;
import com.common.base.model.inquiry.InquiriesShow;
import com.common.base.rest.BaseSubscriber;

import app.cases.contract.CaseEditContract;

public class WriteCasePresenter2 extends BasePresenter<CaseEditContract.CaseEditView> implements CaseEditContract.CaseEditPresenter {

    @Override
    public void saveCase(WriteCaseV3 body, String caseId, String spm) {
        body.spm = null;//清空spm
        // Both steps change the caller's body object in place before it is sent, so the caller
        // sees these changes after the call as well.
        body.clearOldDrugAndTreatment();
        subscribeRequestWithMapper(createApi().writeCaseV3(body, caseId), new BaseSubscriber<CaseDetail>(this) {
            @Override
            public void onNext(CaseDetail detail) {
                view.showCaseDetail(detail);
            }
        }, WriteCasePresenter2::showWriteCaseError);
    }

    @Override
    public void updateCase(String caseId, WriteCaseV3 body) {
        // The body goes out as given, without the spm and drug cleanup that saveCase does.
        subscribeRequest(createApi().transformInquiry(caseId, body), new BaseSubscriber<InquiriesShow>(this) {
            @Override
            public void onNext(InquiriesShow res) {
                view.showInquiry(res);
            }
        });
    }

    private static void showWriteCaseError(String msg) {
    }
}
