/*
 * Backs the case detail assessment screen, and each method starts its own request and answers only
 * through the view. A case detail comes from the caller or from getCaseDetail, and CaseItemIndexer
 * templates it before it is shown. After a successful assessment submit, the result is recorded on
 * the last diary entry and CertifyBusiness is notified. The remaining methods send a diagnosis,
 * map case users by account code, or list append reports. No call order is required.
 */
package com.galdalix.expert.cases.presenter;

import com.common.base.base.base.BasePresenter;
import com.common.base.model.AccountInfo;
import com.common.base.model.cases.AnswerAssessments;
import com.common.base.model.cases.AssessmentBody;
import com.common.base.model.cases.CaseAppendReportFromSingleInterface;
import com.common.base.model.cases.CaseDetail;
import com.common.base.model.cases.DistributionDiaries;
import com.common.base.model.doctor.Diagnosis;
import com.common.base.rest.BaseSubscriber;
import com.common.base.util.business.CertifyBusiness;
import com.galdalix.expert.cases.utils.CaseItemIndexer;

import java.util.HashMap;
import java.util.List;

import app.cases.contract.CaseDetailContract;

public class CaseDetailAssessmentPresenter extends BasePresenter<CaseDetailContract.CaseDetailView> implements CaseDetailContract.CaseDetailPresenter {

    private Long pendingId;

    private long lastUpdateTime;
    private long timeoutMillis = 10000;

    @Override
    public void submitCase(CaseDetail caseDetail, String caseId, boolean medBrainBlue) {
        // When a detail is supplied no request is made. Both branches run applyTemplate with the
        // same medBrainBlue flag before showCaseDetail.
        if (caseDetail != null) {

            CaseItemIndexer.applyTemplate(caseDetail, medBrainBlue);

            view.showCaseDetail(caseDetail);
        } else {
            subscribeRequest(createApi().getCaseDetail(caseId), new BaseSubscriber<CaseDetail>(this) {
                @Override
                public void onNext(CaseDetail caseDetail) {
                    CaseItemIndexer.applyTemplate(caseDetail, medBrainBlue);
                    view.showCaseDetail(caseDetail);
                }
            });
        }
    }

    @Override
    public void submitAssessment(String caseId, AssessmentBody body, List<DistributionDiaries> distributionDiaries) {
        subscribeRequest(createApi().submitCaseAssessment(caseId, body), new BaseSubscriber<Object>(this) {
            @Override
            public void onNext(Object res) {
                // The caller's list is changed in place by giving its last entry a new
                // AnswerAssessments with the submitted acceptAnswer and assessment. An empty list
                // makes get(-1) throw IndexOutOfBoundsException.
                DistributionDiaries latest = distributionDiaries.get(distributionDiaries.size() - 1);
                AnswerAssessments assessments = new AnswerAssessments();
                assessments.setAcceptAnswer(body.acceptAnswer);
                assessments.setAssessment(body.assessment);
                latest.setAssessments(assessments);

                // Change notification goes out only after the local diary is updated and before
                // the view hears onSaveDone.
                CertifyBusiness.notifyCaseChanged(caseId);

                view.onSaveDone();
            }
        });
    }

    @Override
    public void addDiagnosis(String caseId, Diagnosis diagnosis) {
        subscribeRequestWithMapper(createApi().diagnoseAndDistributeCase(caseId, diagnosis), new BaseSubscriber<Object>(this) {
            @Override
            public void onNext(Object res) {
                view.showEmptyState();
            }
        }, CaseDetailAssessmentPresenter::showAssessmentError);
    }

    private static void showAssessmentError(String msg) {
    }

    @Override
    public void saveScore(String caseId, int score) {
        subscribeRequest(createApi().listCaseUsers(caseId, score), new BaseSubscriber<List<AccountInfo>>(this, false) {
            @Override
            public void onComplete() {
                // onRefreshDone follows the base completion handling on every completed stream,
                // including one that delivered no accounts.
                super.onComplete();
                view.onRefreshDone();
            }

            @Override
            public void onNext(List<AccountInfo> accounts) {
                // The view gets null for a null or empty list, otherwise a map keyed by
                // accountCode in which a repeated code keeps the last account read.
                HashMap<String, AccountInfo> map = null;
                if (accounts != null && accounts.size() > 0) {
                    map = new HashMap<>();
                    for (AccountInfo accountInfo : accounts) {
                        map.put(accountInfo.accountCode, accountInfo);
                    }
                }

                view.showAccounts(map);
            }
        });
    }

    @Override
    public void deleteCase(String caseId) {
        subscribeRequest(createApi().listCaseAppendReports(caseId), new BaseSubscriber<List<CaseAppendReportFromSingleInterface>>(this, false) { // caseAppendReports
            @Override
            public void onNext(List<CaseAppendReportFromSingleInterface> distributionDiaries) {
                view.showAppendReports(distributionDiaries);
            }
        });
    }
}
