package com.galdalix.expert.cases.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.view.widget.CaseCheckReportLayoutV5;
import com.galdalix.expert.cases.view.widget.CaseClinicalModelView;
import com.galdalix.expert.cases.view.widget.CaseSelectImageView;
import com.galdalix.expert.cases.view.widget.ClinicalSymptomView;

/**
 * Binds the preview form's views and its submit and cancel handlers. Every listed id is required:
 * a missing id, or a view of another type, throws while the fragment's view is bound.
 */
public class PreviewClinicalCaseFragmentV3_ViewBinding implements Unbinder {
  private PreviewClinicalCaseFragmentV3 target;

  private View tvSubmitView;

  private View tvCancelView;

  /**
   * Must run on the main thread because it looks up and changes views.
   */
  @UiThread
  public PreviewClinicalCaseFragmentV3_ViewBinding(final PreviewClinicalCaseFragmentV3 target,
      View source) {
    this.target = target;

    View view;
    // The lookups do not depend on each other, so their order carries no meaning. Any field added
    // here must also be nulled in unbind.
    target.mSvMain = Utils.findRequiredViewAsType(source, R.id.sv_main, "field 'mSvMain'", NestedScrollView.class);
    target.mCcmvPatientInfoSubmitView = Utils.findRequiredViewAsType(source, R.id.ccmv_patient_info_submit_view, "field 'mCcmvPatientInfoSubmitView'", CaseClinicalModelView.class);
    target.symptomView = Utils.findRequiredViewAsType(source, R.id.symptom_view, "field 'symptomView'", ClinicalSymptomView.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", ConstraintLayout.class);
    target.caseCheckView = Utils.findRequiredViewAsType(source, R.id.case_check_view, "field 'caseCheckView'", CaseCheckReportLayoutV5.class);
    target.mCcmvDiseaseType = Utils.findRequiredViewAsType(source, R.id.ccmv_disease_type, "field 'mCcmvDiseaseType'", CaseClinicalModelView.class);
    target.mCcmvTcmDiseaseType = Utils.findRequiredViewAsType(source, R.id.ccmv_tcm_disease_type, "field 'mCcmvTcmDiseaseType'", CaseClinicalModelView.class);
    target.mCcmvPastDiseaseHistory = Utils.findRequiredViewAsType(source, R.id.ccmv_past_disease_history, "field 'mCcmvPastDiseaseHistory'", CaseClinicalModelView.class);
    target.mCcmvFamilyInherit = Utils.findRequiredViewAsType(source, R.id.ccmv_family_inherit, "field 'mCcmvFamilyInherit'", CaseClinicalModelView.class);
    target.mCcmvPastUseProduct = Utils.findRequiredViewAsType(source, R.id.ccmv_past_use_product, "field 'mCcmvPastUseProduct'", CaseClinicalModelView.class);
    target.mCcmvOtherDiseaseInfo = Utils.findRequiredViewAsType(source, R.id.ccmv_other_disease_info, "field 'mCcmvOtherDiseaseInfo'", CaseClinicalModelView.class);
    target.mCcmvPersonalHistory = Utils.findRequiredViewAsType(source, R.id.ccmv_personal_history, "field 'mCcmvPersonalHistory'", CaseClinicalModelView.class);
    target.mCcmvTreatmentRecord = Utils.findRequiredViewAsType(source, R.id.ccmv_treatment_record, "field 'mCcmvTreatmentRecord'", CaseClinicalModelView.class);
    target.mCcmvDoubtQuestion = Utils.findRequiredViewAsType(source, R.id.ccmv_doubt_question, "field 'mCcmvDoubtQuestion'", CaseClinicalModelView.class);
    // tvSubmit and tvCancel share one onClick(View), and the fragment picks the action from the
    // clicked view.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // Debouncing drops a second click that arrives before the first is handled, so a quick double
    // tap on submit gives one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.selectImageViewDescriptionTal = Utils.findRequiredViewAsType(source, R.id.select_image_view_description_tal, "field 'selectImageViewDescriptionTal'", CaseSelectImageView.class);
    target.selectImageViewTreatmentRecord = Utils.findRequiredViewAsType(source, R.id.select_image_view_treatment_record, "field 'selectImageViewTreatmentRecord'", CaseSelectImageView.class);
    target.llSelectImageViewTreatmentReocord = Utils.findRequiredViewAsType(source, R.id.ll_select_image_view_treatment_record, "field 'llSelectImageViewTreatmentReocord'", LinearLayout.class);
    // This field is a ClinicalSymptomView, and the three after it are CaseClinicalModelView. The
    // layout must give those ids these exact types, or the cast throws.
    target.ccpsvTreatmentRecord = Utils.findRequiredViewAsType(source, R.id.ccpsv_treatment_record, "field 'ccpsvTreatmentRecord'", ClinicalSymptomView.class);
    target.ccmsvMaritalStatus = Utils.findRequiredViewAsType(source, R.id.ccmsv_marital_status, "field 'ccmsvMaritalStatus'", CaseClinicalModelView.class);
    target.cccbvChildBearings = Utils.findRequiredViewAsType(source, R.id.cccbv_childBearings, "field 'cccbvChildBearings'", CaseClinicalModelView.class);
    target.cchmvHistoryMenstruals = Utils.findRequiredViewAsType(source, R.id.cchmv_history_menstruals, "field 'cchmvHistoryMenstruals'", CaseClinicalModelView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is nulled; a second unbind
    // throws.
    PreviewClinicalCaseFragmentV3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSvMain = null;
    target.mCcmvPatientInfoSubmitView = null;
    target.symptomView = null;
    target.rlMain = null;
    target.caseCheckView = null;
    target.mCcmvDiseaseType = null;
    target.mCcmvTcmDiseaseType = null;
    target.mCcmvPastDiseaseHistory = null;
    target.mCcmvFamilyInherit = null;
    target.mCcmvPastUseProduct = null;
    target.mCcmvOtherDiseaseInfo = null;
    target.mCcmvPersonalHistory = null;
    target.mCcmvTreatmentRecord = null;
    target.mCcmvDoubtQuestion = null;
    target.tvSubmit = null;
    target.tvCancel = null;
    target.selectImageViewDescriptionTal = null;
    target.selectImageViewTreatmentRecord = null;
    target.llSelectImageViewTreatmentReocord = null;
    target.ccpsvTreatmentRecord = null;
    target.ccmsvMaritalStatus = null;
    target.cccbvChildBearings = null;
    target.cchmvHistoryMenstruals = null;

    // Removing the listeners drops their hold on the fragment, which the views would otherwise
    // keep alive.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
