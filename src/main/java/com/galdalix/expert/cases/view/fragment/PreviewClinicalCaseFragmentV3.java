/*
 * Shows a read-only preview of a clinical case draft that was saved locally under a file name,
 * then submits it. initView reads the fragment arguments and builds each titled section. It then
 * loads the draft's JSON through CaseTagStore and parses it with Gson into a WriteCaseV3. bindCase
 * copies that case and the saved tag bundle into fields such as tag lists, disease lists and the
 * stage list, and refreshViews then shows or hides each section from those fields. Tapping submit
 * calls onDeleteDone, which normalises treatment plans in syncStagePlans and asks the presenter to
 * save a new question or update an existing one; the view callbacks showInquiry and showCaseDetail
 * clear the stored draft and close the screen.
 */
package com.galdalix.expert.cases.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.common.base.base.base.BaseFragment;
import com.common.base.event.cases.FinishClinicalWriteEvent;
import com.common.base.init.AppConfigStore;
import com.common.base.model.cases.AbnormalStandardBean;
import com.common.base.model.cases.CaseDetail;
import com.common.base.model.cases.CaseTag;
import com.common.base.model.cases.CaseTcmDisease;
import com.common.base.model.cases.PastMedicalHistoryBean;
import com.common.base.model.cases.PlansBean;
import com.common.base.model.cases.SaveCaseTag;
import com.common.base.model.cases.StageBean;
import com.common.base.model.cases.StagesV2Bean;
import com.common.base.model.cases.WriteCaseV3;
import com.common.base.model.inquiry.InquiriesShow;
import com.common.base.model.inquiry.InquiryEvent;
import com.common.base.model.medicalScience.Disease;
import com.common.base.util.RxTransformers;
import com.common.base.util.TextViewUtils;
import com.common.base.util.business.AreaLookup;
import com.common.base.util.business.CaseTagStore;
import com.common.base.util.TextSpanHelper;
import com.common.base.util.StringUtils;
import com.common.base.util.userInfo.UserInfoManager;
import com.common.base.view.widget.alert.AlertCallback;
import com.galbetra.android.lib.util.ToastUtils;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.galbetra.android.lib.util.LogUtils;
import com.galbetra.android.lib.util.ListUtils;
import com.google.gson.Gson;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.presenter.WriteCasePresenter2;
import com.galdalix.expert.cases.view.widget.CaseCheckReportLayoutV5;
import com.galdalix.expert.cases.view.widget.CaseClinicalModelView;
import com.galdalix.expert.cases.view.widget.CaseDiseaseNameView;
import com.galdalix.expert.cases.view.widget.CaseMedicationViewShowV3;
import com.galdalix.expert.cases.view.widget.CasePastHistoryShowView;
import com.galdalix.expert.cases.view.widget.CasePersonalHistoryShowView;
import com.galdalix.expert.cases.view.widget.CaseSelectImageView;
import com.galdalix.expert.cases.view.widget.CaseShowTagAndCanSelectView;
import com.galdalix.expert.cases.view.widget.CaseSymptomDiseaseHistoryView;
import com.galdalix.expert.cases.view.widget.CaseTcmDiseaseNameView;
import com.galdalix.expert.cases.view.widget.ClinicalSymptomView;
import com.galdalix.expert.cases.view.widget.PatientInfoPreviewView;
import com.galdalix.expert.cases.view.widget.AlertMessagePopup;
import com.galdalix.expert.cases.view.widget.caseEdit.CaseDoubtQuestionShowView;
import com.galdalix.expert.cases.view.widget.caseEdit.CasePersonalHistoryView;
import com.galdalix.expert.cases.view.widget.caseEdit.CasePreviousHistoryView;
import com.galdalix.expert.cases.view.widget.caseEdit.CaseSelectDiseaseView;
import com.galdalix.expert.cases.view.widget.caseEdit.CaseTreatmentRecordView;
import com.galdalix.expert.cases.view.widget.caseEdit.SelectCaseTagView;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.router.RouterHelper;

import app.cases.contract.CaseEditContract;

import app.casemodel.CaseReport;
import app.casemodel.DoubtPart;
import app.casemodel.TagList;
import app.casemodel.StageList;
import app.casemodel.DiseaseList;

/**
 * The fragment acts as the CaseEditView, so the presenter reports back through showInquiry,
 * showCaseDetail and showNotice. It also serves as the click listener for the submit and cancel
 * buttons.
 */
public class PreviewClinicalCaseFragmentV3 extends BaseFragment<CaseEditContract.CaseEditPresenter> implements CaseEditContract.CaseEditView, View.OnClickListener {

