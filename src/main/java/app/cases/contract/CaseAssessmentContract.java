/*
 * Pairs an assessment view that shows a case, its appended reports and its accounts with a
 * presenter that adds diagnoses, submits the case or an assessment, saves a score and deletes the
 * case. Its signatures match CaseDetailContract apart from parameter names.
 */
package app.cases.contract;

import com.common.base.model.AccountInfo;
import com.common.base.model.cases.AssessmentBody;
import com.common.base.model.cases.CaseAppendReportFromSingleInterface;
import com.common.base.model.cases.CaseDetail;
import com.common.base.model.cases.DistributionDiaries;
import com.common.base.model.doctor.Diagnosis;
import com.common.base.view.base.BasePresenter;
import com.common.base.view.base.BaseView;

import java.util.HashMap;
import java.util.List;

public interface CaseAssessmentContract {

    interface CaseAssessmentView extends BaseView {

        void showCaseDetail(CaseDetail caseDetail);

        void showAppendReports(List<CaseAppendReportFromSingleInterface> reports);

        void showAccounts(HashMap<String, AccountInfo> accountInfoHashMap);

        void onSaveDone();

        void showEmptyState();

        void onRefreshDone();

    }

    interface CaseAssessmentPresenter extends BasePresenter<CaseAssessmentView> {

        void addDiagnosis(String caseId, Diagnosis diagnosis);

        /**
         * The second String is named caseId here, and it is passed together with the full
         * CaseDetail and the primitive accepted flag.
         */
        void submitCase(CaseDetail caseDetail, String caseId, boolean accepted);

        void submitAssessment(String text, AssessmentBody assessmentBody, List<DistributionDiaries> diseaseSymptoms);

        void saveScore(String caseId, int score);

        void deleteCase(String caseId);

    }
}
