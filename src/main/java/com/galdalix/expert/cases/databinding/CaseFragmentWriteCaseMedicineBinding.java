/*
 * Holds typed references to the views of the case_fragment_write_case_medicine layout, so a screen
 * can reach each field, text box, image and custom widget without looking it up again. The inflate
 * methods build the layout from its resource and pass the root to bind. bind can also be called on
 * a view that was inflated elsewhere. bind resolves each required child id in a fixed order and
 * throws before any object is built if one is absent, so every binding that exists has all of its
 * fields set. The root must be a RelativeLayout, and that one object is returned by getRoot and
 * also stored as rlMain.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.view.widget.CaseClinicalFamilyInheritView;
import com.galdalix.expert.cases.view.widget.CaseClinicalPastHistoryView;
import com.galdalix.expert.cases.view.widget.CaseClinicalPersonalHistoryView;
import com.galdalix.expert.cases.view.widget.CaseClinicalUsedProductView;
import com.galdalix.expert.cases.view.widget.CaseMedicationViewShowV3;
import com.galdalix.expert.cases.view.widget.CasePatientInfoSubmitViewV3;
import com.galdalix.expert.cases.view.widget.CaseSwitchModelView;
import com.galdalix.expert.cases.view.widget.SymptomView;
import com.galdalix.expert.cases.view.widget.WriteCaseCheckLayout;
import com.galdalix.expert.cases.view.widget.WriteCaseMoreLayout;

/**
 * Implements the ViewBinding contract. All public fields are final and are set once in the
 * constructor, so a binding stays tied to the single view tree it was bound to. Inflating the
 * layout again yields a new binding with new references.
 */
public final class CaseFragmentWriteCaseMedicineBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot. getRoot narrows the return type to
   * RelativeLayout, so callers can use the root without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field holds the descendant whose id is the snake_case form of its name. For
   * example, case_check_view becomes caseCheckView and tv_submit becomes tvSubmit. rlMain is the
   * one field that is not found by id.
   */
  @NonNull
  public final WriteCaseCheckLayout caseCheckView;

  @NonNull
  public final WriteCaseMoreLayout caseMoreView;

  @NonNull
  public final CasePatientInfoSubmitViewV3 casePatientInfoSubmitView;

  @NonNull
  public final CaseClinicalFamilyInheritView ccfiv;

  @NonNull
  public final CaseClinicalPastHistoryView ccphv;

  @NonNull
  public final CaseClinicalPersonalHistoryView ccpshv;

  @NonNull
  public final CaseClinicalUsedProductView ccupv;

  @NonNull
  public final CaseMedicationViewShowV3 cmvs;

  @NonNull
  public final ConstraintLayout csDrug;

  @NonNull
  public final CaseSwitchModelView csmv;

  @NonNull
  public final EditText etDiseaseReason;

  @NonNull
  public final EditText etDoubtfulQuestion;

  @NonNull
  public final EditText etPresentHistoryTaking;

  @NonNull
  public final EditText etPresentHistoryTakingTime;

  @NonNull
  public final EditText etSymptoms;

  @NonNull
  public final ImageView ivAddMedicationRecord;

  @NonNull
  public final ImageView ivDiseaseReasonOcr;

  @NonNull
  public final ImageView ivMedicinePic;

  @NonNull
  public final ImageView ivRelatedDrug;

  @NonNull
  public final ImageView ivRightArrow;

  /**
   * Declared as a plain View, so the lookup in bind accepts any view class that carries the id
   * line in the layout.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llDisease;

  @NonNull
  public final LinearLayout llPresentHistoryTaking;

  @NonNull
  public final LinearLayout llSymptoms;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RelativeLayout rlAddMedicationRecord;

  /**
   * The same object as rootView, because bind takes it from the root rather than searching for an
   * id. Changing the visibility or padding of rlMain therefore changes the whole layout returned
   * by getRoot.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final RelativeLayout rlRelatedDrug;

  @NonNull
  public final SymptomView symptomView;

  @NonNull
  public final TextView tvAddMedicationRecordText;

  @NonNull
  public final TextView tvCaseFamilyTitle;

  @NonNull
  public final TextView tvCasePastHistoryTitle;

  @NonNull
  public final TextView tvCasePersonalHistoryTitle;

  @NonNull
  public final TextView tvCaseUsedProductTitle;

  @NonNull
  public final TextView tvCurrentIs;

  @NonNull
  public final TextView tvDrugShow;

  @NonNull
  public final TextView tvMedicalMessage;

  @NonNull
  public final TextView tvMedicineDoubtQuestion;

  @NonNull
  public final TextView tvPresentHistoryTakingTime;

  @NonNull
  public final TextView tvPresentHistoryTakingTimeText;

  @NonNull
  public final TextView tvRelatedDrug;

  @NonNull
  public final TextView tvRelatedDrugText;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvSubmitNoProblem;

  @NonNull
  public final TextView tvSwitchModel;

  @NonNull
  public final TextView tvSymptomsSign;

  private CaseFragmentWriteCaseMedicineBinding(@NonNull RelativeLayout rootView,
      @NonNull WriteCaseCheckLayout caseCheckView, @NonNull WriteCaseMoreLayout caseMoreView,
      @NonNull CasePatientInfoSubmitViewV3 casePatientInfoSubmitView,
      @NonNull CaseClinicalFamilyInheritView ccfiv, @NonNull CaseClinicalPastHistoryView ccphv,
      @NonNull CaseClinicalPersonalHistoryView ccpshv, @NonNull CaseClinicalUsedProductView ccupv,
      @NonNull CaseMedicationViewShowV3 cmvs, @NonNull ConstraintLayout csDrug,
      @NonNull CaseSwitchModelView csmv, @NonNull EditText etDiseaseReason,
      @NonNull EditText etDoubtfulQuestion, @NonNull EditText etPresentHistoryTaking,
      @NonNull EditText etPresentHistoryTakingTime, @NonNull EditText etSymptoms,
      @NonNull ImageView ivAddMedicationRecord, @NonNull ImageView ivDiseaseReasonOcr,
      @NonNull ImageView ivMedicinePic, @NonNull ImageView ivRelatedDrug,
      @NonNull ImageView ivRightArrow, @NonNull View line, @NonNull LinearLayout llDisease,
      @NonNull LinearLayout llPresentHistoryTaking, @NonNull LinearLayout llSymptoms,
      @NonNull LinearLayout llTitle, @NonNull RelativeLayout rlAddMedicationRecord,
      @NonNull RelativeLayout rlMain, @NonNull RelativeLayout rlRelatedDrug,
      @NonNull SymptomView symptomView, @NonNull TextView tvAddMedicationRecordText,
      @NonNull TextView tvCaseFamilyTitle, @NonNull TextView tvCasePastHistoryTitle,
      @NonNull TextView tvCasePersonalHistoryTitle, @NonNull TextView tvCaseUsedProductTitle,
      @NonNull TextView tvCurrentIs, @NonNull TextView tvDrugShow,
      @NonNull TextView tvMedicalMessage, @NonNull TextView tvMedicineDoubtQuestion,
      @NonNull TextView tvPresentHistoryTakingTime,
      @NonNull TextView tvPresentHistoryTakingTimeText, @NonNull TextView tvRelatedDrug,
      @NonNull TextView tvRelatedDrugText, @NonNull TextView tvSubmit,
      @NonNull TextView tvSubmitNoProblem, @NonNull TextView tvSwitchModel,
      @NonNull TextView tvSymptomsSign) {
    // Only stores references. It attaches no listeners and reads no view state, so building a
    // binding has no side effect on the views.
    this.rootView = rootView;
    this.caseCheckView = caseCheckView;
    this.caseMoreView = caseMoreView;
    this.casePatientInfoSubmitView = casePatientInfoSubmitView;
    this.ccfiv = ccfiv;
    this.ccphv = ccphv;
    this.ccpshv = ccpshv;
    this.ccupv = ccupv;
    this.cmvs = cmvs;
    this.csDrug = csDrug;
    this.csmv = csmv;
    this.etDiseaseReason = etDiseaseReason;
    this.etDoubtfulQuestion = etDoubtfulQuestion;
    this.etPresentHistoryTaking = etPresentHistoryTaking;
    this.etPresentHistoryTakingTime = etPresentHistoryTakingTime;
    this.etSymptoms = etSymptoms;
    this.ivAddMedicationRecord = ivAddMedicationRecord;
    this.ivDiseaseReasonOcr = ivDiseaseReasonOcr;
    this.ivMedicinePic = ivMedicinePic;
    this.ivRelatedDrug = ivRelatedDrug;
    this.ivRightArrow = ivRightArrow;
    this.line = line;
    this.llDisease = llDisease;
    this.llPresentHistoryTaking = llPresentHistoryTaking;
    this.llSymptoms = llSymptoms;
    this.llTitle = llTitle;
    this.rlAddMedicationRecord = rlAddMedicationRecord;
    this.rlMain = rlMain;
    this.rlRelatedDrug = rlRelatedDrug;
    this.symptomView = symptomView;
    this.tvAddMedicationRecordText = tvAddMedicationRecordText;
    this.tvCaseFamilyTitle = tvCaseFamilyTitle;
    this.tvCasePastHistoryTitle = tvCasePastHistoryTitle;
    this.tvCasePersonalHistoryTitle = tvCasePersonalHistoryTitle;
    this.tvCaseUsedProductTitle = tvCaseUsedProductTitle;
    this.tvCurrentIs = tvCurrentIs;
    this.tvDrugShow = tvDrugShow;
    this.tvMedicalMessage = tvMedicalMessage;
    this.tvMedicineDoubtQuestion = tvMedicineDoubtQuestion;
    this.tvPresentHistoryTakingTime = tvPresentHistoryTakingTime;
    this.tvPresentHistoryTakingTimeText = tvPresentHistoryTakingTimeText;
    this.tvRelatedDrug = tvRelatedDrug;
    this.tvRelatedDrugText = tvRelatedDrugText;
    this.tvSubmit = tvSubmit;
    this.tvSubmitNoProblem = tvSubmitNoProblem;
    this.tvSwitchModel = tvSwitchModel;
    this.tvSymptomsSign = tvSymptomsSign;
  }

  /**
   * Required by ViewBinding. It returns the RelativeLayout passed to the constructor, which is the
   * view a fragment or activity should use as its content.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and does not attach. With no parent, the inflater has nothing to generate
   * LayoutParams from, so the layout_* attributes on the root are not applied until some container
   * adds the view.
   */
  @NonNull
  public static CaseFragmentWriteCaseMedicineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null. Otherwise the addView call below throws a
   * NullPointerException. A non-null parent with attachToParent false is still useful, because the
   * parent supplies the root's LayoutParams.
   */
  @NonNull
  public static CaseFragmentWriteCaseMedicineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here. With true, the inflater would return parent instead of the
    // layout's own root, and bind would then search and cast the wrong view. The parent is still
    // passed so that the root gets LayoutParams matching that container.
    View root = inflater.inflate(R.layout.case_fragment_write_case_medicine, parent, false);
    if (attachToParent) {
      // The view is attached only after inflation, so it keeps the LayoutParams generated from
      // parent above. The binding still wraps the inflated root, not the parent.
      parent.addView(root);
    }
    // Delegates to bind, so inflated and externally supplied views go through the same lookup and
    // the same missing-view check.
    return bind(root);
  }

  /**
   * Looks up every required view under rootView and returns a binding only if all are found. If
   * one is missing, it throws a NullPointerException naming the first missing id in lookup order.
   * If rootView is not a RelativeLayout, the cast partway through throws a ClassCastException
   * instead.
   */
  @NonNull
  public static CaseFragmentWriteCaseMedicineBinding bind(@NonNull View rootView) {
    // Always holds the id most recently looked up. When a lookup fails and the block is left, it
    // still names the view that was missing, and the message below is built from it.
    int id;
    // Labeled block. Every failed lookup breaks out of it, skipping the constructor call, and
    // falls through to the throw after the block. Each success moves on to the next id.
    missingId: {
      id = R.id.case_check_view;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants and
      // returns null if none has the id. The first view found with that id wins, so duplicate ids
      // in the layout bind whichever is reached first.
      WriteCaseCheckLayout caseCheckView = ViewBindings.findChildViewById(rootView, id);
      if (caseCheckView == null) {
        break missingId;
      }

      // A worked case: if case_check_view was found but case_more_view is absent, id is left at
      // R.id.case_more_view. The break fires and the exception message ends with
      // id/case_more_view.
      id = R.id.case_more_view;
      WriteCaseMoreLayout caseMoreView = ViewBindings.findChildViewById(rootView, id);
      if (caseMoreView == null) {
        break missingId;
      }

      id = R.id.case_patient_info_submit_view;
      CasePatientInfoSubmitViewV3 casePatientInfoSubmitView = ViewBindings.findChildViewById(rootView, id);
      if (casePatientInfoSubmitView == null) {
        break missingId;
      }

      id = R.id.ccfiv;
      CaseClinicalFamilyInheritView ccfiv = ViewBindings.findChildViewById(rootView, id);
      if (ccfiv == null) {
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

      id = R.id.ccupv;
      CaseClinicalUsedProductView ccupv = ViewBindings.findChildViewById(rootView, id);
      if (ccupv == null) {
        break missingId;
      }

      id = R.id.cmvs;
      CaseMedicationViewShowV3 cmvs = ViewBindings.findChildViewById(rootView, id);
      if (cmvs == null) {
        break missingId;
      }

      id = R.id.cs_drug;
      ConstraintLayout csDrug = ViewBindings.findChildViewById(rootView, id);
      if (csDrug == null) {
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

      id = R.id.et_doubtful_question;
      EditText etDoubtfulQuestion = ViewBindings.findChildViewById(rootView, id);
      if (etDoubtfulQuestion == null) {
        break missingId;
      }

      id = R.id.et_present_history_taking;
      EditText etPresentHistoryTaking = ViewBindings.findChildViewById(rootView, id);
      if (etPresentHistoryTaking == null) {
        break missingId;
      }

      id = R.id.et_present_history_taking_time;
      EditText etPresentHistoryTakingTime = ViewBindings.findChildViewById(rootView, id);
      if (etPresentHistoryTakingTime == null) {
        break missingId;
      }

      id = R.id.et_symptoms;
      EditText etSymptoms = ViewBindings.findChildViewById(rootView, id);
      if (etSymptoms == null) {
        break missingId;
      }

      id = R.id.iv_add_medication_record;
      ImageView ivAddMedicationRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivAddMedicationRecord == null) {
        break missingId;
      }

      id = R.id.iv_disease_reason_ocr;
      ImageView ivDiseaseReasonOcr = ViewBindings.findChildViewById(rootView, id);
      if (ivDiseaseReasonOcr == null) {
        break missingId;
      }

      id = R.id.iv_medicine_pic;
      ImageView ivMedicinePic = ViewBindings.findChildViewById(rootView, id);
      if (ivMedicinePic == null) {
        break missingId;
      }

      id = R.id.iv_related_drug;
      ImageView ivRelatedDrug = ViewBindings.findChildViewById(rootView, id);
      if (ivRelatedDrug == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_disease;
      LinearLayout llDisease = ViewBindings.findChildViewById(rootView, id);
      if (llDisease == null) {
        break missingId;
      }

      id = R.id.ll_present_history_taking;
      LinearLayout llPresentHistoryTaking = ViewBindings.findChildViewById(rootView, id);
      if (llPresentHistoryTaking == null) {
        break missingId;
      }

      id = R.id.ll_symptoms;
      LinearLayout llSymptoms = ViewBindings.findChildViewById(rootView, id);
      if (llSymptoms == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rl_add_medication_record;
      RelativeLayout rlAddMedicationRecord = ViewBindings.findChildViewById(rootView, id);
      if (rlAddMedicationRecord == null) {
        break missingId;
      }

      // Takes the root itself instead of searching by id. The cast runs in the middle of the
      // lookups, so a root that is not a RelativeLayout fails here with a ClassCastException. That
      // happens only after the ids checked above have all been found.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.rl_related_drug;
      RelativeLayout rlRelatedDrug = ViewBindings.findChildViewById(rootView, id);
      if (rlRelatedDrug == null) {
        break missingId;
      }

      id = R.id.symptom_view;
      SymptomView symptomView = ViewBindings.findChildViewById(rootView, id);
      if (symptomView == null) {
        break missingId;
      }

      id = R.id.tv_add_medication_record_text;
      TextView tvAddMedicationRecordText = ViewBindings.findChildViewById(rootView, id);
      if (tvAddMedicationRecordText == null) {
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

      id = R.id.tv_case_used_product_title;
      TextView tvCaseUsedProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseUsedProductTitle == null) {
        break missingId;
      }

      id = R.id.tv_current_is;
      TextView tvCurrentIs = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentIs == null) {
        break missingId;
      }

      id = R.id.tv_drug_show;
      TextView tvDrugShow = ViewBindings.findChildViewById(rootView, id);
      if (tvDrugShow == null) {
        break missingId;
      }

      id = R.id.tv_medical_message;
      TextView tvMedicalMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicalMessage == null) {
        break missingId;
      }

      id = R.id.tv_medicine_doubt_question;
      TextView tvMedicineDoubtQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicineDoubtQuestion == null) {
        break missingId;
      }

      id = R.id.tv_present_history_taking_time;
      TextView tvPresentHistoryTakingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPresentHistoryTakingTime == null) {
        break missingId;
      }

      id = R.id.tv_present_history_taking_time_text;
      TextView tvPresentHistoryTakingTimeText = ViewBindings.findChildViewById(rootView, id);
      if (tvPresentHistoryTakingTimeText == null) {
        break missingId;
      }

      id = R.id.tv_related_drug;
      TextView tvRelatedDrug = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedDrug == null) {
        break missingId;
      }

      id = R.id.tv_related_drug_text;
      TextView tvRelatedDrugText = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedDrugText == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_submit_no_problem;
      TextView tvSubmitNoProblem = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitNoProblem == null) {
        break missingId;
      }

      id = R.id.tv_switch_model;
      TextView tvSwitchModel = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchModel == null) {
        break missingId;
      }

      // Last lookup. Because the checks run in this order, a layout missing several views reports
      // only the earliest one. A new view in the layout needs its own step here, a constructor
      // parameter and a field.
      id = R.id.tv_symptoms_sign;
      TextView tvSymptomsSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSymptomsSign == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is cast again and passed both as the
      // root and, through rlMain, as an ordinary field. Both therefore refer to one object.
      return new CaseFragmentWriteCaseMedicineBinding((RelativeLayout) rootView, caseCheckView,
          caseMoreView, casePatientInfoSubmitView, ccfiv, ccphv, ccpshv, ccupv, cmvs, csDrug, csmv,
          etDiseaseReason, etDoubtfulQuestion, etPresentHistoryTaking, etPresentHistoryTakingTime,
          etSymptoms, ivAddMedicationRecord, ivDiseaseReasonOcr, ivMedicinePic, ivRelatedDrug,
          ivRightArrow, line, llDisease, llPresentHistoryTaking, llSymptoms, llTitle,
          rlAddMedicationRecord, rlMain, rlRelatedDrug, symptomView, tvAddMedicationRecordText,
          tvCaseFamilyTitle, tvCasePastHistoryTitle, tvCasePersonalHistoryTitle,
          tvCaseUsedProductTitle, tvCurrentIs, tvDrugShow, tvMedicalMessage,
          tvMedicineDoubtQuestion, tvPresentHistoryTakingTime, tvPresentHistoryTakingTimeText,
          tvRelatedDrug, tvRelatedDrugText, tvSubmit, tvSubmitNoProblem, tvSwitchModel,
          tvSymptomsSign);
    }
    // getResourceName returns the full resource name in package:type/entry form, for example one
    // ending in id/tv_submit. That lets the message identify the view without a numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing rather than by returning null. Callers therefore
    // never get a partly filled binding, and the @NonNull return of bind and both inflate methods
    // holds.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