    /**
     * Each CaseClinicalModelView field is a titled section container found in the layout.
     * setupContainers gives it a content view, and bindCase or refreshViews toggles its
     * visibility.
     */
    CaseClinicalModelView diseaseTypeView;
    CaseClinicalModelView tcmDiseaseTypeView;
    private CaseDiseaseNameView diseaseNameView;
    private CaseTcmDiseaseNameView tcmDiseaseNameView;
    CaseClinicalModelView patientInfoSubmitView;
    private CaseSymptomDiseaseHistoryView symptomHistoryView;
    CaseClinicalModelView pastDiseaseHistoryView;
    private CasePastHistoryShowView pastHistoryShowView;
    CaseClinicalModelView personalHistoryContainer;
    private CasePersonalHistoryShowView personalHistoryShowView;
    CaseClinicalModelView familyInheritView;
    private CaseShowTagAndCanSelectView familyTagView;
    CaseClinicalModelView pastUseProductView;
    private CaseShowTagAndCanSelectView productTagView;
    CaseClinicalModelView otherDiseaseInfoView;
    CaseClinicalModelView treatmentRecordContainer;
    private CaseMedicationViewShowV3 medicationShowView;
    CaseClinicalModelView doubtQuestionContainer;
    private CaseDoubtQuestionShowView doubtQuestionShowView;
    TextView submitButton;
    TextView cancelButton;
    private TextView othersTextView;
    CaseClinicalModelView maritalStatusView;
    private CaseShowTagAndCanSelectView maritalTagView;
    CaseClinicalModelView childBearingsView;
    private CaseShowTagAndCanSelectView childbearingTagView;
    CaseClinicalModelView menstrualHistoryView;
    private CaseShowTagAndCanSelectView menstrualTagView;
    ConstraintLayout mainLayout;
    NestedScrollView scrollView;
    /**
     * Taken from writeCase.diseasePartInfos. For the STANDARD template, index 0 is the primary
     * disease and every later entry is a related disease.
     */
    private List<Disease> diseaseParts = new ArrayList<>();
    /**
     * Keeps an empty-named Disease until bindCase finds a first disease part with a non-empty
     * name.
     */
    private Disease primaryDisease = new Disease("", "");
    /**
     * An empty id picks the help-expert title fallback and routes submission to
     * presenter.saveCase. A non-empty id picks presenter.updateCase for that id.
     */
    private String savedHealthInquiryId = "";
    private final String emptyText = "";

    /**
     * These TagList holders are created only when null and then get their tags list replaced in
     * bindCase. refreshViews reads them without null checks, so bindCase must run first.
     */
    private TagList personalHistoryTags;
    private TagList familyHeredityTags;
    private TagList usedProductTags;
    private TagList maritalTags;
    private TagList childbearingTags;
    private TagList menstrualTags;

    /**
     * Restored from the saved tag bundle's PERSONAL_HISTORY list and shown through
     * personalHistoryTags.
     */
    private List<CaseTag> personalHistoryList = new ArrayList<>();
    private CaseReport assistCheckReport;
    /**
     * Built in bindCase from writeCase.stage.stagesV2. syncStagePlans changes its plans in place
     * and writes the same stage list back into the case before submission.
     */
    private StageList medicationStageList;

    private DoubtPart doubtPartBean;
    private PatientInfoPreviewView patientInfoView;
    /**
     * Assigned twice: once in loadCaseFromFile as the parse result, and again at the start of
     * bindCase with the same object.
     */
    private WriteCaseV3 writeCase;
    private WriteCaseV3 cachedWriteCase;
    private DiseaseList standardDiseaseInfo;
    private CaseTcmDisease tcmDisease;
    private PastMedicalHistoryBean pastMedicalHistoryInfo;
    private List<AbnormalStandardBean> abnormalStandards;
    private SelectCaseTagView selectCaseTagView;
    CaseSelectImageView descriptionImageView;
    CaseSelectImageView treatmentImageView;
    LinearLayout treatmentImageLayout;
    private List<Disease> allDiseases;
    private List<CaseTag> symptomTags = new ArrayList<>();
    private List<CaseTag> syndromeTags = new ArrayList<>();
    private SaveCaseTag savedCaseTag;
    private String fileName = "";
    private String caseId = "";
    private String userKey;
    private String spmCode;
    private CaseSelectDiseaseView caseSelectDiseaseView;
    private CasePreviousHistoryView casePreviousHistoryView;
    private CasePersonalHistoryView casePersonalHistoryView;
    private BaseCaseEditView selectDiseaseView;
    ClinicalSymptomView symptomView;
    ClinicalSymptomView treatmentSymptomView;
    private CaseTreatmentRecordView caseTreatmentRecordView;
    CaseCheckReportLayoutV5 checkReportView;
    /**
     * Makes the plan conversion in syncStagePlans run only once. After one pass the source fields
     * are set to null, so a second pass would copy those nulls over type, name and detail.
     */
    private boolean plansSynced = false;


    /**
     * @param healthInquiryId 保存的问题id，不存在id只传""
     * @param spmCode         保存的科室类型
     * @param fileName        保存文件的文件名
     * @param caseId          病历id
     */
    public static PreviewClinicalCaseFragmentV3 newInstance(String healthInquiryId, String spmCode, String fileName, String caseId) {
        // The argument keys written here ("fileName", "healthInquiryId", "spm", "id") must match
        // the keys read back in initView.
        PreviewClinicalCaseFragmentV3 previewClinicalCaseFragment = new PreviewClinicalCaseFragmentV3();
        Bundle args = new Bundle();
        args.putString("fileName", fileName);
        args.putString("healthInquiryId", healthInquiryId);
        args.putString("spm", spmCode);
        args.putString("id", caseId);
        previewClinicalCaseFragment.setArguments(args);
        return previewClinicalCaseFragment;
    }

