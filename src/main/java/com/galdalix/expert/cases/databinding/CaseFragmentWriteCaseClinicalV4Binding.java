/*
 * Binds the views of the clinical write-case layout to typed final fields, so a screen can reach
 * each child without doing its own lookups. Callers either inflate the layout through one of the
 * two inflate methods, both of which end in bind, or pass an already inflated root straight to
 * bind. bind resolves a fixed list of resource IDs under that root, in order, and the private
 * constructor stores the results. If any ID cannot be found, bind throws and names the first one
 * missing in that order. The root must be a RelativeLayout, because bind casts it before building
 * the binding.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.view.widget.CaseAbnormalRecommendView;
import com.galdalix.expert.cases.view.widget.CaseCheckReportLayoutV4;
import com.galdalix.expert.cases.view.widget.CaseClinicalAbnormalView;
import com.galdalix.expert.cases.view.widget.CaseClinicalFamilyInheritView;
import com.galdalix.expert.cases.view.widget.CaseClinicalModelView;
import com.galdalix.expert.cases.view.widget.CaseClinicalPastHistoryView;
import com.galdalix.expert.cases.view.widget.CaseClinicalPersonalHistoryView;
import com.galdalix.expert.cases.view.widget.CaseClinicalSymptomView;
import com.galdalix.expert.cases.view.widget.CaseClinicalUsedProductView;
import com.galdalix.expert.cases.view.widget.CaseDiseaseHelpInfoView;
import com.galdalix.expert.cases.view.widget.CaseInitialDiseaseView;
import com.galdalix.expert.cases.view.widget.CaseMedBrainRecommendView;
import com.galdalix.expert.cases.view.widget.CasePatientInfoSubmitViewV3Clinical;
import com.galdalix.expert.cases.view.widget.CasePopShowDoubtDiseaseView;
import com.galdalix.expert.cases.view.widget.CaseSelectImageView;
import com.galdalix.expert.cases.view.widget.CaseSwitchModelView;
import com.galdalix.expert.cases.view.widget.ClinicalSymptomViewV4;
import com.galdalix.expert.cases.view.widget.HelpDiagnoseAiView;
import com.galdalix.expert.cases.view.widget.WriteCaseEditLayout;
import com.galdalix.expert.cases.view.widget.caseEdit.DoubtQuestionAndAnswerView;
import com.zhy.view.flowlayout.FlowLayout;

/**
 * Holds references to views only and has no other state, so a binding is valid for as long as the
 * view tree it was bound from. Every field is final and non-null once construction succeeds.
 */
public final class CaseFragmentWriteCaseClinicalV4Binding implements ViewBinding {
  /**
   * This is the same view that was handed to bind, cast to RelativeLayout. It is kept private and
   * exposed through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The first ID that bind checks. If this view is absent, the exception names
   * abnormal_recommend_view even when other views are missing too.
   */
  @NonNull
  public final CaseAbnormalRecommendView abnormalRecommendView;

  @NonNull
  public final CaseCheckReportLayoutV4 caseCheckView;

  @NonNull
  public final CasePatientInfoSubmitViewV3Clinical casePatientInfoSubmitView;

  @NonNull
  public final CasePopShowDoubtDiseaseView caseShowHelpInfo;

  /**
   * Bound from R.id.ccav, and required like every other field here.
   */
  @NonNull
  public final CaseClinicalAbnormalView ccav;

  @NonNull
  public final CaseClinicalFamilyInheritView ccfiv;

  @NonNull
  public final CaseClinicalModelView ccmvDiseaseType;

  /**
   * The ccmvDiseaseType, ccmvDoubtQuestion, ccmvOtherDiseaseInfo and ccmvTreatmentRecord fields
   * all share the CaseClinicalModelView type, so only their IDs tell them apart.
   */
  @NonNull
  public final CaseClinicalModelView ccmvDoubtQuestion;

