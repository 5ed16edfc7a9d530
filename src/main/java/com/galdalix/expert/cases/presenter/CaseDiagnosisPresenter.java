/*
 * Presenter for the case append and diagnosis screen. Each public method issues one request
 * through createApi(), subscribes to it with a BaseSubscriber bound to this presenter, and
 * forwards the result to the view from onNext. No state is shared between calls; a few methods
 * reshape the result or write it back into caller objects before the view is notified. Four write
 * calls go through subscribeRequestWithMapper with a static String handler. submitAssessment and
 * submitAppend also mark the case as updated through CertifyBusiness before notifying the view.
 */
package com.galdalix.expert.cases.presenter;

import com.common.base.base.base.BasePresenter;
import com.common.base.model.AccountInfo;
import com.common.base.model.cases.AnswerAssessments;
import com.common.base.model.cases.AppendBody;
import com.common.base.model.cases.AppendInfo;
import com.common.base.model.cases.AssessmentBody;
import com.common.base.model.cases.BackLogs;
import com.common.base.model.cases.Backlog;
import com.common.base.model.cases.CaseAppendReportFromSingleInterface;
import com.common.base.model.cases.CaseDetail;
import com.common.base.model.cases.DistributionDiaries;
import com.common.base.model.cases.MedBrainElementCountBean;
import com.common.base.model.doctor.Diagnosis;
import com.common.base.rest.BaseSubscriber;
import com.common.base.util.business.CertifyBusiness;
import com.galdalix.expert.cases.utils.CaseItemIndexer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.cases.contract.CaseAppendDraftContract;

public class CaseDiagnosisPresenter extends BasePresenter<CaseAppendDraftContract.CaseAppendDraftView> implements CaseAppendDraftContract.CaseAppendDraftPresenter {
    private Long caseId;

    private long lastRequestTime;

    private long requestTimeout = 10 * 1000;

    @Override
    public void saveDiagnosis(String caseId, Diagnosis payload) {
        // Sends the diagnosis with diagnoseAndDistributeCase. Success only switches the view to
        // its empty state and ignores the response body; addDiagnosis uses the same request but
        // shows the payload instead.
        final BaseSubscriber<Object> subscriber = new BaseSubscriber<Object>(this) {
            @Override
            public void onNext(Object integer) {
                view.showEmptyState();
            }
        };
        subscribeRequestWithMapper(createApi().diagnoseAndDistributeCase(caseId, payload),
                subscriber,
                CaseDiagnosisPresenter::showDiagnosisError);
    }

    @Override
    public void saveNote(String caseId, String noteType) {
        BaseSubscriber<String> subscriber = new BaseSubscriber<String>(this) {
            @Override
            public void onNext(String caseNote) {
                view.showNote(caseNote);
            }
        };
        subscribeRequest(createApi().saveNote(caseId, noteType), subscriber);
    }

    @Override
    public void saveScore(String caseId, int score) {
        // Requests listCaseUsers for the case and score. The view gets the users keyed by
        // accountCode, then onSubmitDone once the stream completes.
        BaseSubscriber<List<AccountInfo>> s = new BaseSubscriber<List<AccountInfo>>(this,false) {
            @Override
            public void onComplete() {
                super.onComplete();
                view.onSubmitDone();
            }

            @Override
            public void onNext(List<AccountInfo> accountInfos) {

                // Stays null when the response is null or empty, so showAccounts must accept null.
                // Duplicate accountCode values keep the last entry: codes [a, b, a] give a
                // two-entry map holding the second a.
                HashMap<String, AccountInfo> list = null;
                if (accountInfos != null && accountInfos.size() > 0) {
                    list = new HashMap<>();
                    for (AccountInfo accountInfo : accountInfos) {
                        list.put(accountInfo.accountCode, accountInfo);
                    }
                }

                view.showAccounts(list);

            }
        };

        subscribeRequest(createApi().listCaseUsers(caseId, score), s);
    }

    @Override
    public void deleteAppend(String caseId) {
        // Fetches the case's append reports and hands the list to the view unchanged.
        BaseSubscriber<List<CaseAppendReportFromSingleInterface>> subscriber = new BaseSubscriber<List<CaseAppendReportFromSingleInterface>>(this,false) {
            @Override
            public void onNext(List<CaseAppendReportFromSingleInterface> list) {
                view.showAppendReports(list);
            }
        };
        subscribeRequest(createApi().listCaseAppendReports(caseId), subscriber);
    }

    @Override
    public void submitAssessment(final String id, final AssessmentBody payload, final List<DistributionDiaries> diaryList) {

        // The success handler mutates the caller's diary list rather than reading the response.
        BaseSubscriber subscriber = new BaseSubscriber<Object>(this) {
            @Override
            public void onNext(Object o) {
                // Takes the last diary, so diaryList must be non-empty; with an empty list get(-1)
                // throws IndexOutOfBoundsException. The submitted acceptAnswer and assessment are
                // copied into it, so the local list matches what was sent without a reload.
                DistributionDiaries distributionDiaries = diaryList.get(diaryList.size() - 1);
                AnswerAssessments answerAssessments = new AnswerAssessments();
                answerAssessments.setAcceptAnswer(payload.acceptAnswer);
                answerAssessments.setAssessment(payload.assessment);
                distributionDiaries.setAssessments(answerAssessments);
                // Flags the case as changed before the view reacts to the save.
                CertifyBusiness.markCaseUpdated(id);
                view.onSaveDone();
            }
        };
        subscribeRequest(createApi().submitCaseAssessment(id, payload), subscriber);
    }