    /**
     * Looks up every section and button by id in the inflated layout. This must run before
     * setupContainers, which uses these fields.
     */
    private void initViews() {
        scrollView = view.findViewById(R.id.sv_main);
        patientInfoSubmitView = view.findViewById(R.id.ccmv_patient_info_submit_view);
        symptomView = view.findViewById(R.id.symptom_view);
        mainLayout = view.findViewById(R.id.rl_main);
        checkReportView = view.findViewById(R.id.case_check_view);
        diseaseTypeView = view.findViewById(R.id.ccmv_disease_type);
        tcmDiseaseTypeView = view.findViewById(R.id.ccmv_tcm_disease_type);
        pastDiseaseHistoryView = view.findViewById(R.id.ccmv_past_disease_history);
        familyInheritView = view.findViewById(R.id.ccmv_family_inherit);
        pastUseProductView = view.findViewById(R.id.ccmv_past_use_product);
        otherDiseaseInfoView = view.findViewById(R.id.ccmv_other_disease_info);
        personalHistoryContainer = view.findViewById(R.id.ccmv_personal_history);
        treatmentRecordContainer = view.findViewById(R.id.ccmv_treatment_record);
        doubtQuestionContainer = view.findViewById(R.id.ccmv_doubt_question);
        submitButton = view.findViewById(R.id.tv_submit);
        cancelButton = view.findViewById(R.id.tv_cancel);
        descriptionImageView = view.findViewById(R.id.select_image_view_description_tal);
        treatmentImageView = view.findViewById(R.id.select_image_view_treatment_record);
        treatmentImageLayout = view.findViewById(R.id.ll_select_image_view_treatment_record);
        treatmentSymptomView = view.findViewById(R.id.ccpsv_treatment_record);
        maritalStatusView = view.findViewById(R.id.ccmsv_marital_status);
        childBearingsView = view.findViewById(R.id.cccbv_childBearings);
        menstrualHistoryView = view.findViewById(R.id.cchmv_history_menstruals);

        // Both buttons share this fragment's onClick, which tells them apart by view id.
        submitButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

    }

    @Override
    protected void initView() {
        // Order matters here. The views are found first and the arguments read next. userKey must
        // be set before bindCase uses it to look up saved tags. setupContainers must create the
        // content views before the loaded case is bound into them.
        initViews();
        Bundle bundle = getArguments();
        if (bundle != null) {
            fileName = bundle.getString("fileName");
            spmCode = bundle.getString("spm");
            savedHealthInquiryId = bundle.getString("healthInquiryId");
            caseId = bundle.getString("id");
        }
        // The inquiry id that picks the title here is the same one that later decides between
        // saving a new question and updating an existing one.
        if (!TextUtils.isEmpty(savedHealthInquiryId)) {
            setTitle(AppConfigStore.getInstance().getResString(R.string.case_help_expert));
        } else {
            setTitle(AppConfigStore.getInstance().getResString(R.string.case_history_inquire));
        }
        userKey = UserInfoManager.getInstance().getUserKey();
        headLayout.hideRightLayout();
        setupContainers();

        //读取保存的病历文件后绑定数据
        Observable
                .just(fileName)
                .map(o -> loadCaseFromFile(o))
                .compose(RxTransformers.observeOnMainThread())
                .subscribe(new Observer<WriteCaseV3>() {
                    @Override
                    public void onNext(WriteCaseV3 writeCase) {
                        // Delivered through RxTransformers.observeOnMainThread, so bindCase
                        // touches the views on the main thread.
                        bindCase(writeCase);
                    }

                    @Override
                    public void onSubscribe(Disposable s) {
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Any exception thrown while loading or parsing ends up here. That
                        // includes a null parse result, because Gson returns null for null input
                        // and RxJava 3's map rejects a null value with an error. The user sees a
                        // data-error toast and the screen closes.
                        ToastUtils.show(PreviewClinicalCaseFragmentV3.this.getString(R.string.common_toast_data_error));
                        PreviewClinicalCaseFragmentV3.this.finish();
                    }

                    @Override
                    public void onComplete() {
                    }
                });


    }

    /**
     * The parameter s is ignored and the fileName field is read instead; here both hold the same
     * value because the chain starts from just(fileName). The method also stores the parsed case
     * in writeCase as a side effect.
     */
    private WriteCaseV3 loadCaseFromFile(String s) throws Throwable {
        Gson gson = new Gson();
        LogUtils.d("DUDU", "fileName------->" + fileName);
        String json = CaseTagStore.getStringValue(fileName);
        writeCase = gson.fromJson(json, WriteCaseV3.class);
        return writeCase;
    }

