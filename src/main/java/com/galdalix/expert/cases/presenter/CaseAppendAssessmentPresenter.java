/*
 * Drives a case assessment screen by sending one request per view action and reporting each result
 * back through the bound view. A case detail is either used directly or fetched by id, and in both
 * cases CaseItemIndexer applies a template before the view shows it. A submitted assessment is
 * also written onto the newest distribution diary, and the case is announced as changed. The case
 * user list becomes a map keyed by account code. No state is shared between methods, so they can
 * be called in any order.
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

import app.cases.contract.CaseAssessmentContract;

public class CaseAppendAssessmentPresenter extends BasePresenter<CaseAssessmentContract.CaseAssessmentView>
        implements CaseAssessmentContract.CaseAssessmentPresenter {

    private Long pendingId;

    private long lastUpdateTime;
    private long timeoutMillis = 10000;

    @Override
    public void submitCase(CaseDetail caseDetail, String caseId, boolean medBrainBlue) {
        // A detail the caller already holds skips the network. The same template step runs on a
        // fetched detail, so the view gets the same shape either way.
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
                // This runs only after the server accepts the assessment, and it changes the
                // caller's list in place by setting assessments on its last element. The list must
                // not be empty: with size 0, get(-1) throws IndexOutOfBoundsException.
                DistributionDiaries latest = distributionDiaries.get(distributionDiaries.size() - 1);
                AnswerAssessments assessments = new AnswerAssessments();
                assessments.setAcceptAnswer(body.acceptAnswer);
                assessments.setAssessment(body.assessment);
                latest.setAssessments(assessments);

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
        }, CaseAppendAssessmentPresenter::showAssessmentError);
    }

    private static void showAssessmentError(String msg) {
    }

    @Override
    public void saveScore(String caseId, int score) {
        subscribeRequest(createApi().listCaseUsers(caseId, score), new BaseSubscriber<List<AccountInfo>>(this, false) {
            @Override
            public void onComplete() {
                // The base completion handling runs first, then the view is told the refresh
                // finished, whether or not any accounts arrived.
                super.onComplete();
                view.onRefreshDone();
            }

            @Override
            public void onNext(List<AccountInfo> accounts) {
                // An empty or null list gives the view null rather than an empty map. Duplicate
                // account codes keep the later entry, so two accounts coded A leave only the
                // second one.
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
