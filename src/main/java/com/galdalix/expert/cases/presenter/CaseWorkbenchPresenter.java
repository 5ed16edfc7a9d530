/*
 * Serves the case append workbench, where every view action maps to one API call whose result goes
 * straight to a matching view method. It fetches a distribution flag, note and element counts,
 * backlogs, case details, append reports and case users. It also submits assessments, backlogs,
 * diagnoses and appends. Case changes are announced through CertifyBusiness after a successful
 * assessment or append. Calls through subscribeRequestWithMapper also pass a static String
 * handler. Methods share no state, so they are independent of one another.
 */
package com.galdalix.expert.cases.presenter;

import com.common.base.base.base.BasePresenter;
import com.common.base.model.AccountInfo;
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
import com.galbetra.android.lib.util.LogUtils;
import com.galdalix.expert.cases.utils.CaseItemIndexer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.cases.contract.CaseAppendContract;

public class CaseWorkbenchPresenter extends BasePresenter<CaseAppendContract.CaseAppendView> implements CaseAppendContract.CaseAppendPresenter {

    private Long pendingId;

    private long lastUpdateTime;
    private long timeoutMillis = 10000L;

    @Override
    public void loadAll() {
        // Asks the server whether peer-to-peer case distribution is on and passes the Boolean to
        // the view unchanged.
        subscribeRequest(createApi().isP2pDistributeCaseEnabled(), new BaseSubscriber<Boolean>(this) {
            @Override
            public void onNext(Boolean res) {
                view.showFlag(res);
            }
        });
    }

    @Override
    public void saveNote(String appendReportId, String note) {
        subscribeRequest(createApi().saveNote(appendReportId, note), new BaseSubscriber<String>(this) {
            @Override
            public void onNext(String res) {
                view.showNote(res);
            }
        });
    }

    @Override
    public void updateNote(String appendReportId, String note) {
        // The note text is sent along with the report id, and the returned element counts go to
        // showElementCount.
        subscribeRequest(createApi().countMedBrainElementTypes(appendReportId, note), new BaseSubscriber<MedBrainElementCountBean>(this, false) {
            @Override
            public void onNext(MedBrainElementCountBean res) {
                view.showElementCount(res);
            }
        });
    }

    @Override
    public void submitAssessment(String appendReportId, AssessmentBody body, List<DistributionDiaries> distributionDiaries) {
        subscribeRequest(createApi().submitCaseAssessment(appendReportId, body), new BaseSubscriber<Object>(this) {
            @Override
            public void onNext(Object res) {
                // Only the change notification and onSaveDone run on success. The diary list
                // passed in is left untouched here.
                CertifyBusiness.notifyCaseChanged(appendReportId);

                view.onSaveDone();
            }
        });
    }

    @Override
    public void loadAppend(String appendId) {
        subscribeRequest(createApi().listBacklogApplicantDetails(appendId), new BaseSubscriber<List<BackLogs>>(this) {
            @Override
            public void onNext(List<BackLogs> backLogs) {
                // The list is copied into a fresh ArrayList before it reaches the view. A null
                // response would make this constructor throw NullPointerException.
                ArrayList<BackLogs> temp = new ArrayList<>(backLogs);
                view.showPendingBacklogs(temp);
            }
        });
    }

    @Override
    public void loadBacklogs(String appendReportId) {
        subscribeRequest(createApi().getBacklogAppendDetail(appendReportId), new BaseSubscriber<List<BackLogs>>(this) {
            @Override
            public void onNext(List<BackLogs> backLogs) {
                view.showBacklogs(backLogs);
            }
        });
    }

    @Override
    public void submitCase(CaseDetail caseDetail, String caseId, boolean medBrainBlue) {
        if (caseDetail != null) {

            CaseItemIndexer.applyTemplate(caseDetail, medBrainBlue);

            // Writes this presenter and its current view to the debug log under case_log just
            // before the view is used.
            LogUtils.d("case_log", this + "-crash--" + view);
            view.showCaseDetail(caseDetail);
        } else {
            // Without a detail in hand, the case is fetched by id and templated before it is
            // shown, just as a supplied one would be.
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
    public void removeBacklog(Backlog backlog) {
        subscribeRequestWithMapper(createApi().submitBacklog(backlog), new BaseSubscriber<Boolean>(this) {
            @Override
            public void onNext(Boolean res) {
                // The view receives the backlog object that was submitted, not anything from the
                // Boolean reply, whose value is ignored.
                view.showBacklog(backlog);
            }
        }, CaseWorkbenchPresenter::showBacklogSaveError);
    }

    @Override
    public void deleteAppend(String appendId) {
        subscribeRequest(createApi().listCaseAppendReports(appendId), new BaseSubscriber<List<CaseAppendReportFromSingleInterface>>(this, false) {
            @Override
            public void onNext(List<CaseAppendReportFromSingleInterface> res) {
                view.showAppendReports(res);
            }
        });
    }

    @Override
    public void addDiagnosis(String appendId, Diagnosis diagnosis) {
        subscribeRequestWithMapper(createApi().diagnoseAndDistributeCase(appendId, diagnosis), new BaseSubscriber<Object>(this) {
            @Override
            public void onNext(Object res) {
                // The same diagnoseAndDistributeCase call is used by saveDiagnosis. This method
                // echoes the submitted diagnosis to the view, while saveDiagnosis shows the empty
                // state instead.
                view.showDiagnosis(diagnosis);
            }
        }, CaseWorkbenchPresenter::showDiagnosisError);
    }

    private static void showDiagnosisError(String msg) {
        return;
    }

    private static void showBacklogSaveError(String msg) {
        return;
    }

    @Override
    public void saveDiagnosis(String appendId, Diagnosis diagnosis) {
        subscribeRequestWithMapper(createApi().diagnoseAndDistributeCase(appendId, diagnosis), new BaseSubscriber<Object>(this) {
            @Override
            public void onNext(Object res) {
                view.showEmptyState();
            }
        }, CaseWorkbenchPresenter::showDiagnosisSaveError);
    }

    @Override
    public void updateDiagnosis(String appendId, Diagnosis diagnosis) {
        subscribeRequestWithMapper(createApi().updateDiagnosis(appendId, diagnosis), new BaseSubscriber<Object>(this) {
            @Override
            public void onNext(Object res) {
                // The view is handed the diagnosis that was sent, not a server copy.
                view.showUpdatedDiagnosis(diagnosis);
            }
        }, CaseWorkbenchPresenter::showUpdateError);
    }

    @Override
    public void submitAppend(AppendBody body) {
        subscribeRequest(createApi().appendCase(body), new BaseSubscriber<AppendInfo>(this) {
            @Override
            public void onNext(AppendInfo res) {
                // The change is announced for body.caseId from the request body before the
                // returned AppendInfo is shown.
                CertifyBusiness.notifyCaseChanged(body.caseId);
                view.showAppendInfo(res);
            }
        });
    }

    @Override
    public void saveScore(String appendId, int score) {
        subscribeRequest(createApi().listCaseUsers(appendId, score), new BaseSubscriber<List<AccountInfo>>(this, false) {
            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onNext(List<AccountInfo> accounts) {
                // An empty or null list leaves map as null for the view. Otherwise accounts are
                // keyed by accountCode, and a later duplicate code replaces an earlier one.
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

    private static void showDiagnosisSaveError(String msg) {
    }

    private static void showUpdateError(String msg) {
    }
}
