/*
 * A variant of the case writing contract whose view adds showTitle and has no showDetail. Its
 * presenter adds uploadFile and submitUpload, has no saveCaseText, and keeps only the two-argument
 * updateWrite. All other signatures match CaseWriteContract. Uploads go through an
 * android.net.Uri, so the same presenter that edits the WriteCaseV3 body also sends files.
 */
package app.cases.contract;

import android.net.Uri;

import com.common.base.model.CaseTemplateBean;
import com.common.base.model.MedBrainDiseaseRecommendAll;
import com.common.base.model.MedicinePicBean;
import com.common.base.model.cases.AbnormalBody;
import com.common.base.model.cases.AbnormalStandardBean;
import com.common.base.model.cases.AcademicDetailsBean;
import com.common.base.model.cases.AssistantCaseCommand;
import com.common.base.model.cases.CaseAssistanceDTO;
import com.common.base.model.cases.CaseDetail;
import com.common.base.model.cases.CaseTag;
import com.common.base.model.cases.ExtensionGetFields;
import com.common.base.model.cases.MedBrainElementBean;
import com.common.base.model.cases.MedicineDescription;
import com.common.base.model.cases.SymptomExtractBody;
import com.common.base.model.cases.UploadCaseBean;
import com.common.base.model.cases.WriteCaseV3;
import com.common.base.model.inquiry.InquiriesShow;
import com.common.base.view.base.BasePresenter;
import com.common.base.view.base.BaseView;

import java.util.LinkedList;
import java.util.List;

public interface CaseWriteFullContract {

    interface CaseWriteFullView extends BaseView {

        void showCaseDetail(CaseDetail caseDetail);

        void showRecommend(MedBrainDiseaseRecommendAll diseaseRecommendAll, String disease);

        void showAcademic(AcademicDetailsBean academicDetailsBean, String disease);

        void showElement(MedBrainElementBean medBrainElementBean);

        void showInquiry(InquiriesShow inquiriesShow);

        void showMedicineDesc(MedicineDescription medicineDescription);

        void showTagList(List<CaseTag> caseTags);

        void showSymptomNames(List<String> symptomNames, String text);

        void showMedicinePics(List<MedicinePicBean> medicinePicBeans, String disease);

        /**
         * Receives a whole WriteCaseV3, the same body type that the presenter's save and update
         * methods accept.
         */
        void showCase(WriteCaseV3 writeCaseBody);

        void showNoData();

        void onSaveDone();

        void showEmptyState();

        void showInquiryList(InquiriesShow inquiriesShow);

        void showFields(ExtensionGetFields extensionGetFields);

        void showText(String text);

        void showTemplates(List<CaseTemplateBean> caseTemplateBeans);

        void onDeleteDone();

        /**
         * Shares MedBrainElementBean with showElement, so the method called is what separates the
         * two uses.
         */
        void showElementBean(MedBrainElementBean medBrainElementBeans);

        void showAssistant(CaseAssistanceDTO caseAssistanceDTO);

        void onLoadDone();

        void showCount(int count);

        void showStrings(List<String> list);

        /**
         * A concrete LinkedList, so any other List type must be copied into one before the call.
         */
        void showAbnormal(LinkedList<AbnormalStandardBean> list);

        void showTitle(String title);

        void showFlag(boolean flag);

        /**
         * Takes any Object; the receiving view must cast it, and a mismatched cast throws
         * ClassCastException.
         */
        void showResult(Object object);

        void showIndex(int index);

        void showMessage(String message);

        void onRefreshDone();

        void showTags(List<CaseTag> caseTags);
    }


    interface CaseWriteFullPresenter extends BasePresenter<CaseWriteFullView> {
        void loadTags(List<String> name);

        void searchCaseTags(String keyword, String keywordType);

        void requestSymptoms(String disease);

        void updateCaseById(String draftId, WriteCaseV3 writeCaseBody);

        /**
         * The only updateWrite in this presenter, so no overload resolution is involved.
         */
        void updateWrite(String key, WriteCaseV3 writeCaseBody);

        void loadAll();

        void requestDraft(String caseId);

        void loadCaseById(String caseId);

        void updateAbnormal(AbnormalBody abnormalBody);

        void saveCase(WriteCaseV3 writeCaseBody);

        void submitSymptomExtract(SymptomExtractBody symptomExtractBody);

        void requestCase(String caseId);

        void requestAssistant(String caseId);

        void requestTemplate(String templateId, String templateType);

        void submitAbnormal(AbnormalBody writeCaseBody);

        /**
         * names is a list, and the two ints type and page follow disease; the ints can be swapped
         * without a compile error.
         */
        void searchMedicines(List<String> names, String disease, int type, int page);


        void requestMedicines(String disease);

        void extractSymptoms(List<String> name);

        void submitAssistant(AssistantCaseCommand assistantCaseCommand);

        /**
         * medicalId and caseId are both Strings, so the caller is responsible for keeping them in
         * order.
         */
        void requestRecommend(String medicalId, String caseId);

        void requestCaseTemplate(String caseId);
        /**
         * Takes no arguments, while requestDraft takes a caseId.
         */
        void loadDraft();

        /**
         * Same parameter types as CaseUploadContract's uploadFile, String, String, Uri, String,
         * under different names.
         */
        void uploadFile(String id, String url, Uri file, String type);

        void submitUpload(UploadCaseBean url);

    }

}