  /**
   * Shares the ccmv name prefix but is declared as DoubtQuestionAndAnswerView. The view under
   * ccmv_doubt_question_answer must therefore be of that class, or the assignment in bind fails.
   */
  @NonNull
  public final DoubtQuestionAndAnswerView ccmvDoubtQuestionAnswer;

  @NonNull
  public final CaseClinicalModelView ccmvOtherDiseaseInfo;

  @NonNull
  public final CaseClinicalModelView ccmvTreatmentRecord;

  @NonNull
  public final CaseClinicalPastHistoryView ccphv;

  @NonNull
  public final CaseClinicalPersonalHistoryView ccpshv;

  @NonNull
  public final CaseClinicalSymptomView ccsv;

  @NonNull
  public final CaseClinicalUsedProductView ccupv;

  @NonNull
  public final CaseDiseaseHelpInfoView cdhiv;

  @NonNull
  public final CaseInitialDiseaseView cidv;

  @NonNull
  public final ConstraintLayout clSwitchClinicalModel;

  @NonNull
  public final CaseSwitchModelView csmv;

  @NonNull
  public final EditText etDiseaseReason;

  /**
   * Bound from R.id.fl and typed FrameLayout. It is looked up the same way as the named sections
   * around it.
   */
  @NonNull
  public final FrameLayout fl;

  /**
   * One of six FlowLayout fields, from the com.zhy flowlayout library. Each comes from its own ID,
   * so swapping two IDs in the XML would bind the wrong flow to each field without any error.
   */
  @NonNull
  public final FlowLayout flHistoryFamily;

  @NonNull
  public final FlowLayout flProduct;

  @NonNull
  public final FlowLayout flowAbnormalLayout;

  @NonNull
  public final FlowLayout flowFamilyLayout;

  @NonNull
  public final FlowLayout flowHistoryLayout;

  @NonNull
  public final FlowLayout flowSymptomLayout;

  @NonNull
  public final HelpDiagnoseAiView helpDiagnoseAiView;

  /**
   * The field name mirrors the resource ID initinal_rv exactly. Renaming the ID in the XML changes
   * this generated name as well, so callers would have to change with it.
   */
  @NonNull
  public final RecyclerView initinalRv;

  @NonNull
  public final ImageView ivConsultant;

  @NonNull
  public final ImageView ivProfileRightArrow;

  @NonNull
  public final LinearLayout llDescriptionTal;

  @NonNull
  public final LinearLayout llOcrDiseaseReason;

  @NonNull
  public final LinearLayout llSelectImageViewTreatmentRecord;

  @NonNull
  public final CaseMedBrainRecommendView medRecommendView;

  @NonNull
  public final RelativeLayout rlHealthConsultantCase;

  /**
   * Declared as a LinearLayout even though its name starts with rl. The type comes from the view
   * in the XML, not from the name.
   */
  @NonNull
  public final LinearLayout rlMain;

  @NonNull
  public final CaseSelectImageView selectImageViewDescriptionTal;

  @NonNull
  public final CaseSelectImageView selectImageViewTreatmentRecord;

  /**
   * The scroll container. The views bound here may sit inside it, because the lookup searches
   * every descendant of the root and is not limited to its direct children.
   */
  @NonNull
  public final NestedScrollView svMain;

  @NonNull
  public final ClinicalSymptomViewV4 symptomView;

  @NonNull
  public final TextView tvCaseAbnormalTitle;

  @NonNull
  public final TextView tvCaseDescribe;

  @NonNull
  public final TextView tvCaseFamilyTitle;

  @NonNull
  public final TextView tvCasePastHistoryTitle;

  @NonNull
  public final TextView tvCasePersonalHistoryTitle;

  @NonNull
  public final TextView tvCaseSymptomTitle;

  @NonNull
  public final TextView tvCaseUsedProductTitle;

  @NonNull
  public final TextView tvConsultant;

