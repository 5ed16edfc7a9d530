/*
 * Pairs a case detail view with a presenter for adding diagnoses, submitting the case or an
 * assessment, saving a score and deleting the case; each signature matches CaseAssessmentContract
 * apart from parameter names.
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

public interface CaseDetailContract {

    interface CaseDetailView extends BaseView {

        void showCaseDetail(CaseDetail caseDetail);

        void showAppendReports(List<CaseAppendReportFromSingleInterface> reports);

        void showAccounts(HashMap<String, AccountInfo> accountInfoHashMap);

        void onSaveDone();

        void showEmptyState();

        void onRefreshDone();

    }

    interface CaseDetailPresenter extends BasePresenter<CaseDetailView> {

        /**
         * The first String is named value here rather than caseId.
         */
        void addDiagnosis(String value, Diagnosis diagnosis);

        /**
         * Carries the whole CaseDetail, a reason String and a primitive accepted flag that can
         * never be null.
         */
        void submitCase(CaseDetail caseDetail, String reason, boolean accepted);

        void submitAssessment(String remark, AssessmentBody assessmentBody, List<DistributionDiaries> diseaseSymptoms);

        void saveScore(String caseId, int score);

        void deleteCase(String caseId);

    }
}
