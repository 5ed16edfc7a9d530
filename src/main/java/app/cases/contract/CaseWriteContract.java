/*
 * Pairs the case writing view with a presenter that loads, saves and updates a WriteCaseV3 body
 * and requests drafts, templates, tags, symptoms, medicines, recommendations, abnormal standards
 * and assistant data. Each request has one or more view callbacks typed to its result. Several
 * callbacks share a parameter type, so the method called, not the type, tells the view what
 * arrived. Some callbacks also carry the disease or text that the result belongs to.
 */
package app.cases.contract;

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
import com.common.base.model.cases.WriteCaseV3;
import com.common.base.model.inquiry.InquiriesShow;
import com.common.base.view.base.BasePresenter;
import com.common.base.view.base.BaseView;

import java.util.LinkedList;
import java.util.List;

public interface CaseWriteContract {

    interface CaseWriteView extends BaseView {

        void showCaseDetail(CaseDetail caseDetail);

        /**
         * The disease String comes back with the result, so the view can match it to the request
         * that produced it.
         */
        void showRecommend(MedBrainDiseaseRecommendAll diseaseRecommendAll, String disease);

        void showAcademic(AcademicDetailsBean academicDetailsBean, String disease);

        void showElement(MedBrainElementBean medBrainElementBean);

        void showInquiry(InquiriesShow inquiriesShow);

        void showMedicineDesc(MedicineDescription medicineDescription);

        void showTagList(List<CaseTag> caseTags);

        void showSymptomNames(List<String> symptomNames, String text);

        void showMedicinePics(List<MedicinePicBean> medicinePicBeans, String disease);

        void showCase(WriteCaseV3 writeCaseBody);

        void showNoData();

        void onSaveDone();

        void showEmptyState();

        void showInquiryList(InquiriesShow inquiriesShow);

        void showFields(ExtensionGetFields extensionGetFields);

        void showText(String text);

        void showTemplates(List<CaseTemplateBean> caseTemplateBeans);

        void onDeleteDone();

        void showElementBean(MedBrainElementBean medBrainElementBeans);

        void showAssistant(CaseAssistanceDTO caseAssistanceDTO);

        /**
         * Takes the same CaseDetail type as showCaseDetail, but the two are separate entry points.
         */
        void showDetail(CaseDetail caseDetail);

        void onLoadDone();

        void showCount(int count);

        void showStrings(List<String> list);

        /**
         * The parameter is a concrete LinkedList, so a presenter holding another List type has to
         * copy it into one first.
         */
        void showAbnormal(LinkedList<AbnormalStandardBean> list);

        void showTags(List<CaseTag> caseTags);

        /**
         * A primitive boolean here, unlike the boxed Boolean in the case-append views.
         */
        void showFlag(boolean flag);

        /**
         * Accepts any Object, so the view must cast it to the type it expects; a wrong cast throws
         * ClassCastException.
         */
        void showResult(Object object);

        void showIndex(int index);

        void showMessage(String message);

        void onRefreshDone();
    }


    interface CaseWritePresenter extends BasePresenter<CaseWriteView> {
        void loadTags(List<String> name);

        void searchCaseTags(String keyword, String keywordType);

        void requestSymptoms(String disease);

        void updateCaseById(String draftId, WriteCaseV3 writeCaseBody);

        void saveCaseText(String key, String text);

        /**
         * Overloaded at the end of this interface by a three-argument form; Java chooses by
         * argument count, so a two-argument call lands here.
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
         * type and page are both ints, so swapping them still compiles.
         */
        void searchMedicines(List<String> names, String disease, int type, int page);


        void requestMedicines(String disease);

        void extractSymptoms(List<String> name);

        void submitAssistant(AssistantCaseCommand assistantCaseCommand);

        void requestRecommend(String medicalId, String caseId);

        void requestCaseTemplate(String caseId);

        void loadDraft();

        /**
         * This form takes the body first, then caseId and text, the reverse of the two-argument
         * form's key-then-body order.
         */
        void updateWrite(WriteCaseV3 writeCaseBody, String caseId, String text);

    }

}