  @NonNull
  public final TextView tvCurrentIs;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvHealthConsultantName;

  @NonNull
  public final TextView tvHintExpert;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvNoDoubt;

  /**
   * tvSubmit and tvSubmit2 are both required, so a layout variant that drops either one cannot be
   * bound by this class.
   */
  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvSubmit2;

  @NonNull
  public final TextView tvSwitchModel;

  /**
   * Typed as plain View, so any view class placed under v_treatment_record_line satisfies the
   * lookup.
   */
  @NonNull
  public final View vTreatmentRecordLine;

  @NonNull
  public final WriteCaseEditLayout writeCaseEditLayout;

  /**
   * Private, so instances only come from bind, which has already checked every argument against
   * null. The arguments are stored unchanged, in the same order that bind resolves them.
   */
  private CaseFragmentWriteCaseClinicalV4Binding(@NonNull RelativeLayout rootView,
      @NonNull CaseAbnormalRecommendView abnormalRecommendView,
      @NonNull CaseCheckReportLayoutV4 caseCheckView,
      @NonNull CasePatientInfoSubmitViewV3Clinical casePatientInfoSubmitView,
      @NonNull CasePopShowDoubtDiseaseView caseShowHelpInfo, @NonNull CaseClinicalAbnormalView ccav,
      @NonNull CaseClinicalFamilyInheritView ccfiv,
      @NonNull CaseClinicalModelView ccmvDiseaseType,
      @NonNull CaseClinicalModelView ccmvDoubtQuestion,
      @NonNull DoubtQuestionAndAnswerView ccmvDoubtQuestionAnswer,
      @NonNull CaseClinicalModelView ccmvOtherDiseaseInfo,
      @NonNull CaseClinicalModelView ccmvTreatmentRecord, @NonNull CaseClinicalPastHistoryView ccphv,
      @NonNull CaseClinicalPersonalHistoryView ccpshv, @NonNull CaseClinicalSymptomView ccsv,
      @NonNull CaseClinicalUsedProductView ccupv, @NonNull CaseDiseaseHelpInfoView cdhiv,
      @NonNull CaseInitialDiseaseView cidv, @NonNull ConstraintLayout clSwitchClinicalModel,
      @NonNull CaseSwitchModelView csmv, @NonNull EditText etDiseaseReason,
      @NonNull FrameLayout fl, @NonNull FlowLayout flHistoryFamily, @NonNull FlowLayout flProduct,
      @NonNull FlowLayout flowAbnormalLayout, @NonNull FlowLayout flowFamilyLayout,
      @NonNull FlowLayout flowHistoryLayout, @NonNull FlowLayout flowSymptomLayout,
      @NonNull HelpDiagnoseAiView helpDiagnoseAiView, @NonNull RecyclerView initinalRv,
      @NonNull ImageView ivConsultant, @NonNull ImageView ivProfileRightArrow,
      @NonNull LinearLayout llDescriptionTal, @NonNull LinearLayout llOcrDiseaseReason,
      @NonNull LinearLayout llSelectImageViewTreatmentRecord,
      @NonNull CaseMedBrainRecommendView medRecommendView,
      @NonNull RelativeLayout rlHealthConsultantCase, @NonNull LinearLayout rlMain,
      @NonNull CaseSelectImageView selectImageViewDescriptionTal,
      @NonNull CaseSelectImageView selectImageViewTreatmentRecord, @NonNull NestedScrollView svMain,
      @NonNull ClinicalSymptomViewV4 symptomView, @NonNull TextView tvCaseAbnormalTitle,
      @NonNull TextView tvCaseDescribe, @NonNull TextView tvCaseFamilyTitle,
      @NonNull TextView tvCasePastHistoryTitle, @NonNull TextView tvCasePersonalHistoryTitle,
      @NonNull TextView tvCaseSymptomTitle, @NonNull TextView tvCaseUsedProductTitle,
      @NonNull TextView tvConsultant, @NonNull TextView tvCurrentIs,
      @NonNull TextView tvDescription, @NonNull TextView tvHealthConsultantName,
      @NonNull TextView tvHintExpert, @NonNull TextView tvLevel, @NonNull TextView tvNoDoubt,
      @NonNull TextView tvSubmit, @NonNull TextView tvSubmit2, @NonNull TextView tvSwitchModel,
      @NonNull View vTreatmentRecordLine, @NonNull WriteCaseEditLayout writeCaseEditLayout) {
    // The root is stored as given. getRoot later returns this exact instance, not a copy.
    this.rootView = rootView;
    this.abnormalRecommendView = abnormalRecommendView;
    this.caseCheckView = caseCheckView;
    this.casePatientInfoSubmitView = casePatientInfoSubmitView;
    this.caseShowHelpInfo = caseShowHelpInfo;
    this.ccav = ccav;
    this.ccfiv = ccfiv;
    this.ccmvDiseaseType = ccmvDiseaseType;
    this.ccmvDoubtQuestion = ccmvDoubtQuestion;
    this.ccmvDoubtQuestionAnswer = ccmvDoubtQuestionAnswer;
    this.ccmvOtherDiseaseInfo = ccmvOtherDiseaseInfo;
    this.ccmvTreatmentRecord = ccmvTreatmentRecord;
    this.ccphv = ccphv;
    this.ccpshv = ccpshv;
    this.ccsv = ccsv;
    this.ccupv = ccupv;
    this.cdhiv = cdhiv;
    this.cidv = cidv;
    this.clSwitchClinicalModel = clSwitchClinicalModel;
    this.csmv = csmv;
    this.etDiseaseReason = etDiseaseReason;
    this.fl = fl;
    this.flHistoryFamily = flHistoryFamily;
    this.flProduct = flProduct;
    this.flowAbnormalLayout = flowAbnormalLayout;
    this.flowFamilyLayout = flowFamilyLayout;
    this.flowHistoryLayout = flowHistoryLayout;
    this.flowSymptomLayout = flowSymptomLayout;
    this.helpDiagnoseAiView = helpDiagnoseAiView;
    this.initinalRv = initinalRv;
    this.ivConsultant = ivConsultant;
    this.ivProfileRightArrow = ivProfileRightArrow;
    this.llDescriptionTal = llDescriptionTal;
    this.llOcrDiseaseReason = llOcrDiseaseReason;
    this.llSelectImageViewTreatmentRecord = llSelectImageViewTreatmentRecord;
    this.medRecommendView = medRecommendView;
    this.rlHealthConsultantCase = rlHealthConsultantCase;
    this.rlMain = rlMain;
    this.selectImageViewDescriptionTal = selectImageViewDescriptionTal;
    this.selectImageViewTreatmentRecord = selectImageViewTreatmentRecord;
    this.svMain = svMain;
    this.symptomView = symptomView;
    this.tvCaseAbnormalTitle = tvCaseAbnormalTitle;
    this.tvCaseDescribe = tvCaseDescribe;
    this.tvCaseFamilyTitle = tvCaseFamilyTitle;
    this.tvCasePastHistoryTitle = tvCasePastHistoryTitle;
    this.tvCasePersonalHistoryTitle = tvCasePersonalHistoryTitle;
    this.tvCaseSymptomTitle = tvCaseSymptomTitle;
    this.tvCaseUsedProductTitle = tvCaseUsedProductTitle;
    this.tvConsultant = tvConsultant;
    this.tvCurrentIs = tvCurrentIs;
    this.tvDescription = tvDescription;
    this.tvHealthConsultantName = tvHealthConsultantName;
    this.tvHintExpert = tvHintExpert;
    this.tvLevel = tvLevel;
    this.tvNoDoubt = tvNoDoubt;
    this.tvSubmit = tvSubmit;
    this.tvSubmit2 = tvSubmit2;
    this.tvSwitchModel = tvSwitchModel;
    this.vTreatmentRecordLine = vTreatmentRecordLine;
    this.writeCaseEditLayout = writeCaseEditLayout;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use layout-specific API
   * without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view bound in bind. When inflate attached it, this is already a child of the
    // parent that was passed in.
    return rootView;
  }