    @Override
    public void submitCase(CaseDetail caseDetail, String id, boolean withLesion) {
        // A caller-supplied detail is templated and shown at once with no request; only a null
        // detail triggers getCaseDetail(id). Both paths apply CaseItemIndexer.applyTemplate with
        // the same withLesion flag before showCaseDetail.
        if (caseDetail != null) {
            CaseItemIndexer.applyTemplate(caseDetail, withLesion);

            view.showCaseDetail(caseDetail);
        } else {
            BaseSubscriber<CaseDetail> subscriber = new BaseSubscriber<CaseDetail>(this) {
                @Override
                public void onNext(CaseDetail caseDetail) {
                    CaseItemIndexer.applyTemplate(caseDetail, withLesion);

                    view.showCaseDetail(caseDetail);
                }
            };

            subscribeRequest(createApi().getCaseDetail(id), subscriber);
        }
    }

    @Override
    public void loadAppend(String caseId) {
        BaseSubscriber<List<BackLogs>> subscriber = new BaseSubscriber<List<BackLogs>>(this) {
            @Override
            public void onNext(List<BackLogs> backLogs) {
                // Copies the response into a new ArrayList before passing it on; a null response
                // makes the ArrayList constructor throw NullPointerException.
                ArrayList<BackLogs> carriedDiagnoseDataList = new ArrayList<>(backLogs);
                view.showPendingBacklogs(carriedDiagnoseDataList);
            }
        };
        subscribeRequest(createApi().listBacklogApplicantDetails(caseId), subscriber);
    }

    @Override
    public void submitAppend(final AppendBody body) {
        BaseSubscriber<AppendInfo> subscriber = new BaseSubscriber<AppendInfo>(this) {
            @Override
            public void onNext(AppendInfo info) {
                // Flags the case as updated using the caseId carried in the request body, not a
                // response field.
                CertifyBusiness.markCaseUpdated(body.caseId);
                view.showAppendInfo(info);
            }
        };
        subscribeRequest(createApi().appendCase(body), subscriber);
    }

    @Override
    public void removeBacklog(final Backlog backlog) {
        // On success the view receives the backlog that was submitted, not the Boolean returned by
        // submitBacklog.
        subscribeRequestWithMapper(createApi().submitBacklog(backlog),
                new BaseSubscriber<Boolean>(this) {
                    @Override
                    public void onNext(Boolean flag) {
                        view.showBacklog(backlog);
                    }
                },
                CaseDiagnosisPresenter::showSubmitError);
    }

    @Override
    public void updateDiagnosis(String caseId, Diagnosis payload) {
        BaseSubscriber<Object> subscriber = new BaseSubscriber<Object>(this) {
            @Override
            public void onNext(Object o) {
                // Shows the payload that was sent, not the server response.
                view.showUpdatedDiagnosis(payload);
            }
        };
        subscribeRequestWithMapper(createApi().updateDiagnosis(caseId, payload),
                subscriber,
                CaseDiagnosisPresenter::showUpdateError);

    }

    @Override
    public void updateNote(String caseId, String noteType) {
        BaseSubscriber<MedBrainElementCountBean> subscriber = new BaseSubscriber<MedBrainElementCountBean>(this,false) {
            @Override
            public void onNext(MedBrainElementCountBean s) {
                view.showElementCount(s);
            }
        };
        // Counts MedBrainElement types for the case and note type and passes the count bean to the
        // view.
        subscribeRequest(createApi().countMedBrainElementTypes(caseId, noteType), subscriber);
    }

    @Override
    public void loadBacklogs(String caseId) {
        BaseSubscriber<List<BackLogs>> subscriber = new BaseSubscriber<List<BackLogs>>(this) {
            @Override
            public void onNext(List<BackLogs> backLogs) {
                view.showBacklogs(backLogs);
            }
        };
        subscribeRequest(createApi().getBacklogAppendDetail(caseId), subscriber);

    }

    @Override
    public void loadAll() {
        BaseSubscriber<Boolean> subscriber = new BaseSubscriber<Boolean>(this) {
            @Override
            public void onNext(Boolean flag) {
                view.showFlag(flag);
            }
        };
        // Asks the server for the isP2pDistributeCaseEnabled flag and passes it to the view.
        subscribeRequest(createApi().isP2pDistributeCaseEnabled(), subscriber);

    }

    @Override
    public void addDiagnosis(String caseId, Diagnosis payload) {
        BaseSubscriber<Object> subscriber = new BaseSubscriber<Object>(this) {
            @Override
            public void onNext(Object o) {
                view.showDiagnosis(payload);
            }
        };
        // Same request as saveDiagnosis, but success shows the submitted payload and failures go
        // to showReferralError.
        subscribeRequestWithMapper(createApi().diagnoseAndDistributeCase(caseId, payload),
                subscriber,
                CaseDiagnosisPresenter::showReferralError);


    }

    private static void showUpdateError(String msg) {
    }

    private static void showDiagnosisError(String msg) {
    }

    private static void showReferralError(String msg) {
    }

    private static void showSubmitError(String msg) {
    }
}
