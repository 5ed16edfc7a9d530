/*
 * Drives the expert case-append screen: each contract method sends one request built by
 * createApi() through subscribeRequest or subscribeRequestWithMapper and passes the result to one
 * view callback. The diagnosis and backlog calls pass an error mapper whose empty body discards
 * the error message, so on those calls only the success path reaches the view. After a successful
 * assessment or append, CertifyBusiness.notifyCaseChanged is called with the case id before the
 * view is told. submitCase skips the network when the caller already holds a CaseDetail, and both
 * of its paths run CaseItemIndexer.applyTemplate before display. Each request keeps only what its
 * own subscriber captures, so the methods do not depend on being called in any order.
 */
package com.galdalix.expert.cases.presenter;

import app.cases.contract.CaseAppendLiteContract;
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
import com.common.base.model.doctor.Diagnosis;
import com.common.base.rest.BaseSubscriber;
import com.common.base.util.business.CertifyBusiness;
import com.galdalix.expert.cases.utils.CaseItemIndexer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ExpertCasePresenter extends BasePresenter<CaseAppendLiteContract.CaseAppendLiteView> implements CaseAppendLiteContract.CaseAppendLitePresenter {

    private long             requestTimeoutMillis = 10 * 1000L;
    private long             lastRequestId;
    private Long             pendingAppendId;

    /**
     * Error mapper passed by removeBacklog; the empty body drops the message.
     */
    private static void ignoreBacklogError(String msg) {
    }

    /**
     * Error mapper passed by saveDiagnosis; like the other mappers here, it discards the message.
     */
    private static void ignoreDiagnosisQueryError(String msg) {
    }

    /**
     * Error mapper passed by addDiagnosis.
     */
    private static void ignoreDiagnosisSaveError(String msg) {
    }

    /**
     * Error mapper passed by updateDiagnosis.
     */
    private static void ignoreDiagnosisUpdateError(String msg) {
    }


    @Override
    public void saveDiagnosis(String appendId, Diagnosis diagnosis) {
        // Uses the same diagnoseAndDistributeCase endpoint as addDiagnosis; the two differ only in
        // the view callback and the error mapper.
        subscribeRequestWithMapper(createApi().diagnoseAndDistributeCase(appendId, diagnosis), new BaseSubscriber<Object>(this) {
            @Override
            public void onNext(Object diagnosisV0All) {
                // The response body is ignored; a success only switches the view to its empty
                // state.
                view.showEmptyState();
            }
        }, error -> ignoreDiagnosisQueryError(error));
    }

    @Override
    public void saveNote(String appendId, String note) {
        subscribeRequest(createApi().saveNote(appendId, note), new BaseSubscriber<String>(this) {
            @Override
            public void onNext(String message) {
                view.showNote(message);
            }
        });
    }

    @Override
    public void saveScore(String appendId, int score) {
        subscribeRequest(createApi().listCaseUsers(appendId, score), new BaseSubscriber<List<AccountInfo>>(this, false) {
            @Override
            public void onComplete() {
                // super.onComplete runs before the view is told the submit is done.
                super.onComplete();
                view.onSubmitDone();
            }

            @Override
            public void onNext(List<AccountInfo> accountInfosList) {
                // Indexes users by accountCode so the view can look them up by code. A null or
                // empty response leaves the map null rather than empty, so showAccounts must
                // accept null. If two entries share an accountCode, the later one replaces the
                // earlier: [A:x, A:y] yields {A:y}.
                HashMap<String, AccountInfo> accountInfos = null;
                if (null != accountInfosList && accountInfosList.size() > 0) {
                    accountInfos = new HashMap<>();
                    for (AccountInfo accountInfo : accountInfosList) {
                        accountInfos.put(accountInfo.accountCode, accountInfo);
                    }
                }
                view.showAccounts(accountInfos);
            }
        });
    }

    @Override
    public void deleteAppend(String fastAppendId) {
        subscribeRequest(createApi().listCaseAppendReports(fastAppendId), new BaseSubscriber<List<CaseAppendReportFromSingleInterface>>(this, false) {
            @Override
            public void onNext(List<CaseAppendReportFromSingleInterface> caseAppendReportFromSingleInterfaces) {
                view.showAppendReports(caseAppendReportFromSingleInterfaces);
            }
        });
    }

    @Override
    public void submitAssessment(String caseId, AssessmentBody body, List<DistributionDiaries> diaryList) {
        subscribeRequest(createApi().submitCaseAssessment(caseId, body), new BaseSubscriber<Object>(this) {
            @Override
            public void onNext(Object resultBoolean) {
                // Attaches the submitted assessment to the last diary entry in place, so the
                // caller's list reflects it without a reload. diaryList must be non-empty, because
                // get(size - 1) on an empty list throws inside onNext.
                DistributionDiaries distributionDiaries = diaryList.get(diaryList.size() - 1);
                AnswerAssessments answerAssessments = new AnswerAssessments();
                answerAssessments.setAcceptAnswer(body.acceptAnswer);
                answerAssessments.setAssessment(body.assessment);
                distributionDiaries.setAssessments(answerAssessments);
                // The rest of the app is told the case changed before the view is told the save is
                // done.
                CertifyBusiness.notifyCaseChanged(caseId);
                view.onSaveDone();
            }
        });
    }

    @Override
    public void submitCase(CaseDetail caseDetailNeedPosition, String caseId, boolean isExpertAppend) {
        // A detail the caller already holds is indexed and shown at once with no request;
        // otherwise it is fetched by caseId. Both paths run applyTemplate with the same
        // isExpertAppend flag before showCaseDetail.
        if (null != caseDetailNeedPosition) {
            CaseItemIndexer.applyTemplate(caseDetailNeedPosition, isExpertAppend);
            view.showCaseDetail(caseDetailNeedPosition);
        } else {
            subscribeRequest(createApi().getCaseDetail(caseId), new BaseSubscriber<CaseDetail>(this) {
                @Override
                public void onNext(CaseDetail cases) {
                    CaseItemIndexer.applyTemplate(cases, isExpertAppend);
                    view.showCaseDetail(cases);
                }
            });
        }
    }

    @Override
    public void loadAppend(String appendId) {
        subscribeRequest(createApi().listBacklogApplicantDetails(appendId), new BaseSubscriber<List<BackLogs>>(this) {
            @Override
            public void onNext(List<BackLogs> backLogs) {
                // Copies the response into a new list so the view gets its own instance; the
                // ArrayList copy constructor needs a non-null response.
                List<BackLogs> backLogsList = new ArrayList<>(backLogs);
                view.showPendingBacklogs(backLogsList);
            }

        });
    }

    @Override
    public void submitAppend(AppendBody body) {
        subscribeRequest(createApi().appendCase(body), new BaseSubscriber<AppendInfo>(this) {
            @Override
            public void onNext(AppendInfo appendInfoModel) {
                // The case id comes from the request body, since AppendInfo is only forwarded to
                // the view.
                CertifyBusiness.notifyCaseChanged(body.caseId);
                view.showAppendInfo(appendInfoModel);
            }
        });
    }

    @Override
    public void removeBacklog(Backlog backlog) {
        subscribeRequestWithMapper(createApi().submitBacklog(backlog), new BaseSubscriber<Boolean>(this) {
            @Override
            public void onNext(Boolean b) {
                // The view gets the backlog that was sent, not data from the response. The Boolean
                // result is not checked, so false is handled the same as true.
                view.showBacklog(backlog);
            }
        }, error -> ignoreBacklogError(error));
    }

    @Override
    public void updateDiagnosis(String appendId, Diagnosis diagnosis) {
        subscribeRequestWithMapper(createApi().updateDiagnosis(appendId, diagnosis), new BaseSubscriber<Object>(this) {
            @Override
            public void onNext(Object diagnosisV0All) {
                // The view receives the caller's diagnosis object; the server response is ignored.
                view.showUpdatedDiagnosis(diagnosis);
            }
        }, error -> ignoreDiagnosisUpdateError(error));
    }

    @Override
    public void loadBacklogs(String caseId) {
        subscribeRequest(createApi().getBacklogAppendDetail(caseId), new BaseSubscriber<List<BackLogs>>(this) {
            @Override
            public void onNext(List<BackLogs> backLogs) {
                view.showBacklogs(backLogs);
            }
        });
    }

    @Override
    public void loadAll() {
        subscribeRequest(createApi().isP2pDistributeCaseEnabled(), new BaseSubscriber<Boolean>(this) {
            @Override
            public void onNext(Boolean aBoolean) {
                view.showFlag(aBoolean);
            }
        });
    }

    @Override
    public void addDiagnosis(String appendId, Diagnosis diagnosis) {
        subscribeRequestWithMapper(createApi().diagnoseAndDistributeCase(appendId, diagnosis), new BaseSubscriber<Object>(this) {
            @Override
            public void onNext(Object diagnosisV0All) {
                // As in updateDiagnosis, the caller's diagnosis is shown and the response is
                // ignored.
                view.showDiagnosis(diagnosis);
            }
        }, error -> ignoreDiagnosisSaveError(error));
    }

}