    /**
     * Each section follows the same pattern: set the title, create a content view, attach it with
     * setContent, and hide the container's edit layout. The binding methods later fill these
     * content views with data.
     */
    private void setupContainers() {
        patientInfoSubmitView.setTitle(AppConfigStore.getInstance().getResString(R.string.case_patient_info));
        patientInfoView = new PatientInfoPreviewView(getContext());
        patientInfoSubmitView.setContent(patientInfoView);
        patientInfoSubmitView.hideEditLayout();


        //初始化diseaseTypeView
        diseaseTypeView.setTitle(getString(R.string.case_maybe_disease_check));
        diseaseNameView = new CaseDiseaseNameView(getContext());
        diseaseTypeView.setContent(diseaseNameView);
        diseaseTypeView.hideEditLayout();

        //初始化tcmDiseaseTypeView
        tcmDiseaseTypeView.setTitle("初步判断疾病");
        tcmDiseaseNameView = new CaseTcmDiseaseNameView(getContext());
        tcmDiseaseTypeView.setContent(tcmDiseaseNameView);
        tcmDiseaseTypeView.hideEditLayout();

        pastDiseaseHistoryView.setTitle(AppConfigStore.getInstance().getResString(R.string.case_past_medical_history_text_select));
        pastHistoryShowView = new CasePastHistoryShowView(getContext());
        pastDiseaseHistoryView.setContent(pastHistoryShowView);
        pastDiseaseHistoryView.hideEditLayout();

        personalHistoryContainer.setTitle(AppConfigStore.getInstance().getResString(R.string.case_person_history_text));
        personalHistoryShowView = new CasePersonalHistoryShowView(getContext());
        personalHistoryContainer.setContent(personalHistoryShowView);
        personalHistoryContainer.hideEditLayout();

        familyInheritView.setTitle(AppConfigStore.getInstance().getResString(R.string.case_family_inherit));
        familyTagView = new CaseShowTagAndCanSelectView(getContext());
        familyInheritView.setContent(familyTagView);
        familyInheritView.hideEditLayout();

        pastUseProductView.setTitle(AppConfigStore.getInstance().getResString(R.string.case_past_use_product));
        productTagView = new CaseShowTagAndCanSelectView(getContext());
        pastUseProductView.setContent(productTagView);
        pastUseProductView.hideEditLayout();

        maritalStatusView.setTitle("婚姻史");
        maritalTagView = new CaseShowTagAndCanSelectView(getContext());
        maritalStatusView.setContent(maritalTagView);
        maritalStatusView.hideEditLayout();

        childBearingsView.setTitle("生育史");
        childbearingTagView = new CaseShowTagAndCanSelectView(getContext());
        childBearingsView.setContent(childbearingTagView);
        childBearingsView.hideEditLayout();

        menstrualHistoryView.setTitle("月经史");
        menstrualTagView = new CaseShowTagAndCanSelectView(getContext());
        menstrualHistoryView.setContent(menstrualTagView);
        menstrualHistoryView.hideEditLayout();

        otherDiseaseInfoView.setTitle("病情描述");
        othersTextView = new TextView(getContext());
        // Padding is given as 16, 20, 16 and 10 dp for left, top, right and bottom, and
        // DensityUtil converts each value to pixels for the current screen density.
        othersTextView.setPadding(DensityUtil.dip2px(getContext(), 16), DensityUtil.dip2px(getContext(), 20), DensityUtil.dip2px(getContext(), 16), DensityUtil.dip2px(getContext(), 10));
        othersTextView.setTextSize(17);
        othersTextView.setLineSpacing(0, 1.3f);
        othersTextView.setTextColor(getResources().getColor(R.color.common_font_first_class));
        // The description text starts hidden. refreshViews makes it visible only when
        // writeCase.others is non-empty.
        othersTextView.setVisibility(View.GONE);
        otherDiseaseInfoView.setContent(othersTextView);
        otherDiseaseInfoView.hideEditLayout();

        treatmentRecordContainer.setTitle(AppConfigStore.getInstance().getResString(R.string.case_treatment_record_select));
        medicationShowView = new CaseMedicationViewShowV3(getContext());
        treatmentRecordContainer.setContent(medicationShowView);
        treatmentRecordContainer.hideEditLayout();

        // The question title is built through TextSpanHelper.requiredLabel, unlike the plain
        // string titles of the other sections.
        doubtQuestionContainer.setTitle(TextSpanHelper.requiredLabel(getContext(), getString(R.string.common_question)));
        doubtQuestionShowView = new CaseDoubtQuestionShowView(getContext());
        doubtQuestionContainer.setContent(doubtQuestionShowView);
        doubtQuestionContainer.hideEditLayout();

    }

