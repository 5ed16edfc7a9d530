/*
 * Pairs an upload view with a presenter that uploads a file from an android.net.Uri, submits an
 * UploadCaseBean, loads templates and drafts, and fetches skills and subjects. The view receives
 * subjects, fields, skills and templates as lists or beans, plus titles, messages and completion
 * callbacks.
 */
package app.cases.contract;

import android.net.Uri;

import com.common.base.model.CaseTemplateBean;
import com.common.base.model.cases.ExtensionGetFields;
import com.common.base.model.cases.MedicalSubject;
import com.common.base.model.cases.UploadCaseBean;
import com.common.base.model.peopleCenter.SkillField;
import com.common.base.view.base.BasePresenter;
import com.common.base.view.base.BaseView;

import java.util.List;

public interface CaseUploadContract {

    interface CaseUploadView extends BaseView {

        void onSaveDone();

        void showSubjects(List<MedicalSubject> medicalSubjects);

        void showFields(ExtensionGetFields extensionGetFields);

        void showTitle(String title);

        void showMessage(String message);

        void onRefreshDone();

        void showTemplates(List<CaseTemplateBean> caseTemplateBeans);

        void onDeleteDone();

        void showSkills(List<SkillField> skillFields);

        /**
         * The empty-state callback is named onEmptyState here, while several other contracts use
         * showEmptyState.
         */
        void onEmptyState();

    }

    interface CaseUploadPresenter extends BasePresenter<CaseUploadView> {

        void uploadFile(String key, String disease, Uri fileName, String severityType);

        void submitUpload(UploadCaseBean uploadCaseBean);

        void loadTemplates();

        void requestSkills(String type);

        void loadDraft();

        void requestSubject(String keyWord);

    }
}
