/*
 * Pairs a template list view with a presenter that loads templates, saves one for a case and
 * uploads a case; the view also receives a title, a message and completion callbacks.
 */
package app.cases.contract;

import com.common.base.model.CaseTemplateBean;
import com.common.base.model.cases.UploadCaseBean;
import com.common.base.view.base.BasePresenter;
import com.common.base.view.base.BaseView;

import java.util.List;

public interface CaseTemplateContract {

    /**
     * Refers to CaseTemplateView, declared below; member types can be used before their
     * declaration.
     */
    interface CaseTemplatePresenter extends BasePresenter<CaseTemplateView> {

        /**
         * Both arguments are Strings, so passing type before caseId would still compile.
         */
        void saveTemplate(String caseId, String type);

        void uploadCase(UploadCaseBean uploadCaseBean);

        void loadTemplates();

    }


    interface CaseTemplateView extends BaseView {

        void showTemplates(List<CaseTemplateBean> caseTemplates);

        void showEmptyState();

        void showMessage(String message);

        void onRefreshDone();

        void showTitle(String title);

        void onDeleteDone();

        void onSaveDone();
    }

}
