/*
 * Binds the clinical-preview layout and gives typed access to its views: a
 * CaseCheckReportLayoutV5, thirteen CaseClinicalModelView sections, two ClinicalSymptomView
 * sections, two CaseSelectImageView pickers, a NestedScrollView, two LinearLayouts, the cancel and
 * submit text views and a plain View. Either inflate overload inflates the layout and passes its
 * root to bind, and bind can also be called on a root inflated elsewhere. bind looks up each child
 * by id in a fixed order and throws a NullPointerException naming the first id it cannot resolve,
 * so a returned binding never holds a null view. The root view itself fills two fields, rootView
 * and rlMain.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.view.widget.CaseCheckReportLayoutV5;
import com.galdalix.expert.cases.view.widget.CaseClinicalModelView;
import com.galdalix.expert.cases.view.widget.CaseSelectImageView;
import com.galdalix.expert.cases.view.widget.ClinicalSymptomView;

/**
 * Fields are final and set once, so the references cannot be reassigned, but the views they point
 * to stay live, mutable parts of the hierarchy.
 */
public final class CaseFragmentWriteCaseClinicalPreviewBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CaseCheckReportLayoutV5 caseCheckView;

  @NonNull
  public final CaseClinicalModelView cccbvChildBearings;

  @NonNull
  public final CaseClinicalModelView cchmvHistoryMenstruals;

  @NonNull
  public final CaseClinicalModelView ccmsvMaritalStatus;

  @NonNull
  public final CaseClinicalModelView ccmvDiseaseType;

  @NonNull
  public final CaseClinicalModelView ccmvDoubtQuestion;

  @NonNull
  public final CaseClinicalModelView ccmvFamilyInherit;

  @NonNull
  public final CaseClinicalModelView ccmvOtherDiseaseInfo;

  @NonNull
  public final CaseClinicalModelView ccmvPastDiseaseHistory;

  @NonNull
  public final CaseClinicalModelView ccmvPastUseProduct;

  @NonNull
  public final CaseClinicalModelView ccmvPatientInfoSubmitView;

  @NonNull
  public final CaseClinicalModelView ccmvPersonalHistory;

  @NonNull
  public final CaseClinicalModelView ccmvTcmDiseaseType;

  @NonNull
  public final CaseClinicalModelView ccmvTreatmentRecord;

  /**
   * A ClinicalSymptomView with its own id, separate from the CaseClinicalModelView field
   * ccmvTreatmentRecord even though the two share a suffix.
   */
  @NonNull
  public final ClinicalSymptomView ccpsvTreatmentRecord;

  @NonNull
  public final LinearLayout llBottomClick;

  @NonNull
  public final LinearLayout llSelectImageViewTreatmentRecord;

  /**
   * bind does not look this up by id. It is filled with the root itself, so rlMain and getRoot()
   * are always the same object for a bound instance.
   */
  @NonNull
  public final ConstraintLayout rlMain;

  @NonNull
  public final CaseSelectImageView selectImageViewDescriptionTal;

  @NonNull
  public final CaseSelectImageView selectImageViewTreatmentRecord;

  @NonNull
  public final NestedScrollView svMain;

  @NonNull
  public final ClinicalSymptomView symptomView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Declared as plain View, so callers must cast it to use any subclass API.
   */
  @NonNull
  public final View vTreatmentRecordLine;

  /**
   * Takes the root and all 25 public views by position. Thirteen of the parameters share the
   * CaseClinicalModelView type, so swapping two of them would still compile but would bind the
   * wrong sections, and the argument order in bind must match this list.
   */
  private CaseFragmentWriteCaseClinicalPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CaseCheckReportLayoutV5 caseCheckView,
      @NonNull CaseClinicalModelView cccbvChildBearings,
      @NonNull CaseClinicalModelView cchmvHistoryMenstruals,
      @NonNull CaseClinicalModelView ccmsvMaritalStatus,
      @NonNull CaseClinicalModelView ccmvDiseaseType,
      @NonNull CaseClinicalModelView ccmvDoubtQuestion,
      @NonNull CaseClinicalModelView ccmvFamilyInherit,
      @NonNull CaseClinicalModelView ccmvOtherDiseaseInfo,
      @NonNull CaseClinicalModelView ccmvPastDiseaseHistory,
      @NonNull CaseClinicalModelView ccmvPastUseProduct,
      @NonNull CaseClinicalModelView ccmvPatientInfoSubmitView,
      @NonNull CaseClinicalModelView ccmvPersonalHistory,
      @NonNull CaseClinicalModelView ccmvTcmDiseaseType,
      @NonNull CaseClinicalModelView ccmvTreatmentRecord,
      @NonNull ClinicalSymptomView ccpsvTreatmentRecord, @NonNull LinearLayout llBottomClick,
      @NonNull LinearLayout llSelectImageViewTreatmentRecord,
      @NonNull ConstraintLayout rlMain, @NonNull CaseSelectImageView selectImageViewDescriptionTal,
      @NonNull CaseSelectImageView selectImageViewTreatmentRecord,
      @NonNull NestedScrollView svMain, @NonNull ClinicalSymptomView symptomView,
      @NonNull TextView tvCancel, @NonNull TextView tvSubmit, @NonNull View vTreatmentRecordLine) {
    this.rootView = rootView;
    this.caseCheckView = caseCheckView;
    this.cccbvChildBearings = cccbvChildBearings;
    this.cchmvHistoryMenstruals = cchmvHistoryMenstruals;
    this.ccmsvMaritalStatus = ccmsvMaritalStatus;
    this.ccmvDiseaseType = ccmvDiseaseType;
    this.ccmvDoubtQuestion = ccmvDoubtQuestion;
    this.ccmvFamilyInherit = ccmvFamilyInherit;
    this.ccmvOtherDiseaseInfo = ccmvOtherDiseaseInfo;
    this.ccmvPastDiseaseHistory = ccmvPastDiseaseHistory;
    this.ccmvPastUseProduct = ccmvPastUseProduct;
    this.ccmvPatientInfoSubmitView = ccmvPatientInfoSubmitView;
    this.ccmvPersonalHistory = ccmvPersonalHistory;
    this.ccmvTcmDiseaseType = ccmvTcmDiseaseType;
    this.ccmvTreatmentRecord = ccmvTreatmentRecord;
    this.ccpsvTreatmentRecord = ccpsvTreatmentRecord;
    this.llBottomClick = llBottomClick;
    this.llSelectImageViewTreatmentRecord = llSelectImageViewTreatmentRecord;
    this.rlMain = rlMain;
    this.selectImageViewDescriptionTal = selectImageViewDescriptionTal;
    this.selectImageViewTreatmentRecord = selectImageViewTreatmentRecord;
    this.svMain = svMain;
    this.symptomView = symptomView;
    this.tvCancel = tvCancel;
    this.tvSubmit = tvSubmit;
    this.vTreatmentRecordLine = vTreatmentRecordLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseFragmentWriteCaseClinicalPreviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's own layout attributes are not turned into layout params
    // until the caller attaches it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseFragmentWriteCaseClinicalPreviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and then added by hand, so root is the layout's own
    // top view and never the parent, whichever way attachToParent is set.
    View root = inflater.inflate(R.layout.case_fragment_write_case_clinical_preview, parent, false);
    // attachToParent set to true needs a non-null parent; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must be the root of this layout, because every id is resolved beneath it
   * and the root is later cast to ConstraintLayout.
   */
  @NonNull
  public static CaseFragmentWriteCaseClinicalPreviewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block to the error path, with id still holding the id
    // that was not found.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so when several ids are absent
      // only the earliest one in this sequence is reported.
      id = R.id.case_check_view;
      CaseCheckReportLayoutV5 caseCheckView = ViewBindings.findChildViewById(rootView, id);
      if (caseCheckView == null) {
        break missingId;
      }

      id = R.id.cccbv_childBearings;
      CaseClinicalModelView cccbvChildBearings = ViewBindings.findChildViewById(rootView, id);
      if (cccbvChildBearings == null) {
        break missingId;
      }

      id = R.id.cchmv_history_menstruals;
      CaseClinicalModelView cchmvHistoryMenstruals = ViewBindings.findChildViewById(rootView, id);
      if (cchmvHistoryMenstruals == null) {
        break missingId;
      }

      id = R.id.ccmsv_marital_status;
      CaseClinicalModelView ccmsvMaritalStatus = ViewBindings.findChildViewById(rootView, id);
      if (ccmsvMaritalStatus == null) {
        break missingId;
      }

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

      id = R.id.ccmv_family_inherit;
      CaseClinicalModelView ccmvFamilyInherit = ViewBindings.findChildViewById(rootView, id);
      if (ccmvFamilyInherit == null) {
        break missingId;
      }

      id = R.id.ccmv_other_disease_info;
      CaseClinicalModelView ccmvOtherDiseaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (ccmvOtherDiseaseInfo == null) {
        break missingId;
      }

      id = R.id.ccmv_past_disease_history;
      CaseClinicalModelView ccmvPastDiseaseHistory = ViewBindings.findChildViewById(rootView, id);
      if (ccmvPastDiseaseHistory == null) {
        break missingId;
      }

      id = R.id.ccmv_past_use_product;
      CaseClinicalModelView ccmvPastUseProduct = ViewBindings.findChildViewById(rootView, id);
      if (ccmvPastUseProduct == null) {
        break missingId;
      }

      id = R.id.ccmv_patient_info_submit_view;
      CaseClinicalModelView ccmvPatientInfoSubmitView = ViewBindings.findChildViewById(rootView, id);
      if (ccmvPatientInfoSubmitView == null) {
        break missingId;
      }

      id = R.id.ccmv_personal_history;
      CaseClinicalModelView ccmvPersonalHistory = ViewBindings.findChildViewById(rootView, id);
      if (ccmvPersonalHistory == null) {
        break missingId;
      }

      id = R.id.ccmv_tcm_disease_type;
      CaseClinicalModelView ccmvTcmDiseaseType = ViewBindings.findChildViewById(rootView, id);
      if (ccmvTcmDiseaseType == null) {
        break missingId;
      }

      id = R.id.ccmv_treatment_record;
      CaseClinicalModelView ccmvTreatmentRecord = ViewBindings.findChildViewById(rootView, id);
      if (ccmvTreatmentRecord == null) {
        break missingId;
      }

      id = R.id.ccpsv_treatment_record;
      ClinicalSymptomView ccpsvTreatmentRecord = ViewBindings.findChildViewById(rootView, id);
      if (ccpsvTreatmentRecord == null) {
        break missingId;
      }

      id = R.id.ll_bottom_click;
      LinearLayout llBottomClick = ViewBindings.findChildViewById(rootView, id);
      if (llBottomClick == null) {
        break missingId;
      }

      id = R.id.ll_select_image_view_treatment_record;
      LinearLayout llSelectImageViewTreatmentRecord = ViewBindings.findChildViewById(rootView, id);
      if (llSelectImageViewTreatmentRecord == null) {
        break missingId;
      }

      // Nothing is looked up and id is not set here, because the root is reused for rlMain. This
      // step can never take the error path, but a root that is not a ConstraintLayout throws
      // ClassCastException instead.
      ConstraintLayout rlMain = (ConstraintLayout) rootView;

      // The two CaseSelectImageView lookups use separate ids, and both views must exist in the
      // layout even if one is hidden at runtime, since visibility does not affect an id lookup.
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

      id = R.id.sv_main;
      NestedScrollView svMain = ViewBindings.findChildViewById(rootView, id);
      if (svMain == null) {
        break missingId;
      }

      id = R.id.symptom_view;
      ClinicalSymptomView symptomView = ViewBindings.findChildViewById(rootView, id);
      if (symptomView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // This is the last lookup, so passing it means every required view was found.
      id = R.id.v_treatment_record_line;
      View vTreatmentRecordLine = ViewBindings.findChildViewById(rootView, id);
      if (vTreatmentRecordLine == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as rlMain, and both refer to the same object.
      return new CaseFragmentWriteCaseClinicalPreviewBinding((ConstraintLayout) rootView,
          caseCheckView, cccbvChildBearings, cchmvHistoryMenstruals, ccmsvMaritalStatus,
          ccmvDiseaseType, ccmvDoubtQuestion, ccmvFamilyInherit, ccmvOtherDiseaseInfo,
          ccmvPastDiseaseHistory, ccmvPastUseProduct, ccmvPatientInfoSubmitView, ccmvPersonalHistory,
          ccmvTcmDiseaseType, ccmvTreatmentRecord, ccpsvTreatmentRecord, llBottomClick,
          llSelectImageViewTreatmentRecord, rlMain, selectImageViewDescriptionTal,
          selectImageViewTreatmentRecord, svMain, symptomView, tvCancel, tvSubmit,
          vTreatmentRecordLine);
    }
    // getResourceName returns a package:id/entry form, such as one ending in id/tv_submit when the
    // submit text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so callers never get a binding with only some
    // views filled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
