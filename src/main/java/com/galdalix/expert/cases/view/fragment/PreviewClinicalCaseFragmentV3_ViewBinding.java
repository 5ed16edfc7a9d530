/*
 * Binds PreviewClinicalCaseFragmentV3 to its inflated layout. The constructor finds each required
 * view in source by id, casts it to the declared widget type and assigns it to the fragment's
 * field; most are CaseClinicalModelView or ClinicalSymptomView sections. The submit and cancel
 * texts also get debouncing click listeners that forward to the fragment, and the binding keeps
 * its own references to those two views. unbind() reverses all of this once: it clears the target,
 * nulls every fragment field and detaches both listeners. A second call throws
 * IllegalStateException.
 */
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

public class PreviewClinicalCaseFragmentV3_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind(); null means the bindings are gone.
   */
  private PreviewClinicalCaseFragmentV3 target;

  /**
   * Kept apart from the fragment's submitButton and cancelButton so unbind() can still reach both
   * views after it has nulled the fragment's fields.
   */
  private View tvSubmitView;

  private View tvCancelView;

  @UiThread
  public PreviewClinicalCaseFragmentV3_ViewBinding(final PreviewClinicalCaseFragmentV3 target,
      View source) {
    this.target = target;

    View view;
    // Any id absent from source, or bound to a view of another class, makes the lookup throw
    // IllegalStateException naming the field, so the layout and the fragment must change together.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.sv_main, "field 'scrollView'", NestedScrollView.class);
    // Most fields share the type CaseClinicalModelView, so the type check cannot catch a wrong id
    // among them; only the id tells them apart.
    target.patientInfoSubmitView = Utils.findRequiredViewAsType(source, R.id.ccmv_patient_info_submit_view, "field 'patientInfoSubmitView'", CaseClinicalModelView.class);
    target.symptomView = Utils.findRequiredViewAsType(source, R.id.symptom_view, "field 'symptomView'", ClinicalSymptomView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'mainLayout'", ConstraintLayout.class);
    target.checkReportView = Utils.findRequiredViewAsType(source, R.id.case_check_view, "field 'checkReportView'", CaseCheckReportLayoutV5.class);
    target.diseaseTypeView = Utils.findRequiredViewAsType(source, R.id.ccmv_disease_type, "field 'diseaseTypeView'", CaseClinicalModelView.class);
    target.tcmDiseaseTypeView = Utils.findRequiredViewAsType(source, R.id.ccmv_tcm_disease_type, "field 'tcmDiseaseTypeView'", CaseClinicalModelView.class);
    target.pastDiseaseHistoryView = Utils.findRequiredViewAsType(source, R.id.ccmv_past_disease_history, "field 'pastDiseaseHistoryView'", CaseClinicalModelView.class);
    target.familyInheritView = Utils.findRequiredViewAsType(source, R.id.ccmv_family_inherit, "field 'familyInheritView'", CaseClinicalModelView.class);
    target.pastUseProductView = Utils.findRequiredViewAsType(source, R.id.ccmv_past_use_product, "field 'pastUseProductView'", CaseClinicalModelView.class);
    target.otherDiseaseInfoView = Utils.findRequiredViewAsType(source, R.id.ccmv_other_disease_info, "field 'otherDiseaseInfoView'", CaseClinicalModelView.class);
    target.personalHistoryContainer = Utils.findRequiredViewAsType(source, R.id.ccmv_personal_history, "field 'personalHistoryContainer'", CaseClinicalModelView.class);
    target.treatmentRecordContainer = Utils.findRequiredViewAsType(source, R.id.ccmv_treatment_record, "field 'treatmentRecordContainer'", CaseClinicalModelView.class);
    target.doubtQuestionContainer = Utils.findRequiredViewAsType(source, R.id.ccmv_doubt_question, "field 'doubtQuestionContainer'", CaseClinicalModelView.class);
    // submitButton and cancelButton share one onClick(View), and the fragment picks the action
    // from the clicked view.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    // The found view is cast separately, so the same instance fills submitButton and receives the
    // listener.
    target.submitButton = Utils.castView(view, R.id.tv_submit, "field 'submitButton'", TextView.class);
    tvSubmitView = view;
    // The debouncing listener ignores a repeat click that arrives before it re-enables itself on
    // the main thread, which keeps a quick double tap from reaching onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The local view is reused here; tvSubmitView already holds the submit view, so the submit
    // listener stays reachable for unbind().
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.cancelButton = Utils.castView(view, R.id.tv_cancel, "field 'cancelButton'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.descriptionImageView = Utils.findRequiredViewAsType(source, R.id.select_image_view_description_tal, "field 'descriptionImageView'", CaseSelectImageView.class);
    target.treatmentImageView = Utils.findRequiredViewAsType(source, R.id.select_image_view_treatment_record, "field 'treatmentImageView'", CaseSelectImageView.class);
    target.treatmentImageLayout = Utils.findRequiredViewAsType(source, R.id.ll_select_image_view_treatment_record, "field 'treatmentImageLayout'", LinearLayout.class);
    target.treatmentSymptomView = Utils.findRequiredViewAsType(source, R.id.ccpsv_treatment_record, "field 'treatmentSymptomView'", ClinicalSymptomView.class);
    target.maritalStatusView = Utils.findRequiredViewAsType(source, R.id.ccmsv_marital_status, "field 'maritalStatusView'", CaseClinicalModelView.class);
    target.childBearingsView = Utils.findRequiredViewAsType(source, R.id.cccbv_childBearings, "field 'childBearingsView'", CaseClinicalModelView.class);
    target.menstrualHistoryView = Utils.findRequiredViewAsType(source, R.id.cchmv_history_menstruals, "field 'menstrualHistoryView'", CaseClinicalModelView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the field be cleared before the fragment's fields are nulled, so a
    // repeated call throws at the null check and changes nothing.
    PreviewClinicalCaseFragmentV3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here. A field added there must be added
    // here too, or the fragment keeps that view after unbind.
    target.scrollView = null;
    target.patientInfoSubmitView = null;
    target.symptomView = null;
    target.mainLayout = null;
    target.checkReportView = null;
    target.diseaseTypeView = null;
    target.tcmDiseaseTypeView = null;
    target.pastDiseaseHistoryView = null;
    target.familyInheritView = null;
    target.pastUseProductView = null;
    target.otherDiseaseInfoView = null;
    target.personalHistoryContainer = null;
    target.treatmentRecordContainer = null;
    target.doubtQuestionContainer = null;
    target.submitButton = null;
    target.cancelButton = null;
    target.descriptionImageView = null;
    target.treatmentImageView = null;
    target.treatmentImageLayout = null;
    target.treatmentSymptomView = null;
    target.maritalStatusView = null;
    target.childBearingsView = null;
    target.menstrualHistoryView = null;

    // Detaching the listeners drops the views' references to the fragment, which the anonymous
    // listeners captured.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