    /**
     * Called only at the end of bindCase. It depends on writeCase, pastMedicalHistoryInfo and the
     * six TagLists being non-null, which bindCase guarantees. The two disease fields are set only
     * for their matching template type, which is why they are null-checked.
     */
    private void refreshViews() {
        //疑似疾病和相关疾病
        if (null != standardDiseaseInfo) {
            // Hidden when the DiseaseList reports no diseases. For a template other than STANDARD
            // this block is skipped, and the section keeps the visibility it has in the layout.
            diseaseTypeView.setVisibility(standardDiseaseInfo.hasNoDiseases() ? View.GONE : View.VISIBLE);
            diseaseNameView.setData(standardDiseaseInfo);
        }

        if (null != tcmDisease) {
            tcmDiseaseTypeView.setVisibility(tcmDisease.isEmpty() ? View.GONE : View.VISIBLE);
            tcmDiseaseNameView.setData(tcmDisease);
        }

        //既往史、个人史及各标签史，无内容时隐藏
        pastHistoryShowView.setData(pastMedicalHistoryInfo);
        // The whole bean is passed to the view, but the section is shown only when its
        // otherMedicalHistories list is non-empty.
        pastDiseaseHistoryView.setVisibility(ListUtils.isEmpty(pastMedicalHistoryInfo.otherMedicalHistories) ? View.GONE : View.VISIBLE);
        personalHistoryShowView.setData(personalHistoryTags);
        personalHistoryContainer.setVisibility(personalHistoryTags.isEmpty() ? View.GONE : View.VISIBLE);
        familyTagView.setData(familyHeredityTags);
        familyInheritView.setVisibility(familyHeredityTags.isEmpty() ? View.GONE : View.VISIBLE);
        productTagView.setData(usedProductTags);
        pastUseProductView.setVisibility(usedProductTags.isEmpty() ? View.GONE : View.VISIBLE);
        maritalTagView.setData(maritalTags);
        maritalStatusView.setVisibility(maritalTags.isEmpty() ? View.GONE : View.VISIBLE);
        childbearingTagView.setData(childbearingTags);
        childBearingsView.setVisibility(childbearingTags.isEmpty() ? View.GONE : View.VISIBLE);
        menstrualTagView.setData(menstrualTags);
        menstrualHistoryView.setVisibility(menstrualTags.isEmpty() ? View.GONE : View.VISIBLE);


        //病情描述
        if (!StringUtils.isEmpty(writeCase.others)) {
            TextViewUtils.setText(othersTextView, writeCase.others);
            othersTextView.setVisibility(View.VISIBLE);
            otherDiseaseInfoView.setVisibility(View.VISIBLE);
        } else {
            otherDiseaseInfoView.setVisibility(View.GONE);
        }

        //治疗情况
        if (null != medicationStageList) {
            // The treatment section is hidden only when there are no stages and no treatment
            // images. For example, with zero stages and one attachment the section stays visible.
            boolean treatmentImageEmpty = ListUtils.isEmpty(writeCase.treatmentAttachments) || writeCase.treatmentAttachments.size() == 0;
            boolean treatemntEmptyExcept = medicationStageList.isEmpty();
            treatmentRecordContainer.setVisibility(treatemntEmptyExcept && treatmentImageEmpty ? View.GONE : View.VISIBLE);//分期为空且图片为空时不显示
            // The medication view is set to hide its delete controls before it receives the stage
            // list.
            medicationShowView.setHideDelete(true);
            medicationShowView.setStages(medicationStageList.stages);
        }


    }

    private void clearViews() {
    }