  /**
   * Inflates without a parent and does not attach. Because there is no parent to build
   * LayoutParams from, LayoutInflater drops the root's layout_ attributes from the XML.
   */
  @NonNull
  public static CaseFragmentWriteCaseClinicalV4Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the addView branch in the
    // three-argument overload is never reached from here.
    return inflate(inflater, null, false);
  }

  /**
   * The parent is nullable, but when attachToParent is true it must be non-null, because addView
   * is called on it. When attachToParent is false, the parent only supplies LayoutParams for the
   * inflated root.
   */
  @NonNull
  public static CaseFragmentWriteCaseClinicalV4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller asks for attachment. With
    // true, LayoutInflater returns the parent instead of the layout's own root, and bind would
    // then cast and search the wrong view.
    View root = inflater.inflate(R.layout.case_fragment_write_case_clinical_v4, parent, false);
    // Attaches only after inflation has finished, so that root below is still the layout's own top
    // view and is what bind receives.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view surfaces here as the exception thrown by bind. In that case the inflated
    // root may already have been added to the parent.
    return bind(root);
  }

  /**
   * Works on any root, whether it was inflated here or elsewhere. Each lookup's result is cast to
   * its local variable's type, so a view of the wrong class under a correct ID throws
   * ClassCastException, not the missing-view exception.
   */
  @NonNull
  public static CaseFragmentWriteCaseClinicalV4Binding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its ID.
    int id;
    // The labeled block lets any failed lookup jump straight past the return to the throw below.
    // The variable id is declared outside the block, so it still holds the ID that failed.
    missingId: {
      // The order of these lookups decides which ID is reported. For example, if both
      // abnormal_recommend_view and tv_level are absent, only abnormal_recommend_view is named,
      // because the first break ends the search.
      id = R.id.abnormal_recommend_view;
      CaseAbnormalRecommendView abnormalRecommendView = ViewBindings.findChildViewById(rootView, id);
      if (abnormalRecommendView == null) {
        break missingId;
      }

      // For example, if abnormal_recommend_view resolves but case_check_view does not, then id
      // equals R.id.case_check_view at the break. The message then carries that resource's name.
      id = R.id.case_check_view;
      CaseCheckReportLayoutV4 caseCheckView = ViewBindings.findChildViewById(rootView, id);
      if (caseCheckView == null) {
        break missingId;
      }

      id = R.id.case_patient_info_submit_view;
      CasePatientInfoSubmitViewV3Clinical casePatientInfoSubmitView = ViewBindings.findChildViewById(rootView, id);
      if (casePatientInfoSubmitView == null) {
        break missingId;
      }

      id = R.id.case_show_help_info;
      CasePopShowDoubtDiseaseView caseShowHelpInfo = ViewBindings.findChildViewById(rootView, id);
      if (caseShowHelpInfo == null) {
        break missingId;
      }

      id = R.id.ccav;
      CaseClinicalAbnormalView ccav = ViewBindings.findChildViewById(rootView, id);
      if (ccav == null) {
        break missingId;
      }

      id = R.id.ccfiv;
      CaseClinicalFamilyInheritView ccfiv = ViewBindings.findChildViewById(rootView, id);
      if (ccfiv == null) {
        break missingId;
      }

      // ccmv_disease_type, ccmv_doubt_question, ccmv_other_disease_info and ccmv_treatment_record
      // each need their own CaseClinicalModelView in the XML. One shared view cannot satisfy two
      // IDs.
      id = R.id.ccmv_disease_type;
      CaseClinicalModelView ccmvDiseaseType = ViewBindings.findChildViewById(rootView, id);
      if (ccmvDiseaseType == null) {
        break missingId;
      }

      id = R.id.ccmv_doubt_question;
      CaseClinicalModelView ccmvDoubtQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ccmvDoubtQuestion == null) {
        break missingId;
      }

      // Resolved into DoubtQuestionAndAnswerView. This is the point where a CaseClinicalModelView
      // placed under this ID would fail the cast.
      id = R.id.ccmv_doubt_question_answer;
      DoubtQuestionAndAnswerView ccmvDoubtQuestionAnswer = ViewBindings.findChildViewById(rootView, id);
      if (ccmvDoubtQuestionAnswer == null) {
        break missingId;
      }

      id = R.id.ccmv_other_disease_info;
      CaseClinicalModelView ccmvOtherDiseaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (ccmvOtherDiseaseInfo == null) {
        break missingId;
      }

      id = R.id.ccmv_treatment_record;
      CaseClinicalModelView ccmvTreatmentRecord = ViewBindings.findChildViewById(rootView, id);
      if (ccmvTreatmentRecord == null) {
        break missingId;
      }

      id = R.id.ccphv;
      CaseClinicalPastHistoryView ccphv = ViewBindings.findChildViewById(rootView, id);
      if (ccphv == null) {
        break missingId;
      }

      id = R.id.ccpshv;
      CaseClinicalPersonalHistoryView ccpshv = ViewBindings.findChildViewById(rootView, id);
      if (ccpshv == null) {
        break missingId;
      }

      id = R.id.ccsv;
      CaseClinicalSymptomView ccsv = ViewBindings.findChildViewById(rootView, id);
      if (ccsv == null) {
        break missingId;
      }

      id = R.id.ccupv;
      CaseClinicalUsedProductView ccupv = ViewBindings.findChildViewById(rootView, id);
      if (ccupv == null) {
        break missingId;
      }

      id = R.id.cdhiv;
      CaseDiseaseHelpInfoView cdhiv = ViewBindings.findChildViewById(rootView, id);
      if (cdhiv == null) {
        break missingId;
      }

      id = R.id.cidv;
      CaseInitialDiseaseView cidv = ViewBindings.findChildViewById(rootView, id);
      if (cidv == null) {
        break missingId;
      }

      // ConstraintLayout comes from androidx here, so the view in the XML must be that class or a
      // subclass of it.
      id = R.id.cl_switch_clinical_model;
      ConstraintLayout clSwitchClinicalModel = ViewBindings.findChildViewById(rootView, id);
      if (clSwitchClinicalModel == null) {
        break missingId;
      }

      id = R.id.csmv;
      CaseSwitchModelView csmv = ViewBindings.findChildViewById(rootView, id);
      if (csmv == null) {
        break missingId;
      }

      id = R.id.et_disease_reason;
      EditText etDiseaseReason = ViewBindings.findChildViewById(rootView, id);
      if (etDiseaseReason == null) {
        break missingId;
      }

      // The same null check as every other entry. An absent fl is reported by its resource name,
      // exactly as the longer IDs are.
      id = R.id.fl;
      FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.fl_history_family;
      FlowLayout flHistoryFamily = ViewBindings.findChildViewById(rootView, id);
      if (flHistoryFamily == null) {
        break missingId;
      }

      id = R.id.fl_product;
      FlowLayout flProduct = ViewBindings.findChildViewById(rootView, id);
      if (flProduct == null) {
        break missingId;
      }

      id = R.id.flow_abnormal_layout;
      FlowLayout flowAbnormalLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowAbnormalLayout == null) {
        break missingId;
      }

      id = R.id.flow_family_layout;
      FlowLayout flowFamilyLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowFamilyLayout == null) {
        break missingId;
      }

      id = R.id.flow_history_layout;
      FlowLayout flowHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowHistoryLayout == null) {
        break missingId;
      }

      id = R.id.flow_symptom_layout;
      FlowLayout flowSymptomLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowSymptomLayout == null) {
        break missingId;
      }

      id = R.id.help_diagnose_ai_view;
      HelpDiagnoseAiView helpDiagnoseAiView = ViewBindings.findChildViewById(rootView, id);
      if (helpDiagnoseAiView == null) {
        break missingId;
      }

      // The RecyclerView is only located here. No adapter or layout manager is set, so the caller
      // must configure it before it shows anything.
      id = R.id.initinal_rv;
      RecyclerView initinalRv = ViewBindings.findChildViewById(rootView, id);
      if (initinalRv == null) {
        break missingId;
      }

      id = R.id.iv_consultant;
      ImageView ivConsultant = ViewBindings.findChildViewById(rootView, id);
      if (ivConsultant == null) {
        break missingId;
      }

      id = R.id.iv_profile_right_arrow;
      ImageView ivProfileRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileRightArrow == null) {
        break missingId;
      }

      id = R.id.ll_description_tal;
      LinearLayout llDescriptionTal = ViewBindings.findChildViewById(rootView, id);
      if (llDescriptionTal == null) {
        break missingId;
      }

      id = R.id.ll_ocr_disease_reason;
      LinearLayout llOcrDiseaseReason = ViewBindings.findChildViewById(rootView, id);
      if (llOcrDiseaseReason == null) {
        break missingId;
      }

      id = R.id.ll_select_image_view_treatment_record;
      LinearLayout llSelectImageViewTreatmentRecord = ViewBindings.findChildViewById(rootView, id);
      if (llSelectImageViewTreatmentRecord == null) {
        break missingId;
      }

      id = R.id.med_recommend_view;
      CaseMedBrainRecommendView medRecommendView = ViewBindings.findChildViewById(rootView, id);
      if (medRecommendView == null) {
        break missingId;
      }

      id = R.id.rl_health_consultant_case;
      RelativeLayout rlHealthConsultantCase = ViewBindings.findChildViewById(rootView, id);
      if (rlHealthConsultantCase == null) {
        break missingId;
      }

      // The local variable type is LinearLayout, so the view under rl_main must be a LinearLayout
      // or a subclass of it.
      id = R.id.rl_main;
      LinearLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.select_image_view_description_tal;
      CaseSelectImageView selectImageViewDescriptionTal = ViewBindings.findChildViewById(rootView, id);
      if (selectImageViewDescriptionTal == null) {
        break missingId;
      }

      id = R.id.select_image_view_treatment_record;
      CaseSelectImageView selectImageViewTreatmentRecord = ViewBindings.findChildViewById(rootView, id);
      if (selectImageViewTreatmentRecord == null) {
        break missingId;
      }

      // Because the search reaches every descendant of the root, it does not matter whether the
      // views after this one are nested inside the scroll view or sit beside it.
      id = R.id.sv_main;
      NestedScrollView svMain = ViewBindings.findChildViewById(rootView, id);
      if (svMain == null) {
        break missingId;
      }

      // ClinicalSymptomViewV4 and the CaseClinicalSymptomView under ccsv are separate required
      // views, and each is checked on its own.
      id = R.id.symptom_view;
      ClinicalSymptomViewV4 symptomView = ViewBindings.findChildViewById(rootView, id);
      if (symptomView == null) {
        break missingId;
      }

      id = R.id.tv_case_abnormal_title;
      TextView tvCaseAbnormalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseAbnormalTitle == null) {
        break missingId;
      }

      id = R.id.tv_case_describe;
      TextView tvCaseDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseDescribe == null) {
        break missingId;
      }

      id = R.id.tv_case_family_title;
      TextView tvCaseFamilyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseFamilyTitle == null) {
        break missingId;
      }

      id = R.id.tv_case_past_history_title;
      TextView tvCasePastHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCasePastHistoryTitle == null) {
        break missingId;
      }

      id = R.id.tv_case_personal_history_title;
      TextView tvCasePersonalHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCasePersonalHistoryTitle == null) {
        break missingId;
      }

      id = R.id.tv_case_symptom_title;
      TextView tvCaseSymptomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseSymptomTitle == null) {
        break missingId;
      }

      id = R.id.tv_case_used_product_title;
      TextView tvCaseUsedProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseUsedProductTitle == null) {
        break missingId;
      }

      id = R.id.tv_consultant;
      TextView tvConsultant = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultant == null) {
        break missingId;
      }

      id = R.id.tv_current_is;
      TextView tvCurrentIs = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentIs == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_health_consultant_name;
      TextView tvHealthConsultantName = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthConsultantName == null) {
        break missingId;
      }

      id = R.id.tv_hint_expert;
      TextView tvHintExpert = ViewBindings.findChildViewById(rootView, id);
      if (tvHintExpert == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_no_doubt;
      TextView tvNoDoubt = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDoubt == null) {
        break missingId;
      }

      // tv_submit and tv_submit2 are resolved one after the other. If tv_submit is missing,
      // tv_submit2 is never checked.
      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_submit2;
      TextView tvSubmit2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit2 == null) {
        break missingId;
      }

      id = R.id.tv_switch_model;
      TextView tvSwitchModel = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchModel == null) {
        break missingId;
      }

      // Declared as View, so this check fails only when the ID is absent, never because of the
      // view's class.
      id = R.id.v_treatment_record_line;
      View vTreatmentRecordLine = ViewBindings.findChildViewById(rootView, id);
      if (vTreatmentRecordLine == null) {
        break missingId;
      }

      // The last required ID. Passing this check means that every field of the constructor now has
      // a non-null value.
      id = R.id.write_case_edit_layout;
      WriteCaseEditLayout writeCaseEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (writeCaseEditLayout == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout. A root of any other class throws ClassCastException
      // here, and only after all the child lookups have already succeeded.
      return new CaseFragmentWriteCaseClinicalV4Binding((RelativeLayout) rootView,
          abnormalRecommendView, caseCheckView, casePatientInfoSubmitView, caseShowHelpInfo, ccav,
          ccfiv, ccmvDiseaseType, ccmvDoubtQuestion, ccmvDoubtQuestionAnswer, ccmvOtherDiseaseInfo, ccmvTreatmentRecord,
          ccphv, ccpshv, ccsv, ccupv, cdhiv,
          cidv, clSwitchClinicalModel, csmv, etDiseaseReason, fl,
          flHistoryFamily, flProduct, flowAbnormalLayout, flowFamilyLayout,
          flowHistoryLayout, flowSymptomLayout, helpDiagnoseAiView, initinalRv,
          ivConsultant, ivProfileRightArrow, llDescriptionTal, llOcrDiseaseReason,
          llSelectImageViewTreatmentRecord, medRecommendView, rlHealthConsultantCase,
          rlMain, selectImageViewDescriptionTal, selectImageViewTreatmentRecord, svMain,
          symptomView, tvCaseAbnormalTitle, tvCaseDescribe, tvCaseFamilyTitle, tvCasePastHistoryTitle,
          tvCasePersonalHistoryTitle, tvCaseSymptomTitle, tvCaseUsedProductTitle,
          tvConsultant, tvCurrentIs, tvDescription, tvHealthConsultantName, tvHintExpert,
          tvLevel, tvNoDoubt, tvSubmit, tvSubmit2, tvSwitchModel, vTreatmentRecordLine,
          writeCaseEditLayout);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full name in
    // package:type/entry form, and it throws Resources.NotFoundException instead if the ID is not
    // in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException. Code that catches this exception to
    // handle an incomplete layout must expect that type, not a dedicated one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
