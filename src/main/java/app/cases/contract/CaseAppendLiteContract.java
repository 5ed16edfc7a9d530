/*
 * A reduced copy of the case-append contract: its view has no showElementCount and its presenter
 * has no updateNote, while the remaining signatures match CaseAppendContract. Notes can still be
 * saved through saveNote and shown through showNote. Because they are separate types, the Lite
 * view and presenter cannot stand in for the full ones.
 */
package app.cases.contract;

import com.common.base.model.AccountInfo;
import com.common.base.model.cases.AppendBody;
import com.common.base.model.cases.AppendInfo;
import com.common.base.model.cases.AssessmentBody;
import com.common.base.model.cases.BackLogs;
import com.common.base.model.cases.Backlog;
import com.common.base.model.cases.CaseAppendReportFromSingleInterface;
import com.common.base.model.cases.CaseDetail;
import com.common.base.model.cases.DistributionDiaries;
import com.common.base.model.doctor.Diagnosis;
import com.common.base.view.base.BasePresenter;
import com.common.base.view.base.BaseView;

import java.util.HashMap;
import java.util.List;

public interface CaseAppendLiteContract {

    interface CaseAppendLiteView extends BaseView {

        void showFlag(Boolean flag);

        void showCaseDetail(CaseDetail caseDetail);

        void showAppendReports(List<CaseAppendReportFromSingleInterface> list);

        void showBacklog(Backlog backlog);

        void showBacklogs(List<BackLogs> backLogs);

        void showPendingBacklogs(List<BackLogs> backLogs);

        void showUpdatedDiagnosis(Diagnosis diagnosis);

        void showEmptyState();

        /**
         * Accounts arrive in a map keyed by String, so each key maps to a single AccountInfo and
         * duplicate keys collapse to one entry.
         */
        void showAccounts(HashMap<String, AccountInfo> accounts);

        void showNote(String note);

        void showAppendInfo(AppendInfo appendInfo);

        void showDiagnosis(Diagnosis diagnosis);

        void onSaveDone();

        void onSubmitDone();

    }

    interface CaseAppendLitePresenter extends BasePresenter<CaseAppendLiteView> {

        void saveDiagnosis(String caseId, Diagnosis diagnosis);

        void saveNote(String caseId, String note);

        void addDiagnosis(String caseId, Diagnosis diagnosis);

        /**
         * Removal takes the Backlog object rather than an identifier, so callers need the full
         * object in hand.
         */
        void removeBacklog(Backlog backlog);

        void submitCase(CaseDetail caseDetail, String reason, boolean accepted);

        void submitAssessment(String remark, AssessmentBody assessmentBody, List<DistributionDiaries> diseaseSymptoms);

        void loadBacklogs(String caseId);

        void loadAll();

        /**
         * This is the only update method in this presenter; notes go through saveNote instead.
         */
        void updateDiagnosis(String s1, Diagnosis diagnosis);

        void loadAppend(String caseId);

        void submitAppend(AppendBody appendBody);

        void saveScore(String caseId, int score);

        void deleteAppend(String caseId);

    }
}