    /**
     * Copies the parsed case and the saved tag bundle into the fragment's fields and updates the
     * patient, check-report, doubt and image views directly. It ends with refreshViews, which
     * handles the section visibility that depends on those fields.
     */
    private void bindCase(WriteCaseV3 writeCase) {
        //部位相关信息
        this.writeCase = writeCase;
        diseaseParts = writeCase.diseasePartInfos;
        // With no disease parts, both the list and the primary disease are reset to empty values,
        // so the STANDARD branch below builds an empty DiseaseList.
        if (this.diseaseParts == null) {
            this.diseaseParts = new ArrayList<>();
            this.primaryDisease = new Disease("", "");
        }

        //科别(及保存时用作问题类型)
        if (StringUtils.isEmpty(this.spmCode)) {
            this.spmCode = this.writeCase.spm;
        }

        //用于标准模版及中医模版的初步诊断相关列表展示
        if ("STANDARD".equals(writeCase.templateType)) {
            standardDiseaseInfo = new DiseaseList();
            if (this.diseaseParts != null && this.diseaseParts.size() > 0) {
                List<Disease> primaryDiseaseList = new ArrayList<>();
                List<Disease> relatedDiseaseList = new ArrayList<>();

                if (!StringUtils.isEmpty(this.diseaseParts.get(0).name)) {
                    this.primaryDisease = this.diseaseParts.get(0);
                    primaryDiseaseList.add(this.primaryDisease);
                }
                for (int i = 0; i < this.diseaseParts.size(); i++) {
                    if (i != 0) {
                        Disease disease = this.diseaseParts.get(i);
                        relatedDiseaseList.add(disease);

                    }
                }

                standardDiseaseInfo.diseases = primaryDiseaseList;
                standardDiseaseInfo.relatedDiseases = relatedDiseaseList;
            }

        } else if ("TCM".equals(writeCase.templateType)) {
            // For the TCM template, each list is copied only when it is non-empty. Any other
            // template type leaves both standardDiseaseInfo and tcmDisease unset.
            tcmDisease = new CaseTcmDisease();
            if (!ListUtils.isEmpty(writeCase.tcmDiseaseAndSymptoms)) tcmDisease.setTcmDiseaseAndSymptoms(writeCase.tcmDiseaseAndSymptoms);
            if (!ListUtils.isEmpty(writeCase.westernMedicineDiagnosis)) tcmDisease.setWesternMedicineDiagnosis(writeCase.westernMedicineDiagnosis);
        }


        //辅助检查
        assistCheckReport = new CaseReport();

        //获取保存的标签数据
        this.savedCaseTag = CaseTagStore.getSaveTagByName(this.fileName, this.userKey);
        if (savedCaseTag == null) {
            savedCaseTag = new SaveCaseTag();
        }
        // The check report and the abnormalStandards field share the same list object, so the
        // selection flags set below apply to both.
        this.assistCheckReport.abnormalStandards = savedCaseTag.ABNORMAL_STANDARD;
        this.abnormalStandards = savedCaseTag.ABNORMAL_STANDARD;
        this.symptomTags = savedCaseTag.SYMPTOM;
        this.syndromeTags = savedCaseTag.TI_ZHENG;
        this.personalHistoryList = savedCaseTag.PERSONAL_HISTORY;
        this.allDiseases = savedCaseTag.DISEASEALL;
        if (this.symptomTags == null) {
            this.symptomTags = new ArrayList<>();
        }

        // Every restored personal-history, symptom, abnormal-standard and syndrome tag is marked
        // selected.
        for (CaseTag caseTag : this.personalHistoryList) {
            caseTag.isSelected = true;
        }
        for (CaseTag caseTag : this.symptomTags) {
            caseTag.isSelected = true;
        }
        for (AbnormalStandardBean caseTag : abnormalStandards) {
            caseTag.setSelected(true);
        }
        this.syndromeTags = this.savedCaseTag.TI_ZHENG;
        if (this.syndromeTags == null) {
            this.syndromeTags = new ArrayList<>();
        }
        for (CaseTag caseTag : this.syndromeTags) {
            caseTag.isSelected = true;
        }

        //展示个人史内容
        if (this.personalHistoryTags == null) {
            this.personalHistoryTags = new TagList();
        }
        if (this.personalHistoryList == null) {
            this.personalHistoryList = new ArrayList<>();
        }
        // The TagList holder is kept and only its tags list is replaced by the restored
        // personal-history list.
        this.personalHistoryTags.tags = this.personalHistoryList;

        String patientDistrict = "";
        // A district code of 0 means no district is set. Only a non-zero code is turned into a
        // name through AreaLookup; otherwise an empty string is passed to the patient view.
        if (this.writeCase.patientDistrict != 0) {
            patientDistrict = AreaLookup.getAreaName(this.writeCase.patientDistrict);
        }
        String patientBirthDistrict = "";
        if (this.writeCase.patientBirthDistrict != 0) {
            patientBirthDistrict = AreaLookup.getAreaName(this.writeCase.patientBirthDistrict);
        }
        this.patientInfoView.bind(this.writeCase, patientDistrict, patientBirthDistrict);

        //展示辅助检查内容
        this.assistCheckReport.assistantExamination = this.writeCase.assistantExamination;
        // The check report is hidden only when both the auxiliary-examination parts and the saved
        // abnormal standards are empty. If either has entries, both are passed to bindAbnormal.
        if (ListUtils.isEmpty(writeCase.auxiliaryExaminationPart) && ListUtils.isEmpty(savedCaseTag.ABNORMAL_STANDARD)) {
            checkReportView.setVisibility(View.GONE);
        } else {
            checkReportView.bindAbnormal(savedCaseTag.ABNORMAL_STANDARD, writeCase.auxiliaryExaminationPart);
            checkReportView.setVisibility(View.VISIBLE);
        }

        //获取分期信息
        medicationStageList = new StageList();
        if (writeCase.stage != null) {
            medicationStageList.stages = writeCase.stage.stagesV2;
        }

        //获取疑问
        if (writeCase.getDoubtPart() != null && writeCase.getDoubtPart().getDoubts() != null) {
            // This local DoubtPart only feeds the question view and its visibility. The field with
            // the same name is filled separately further down.
            DoubtPart doubtPartBean = new DoubtPart();
            doubtPartBean.doubts = writeCase.getDoubtPart().getDoubts();
            doubtQuestionContainer.setVisibility(doubtPartBean.isEmpty() ? View.GONE : View.VISIBLE);
            doubtQuestionShowView.setData(doubtPartBean);
        }

        if (!StringUtils.isEmpty(this.writeCase.others)) {
            otherDiseaseInfoView.setVisibility(View.VISIBLE);
            TextViewUtils.setText(othersTextView, this.writeCase.others);
        } else {
            otherDiseaseInfoView.setVisibility(View.GONE);
        }

        //既往史
        this.pastMedicalHistoryInfo = this.writeCase.pastMedicalHistory;
        // A missing past history is replaced by an empty bean, so that refreshViews can read
        // otherMedicalHistories from it.
        if (this.pastMedicalHistoryInfo == null) {
            this.pastMedicalHistoryInfo = new PastMedicalHistoryBean();
        }

        //遗传史标签
        if (this.familyHeredityTags == null) {
            this.familyHeredityTags = new TagList();
        }
        // Each family disease name becomes one CaseTag created with true. For example, two names
        // give two tags. When the list is empty, the holder keeps whatever tags it already had.
        if (writeCase != null && writeCase.getFamilyHeredityPart() != null && writeCase.getFamilyHeredityPart().getDiseaseNames().size() > 0) {
            List<CaseTag> caseTags = new ArrayList<>();
            for (int i = 0; i < writeCase.getFamilyHeredityPart().getDiseaseNames().size(); i++) {
                caseTags.add(new CaseTag(writeCase.getFamilyHeredityPart().getDiseaseNames().get(i), true));
            }
            this.familyHeredityTags.tags = caseTags;
        }

        //用药史标签
        if (this.usedProductTags == null) {
            this.usedProductTags = new TagList();
        }
        // Product names are converted in the same way, one tag for each name.
        if (writeCase != null && writeCase.getUsedProductPart() != null && writeCase.getUsedProductPart().getProductNames().size() > 0) {
            List<CaseTag> caseTags = new ArrayList<>();
            for (int i = 0; i < writeCase.getUsedProductPart().getProductNames().size(); i++) {
                caseTags.add(new CaseTag(writeCase.getUsedProductPart().getProductNames().get(i), true));
            }
            this.usedProductTags.tags = caseTags;
        }

        //婚姻史标签
        if (maritalTags == null) {
            maritalTags = new TagList();
        }
        // The marriage, childbearing and menstrual lists follow the same rule: each string becomes
        // a CaseTag created with true, and the holder is replaced only when the source list is
        // non-empty.
        if (writeCase != null && writeCase.marryHistories != null && writeCase.marryHistories.size() > 0) {
            List<CaseTag> caseTags = new ArrayList<>();
            for (int i = 0; i < writeCase.marryHistories.size(); i++) {
                caseTags.add(new CaseTag(writeCase.marryHistories.get(i), true));
            }
            maritalTags.tags = caseTags;
        }

        //生育史标签
        if (childbearingTags == null) {
            childbearingTags = new TagList();
        }
        if (writeCase != null && writeCase.historyChildbearings != null && writeCase.historyChildbearings.size() > 0) {
            List<CaseTag> caseTags = new ArrayList<>();
            for (int i = 0; i < writeCase.historyChildbearings.size(); i++) {
                caseTags.add(new CaseTag(writeCase.historyChildbearings.get(i), true));
            }
            childbearingTags.tags = caseTags;
        }

        //月经史标签
        if (menstrualTags == null) {
            menstrualTags = new TagList();
        }
        if (writeCase != null && writeCase.historyMenstruals != null && writeCase.historyMenstruals.size() > 0) {
            List<CaseTag> caseTags = new ArrayList<>();
            for (int i = 0; i < writeCase.historyMenstruals.size(); i++) {
                caseTags.add(new CaseTag(writeCase.historyMenstruals.get(i), true));
            }
            menstrualTags.tags = caseTags;
        }

        if (this.doubtPartBean == null) {
            this.doubtPartBean = new DoubtPart();
        }
        if (writeCase.getDoubtPart() != null) {
            this.doubtPartBean.doubts = writeCase.getDoubtPart().getDoubts();
        }


        // The image limit is set to the attachment count, so the picker holds exactly the saved
        // images. Without attachments the view keeps its layout visibility.
        if (!ListUtils.isEmpty(writeCase.othersAttachments)) {
            descriptionImageView.setImageLimit(writeCase.othersAttachments.size());
            descriptionImageView.setVisibility(View.VISIBLE);
            descriptionImageView.setImages(writeCase.othersAttachments, true);
        }

        if (!ListUtils.isEmpty(writeCase.treatmentAttachments)) {
            treatmentImageView.setImageLimit(writeCase.treatmentAttachments.size());
            // For treatment images, the wrapping layout is the part made visible, not the image
            // view itself.
            treatmentImageLayout.setVisibility(View.VISIBLE);
            treatmentImageView.setImages(writeCase.treatmentAttachments, true);
        }
        // This must come last because it reads every field filled above.
        refreshViews();

    }


    @Override
    public void showInquiry(InquiriesShow inquiriesShow) {
        // Posts an InquiryEvent with action "seek" carrying the returned inquiry. The local
        // draft's prefs and saved tags for this file and user are then removed. The method opens
        // the group for the returned case id with "solve", posts FinishClinicalWriteEvent, and
        // closes this screen.
        InquiryEvent inquiryEvent = new InquiryEvent();
        inquiryEvent.inquiriesShow = inquiriesShow;
        inquiryEvent.actionType = "seek";
        EventBus.getDefault().post(inquiryEvent);
        ToastUtils.showToast(getContext(), getString(R.string.case_submit_success));
        CaseTagStore.clearPrefs(fileName);
        CaseTagStore.removeSaveTagByName(fileName, userKey);
        RouterHelper.getRouter().openGroup(getContext(), inquiriesShow.getCaseId(), "solve");
        EventBus.getDefault().post(new FinishClinicalWriteEvent());
        finish();
    }

    @Override
    public void back() {
        super.back();
    }


    @Override
    public void onDeleteDone() {
        // Runs the submission steps in order. syncStagePlans writes the normalised stages back
        // into writeCase. A missing MedBrainAutoDiagnosePart is replaced by an empty one before
        // the case is sent. The presenter call is then chosen by whether an inquiry id was passed
        // in.
        syncStagePlans(writeCase);
        //没有medBrainAutoDiagnosePart时添加一个空的
        if (writeCase.getMedBrainAutoDiagnosePart() == null) {
            WriteCaseV3.MedBrainAutoDiagnosePartBean medBrainAutoDiagnosePartBean = new WriteCaseV3.MedBrainAutoDiagnosePartBean();
            writeCase.setMedBrainAutoDiagnosePart(medBrainAutoDiagnosePartBean);
        }

        // Submit stays disabled until showNotice re-enables it. The success callbacks close the
        // screen instead.
        submitButton.setEnabled(false);
        //没有问题id时新建，否则按问题id更新
        if (StringUtils.isEmpty(savedHealthInquiryId)) {
            // A new question is saved with the current spm code and the fixed type
            // "ONLINE_ASK_WM". Otherwise the existing question is updated by its id.
            presenter.saveCase(writeCase, spmCode, "ONLINE_ASK_WM");
        } else {
            presenter.updateCase(savedHealthInquiryId, writeCase);
        }
    }

    @Override
    public void showCaseDetail(CaseDetail data) {
        // The stored draft is cleared as soon as the result arrives. The screen closes and
        // FinishClinicalWriteEvent is posted only when the user taps the popup's button.
        CaseTagStore.clearPrefs(fileName);
        CaseTagStore.removeSaveTagByName(fileName, userKey);
        new AlertMessagePopup(getContext(),
                "平台正在对接院士专家团队，后续可前往“我的问询”中查看",
                getString(R.string.common_know_me), new AlertCallback() {
            @Override
            protected void callback(Object... args) {
                EventBus.getDefault().post(new FinishClinicalWriteEvent());
                PreviewClinicalCaseFragmentV3.this.finish();
            }
        }).show();
    }

    @Override
    protected int getLayout() {
        return R.layout.case_fragment_write_case_clinical_preview;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected CaseEditContract.CaseEditPresenter getPresenter() {
        return new WriteCasePresenter2();
    }


    @Override
    public void showNotice(int code, String msg) {
        // After the base class shows the notice, submit is enabled again so the user can retry.
        super.showNotice(code, msg);
        submitButton.setEnabled(true);
    }

    @Override
    public void onClick(View view) {
        // The keyboard is hidden before either action. Cancel closes the screen without touching
        // the stored draft, which is cleared only in the success callbacks.
        KeyboardUtils.hideKeyboard(getHostActivity());
        int id = view.getId();
        if (id == R.id.tv_submit) {
            onDeleteDone();
        } else if (id == R.id.tv_cancel) {
            finish();
        }
    }

    /**
     * Copies each plan's type-specific fields into the shared type, name, detail and quantity
     * fields, then sets the specific source fields to null. This happens only on the first call.
     * Every call replaces writeCase.stage with a new StageBean holding the current stage list, and
     * returns the same case object it was given.
     */
    public WriteCaseV3 syncStagePlans(WriteCaseV3 writeCase) {
        if (!plansSynced && this.medicationStageList != null && this.medicationStageList.stages != null) {
            for (StagesV2Bean stage : this.medicationStageList.stages) {
                if (stage != null) {
                    for (PlansBean plan : stage.plans) {
                        // Non-drug plans take type, name and detail from the intervene fields when
                        // planType equals "HEALTH_INTERVENTION" ignoring case, or from the
                        // nonMedicinal fields otherwise. For example, "health_intervention" with
                        // interveneName "walk" ends with name "walk" and interveneName null. Drug
                        // plans with "COMPOSE_DRUG" copy nothing. Other drug plans take detail and
                        // quantity from the traditional fields.
                        if (!plan.isDrug) {
                            if ("HEALTH_INTERVENTION".equalsIgnoreCase(plan.planType)) {
                                plan.type = plan.interveneType;
                                plan.name = plan.interveneName;
                                plan.detail = plan.interveneDetail;
                            } else {
                                plan.type = plan.nonMedicinalType;
                                plan.name = plan.nonMedicinalName;
                                plan.detail = plan.nonMedicinalDetail;
                            }
                        } else if (plan.planType.equalsIgnoreCase("COMPOSE_DRUG")) {
                        } else {
                            plan.detail = plan.traditionalMedicinalDetail;
                            plan.quantity = plan.traditionalQuantityUnit;
                        }
                        // In every branch the same eight source fields are cleared after copying,
                        // including for COMPOSE_DRUG plans, which copy nothing.
                        plan.interveneType = null;
                        plan.interveneName = null;
                        plan.interveneDetail = null;
                        plan.nonMedicinalDetail = null;
                        plan.nonMedicinalName = null;
                        plan.traditionalMedicinalDetail = null;
                        plan.tempSolution = null;
                        plan.traditionalQuantityUnit = null;
                    }
                }
            }
            // The flag is set only when a stage list existed and was converted.
            plansSynced = true;
        }
        // Any stage object loaded from the draft is replaced by a new StageBean. Only its stagesV2
        // list is set.
        writeCase.stage = new StageBean();
        writeCase.stage.stagesV2 = medicationStageList.stages;
        return writeCase;
    }

}
