package com.galdalix.expert.cases.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.base.view.widget.SelectImageView;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.view.widget.CasePatientInfoSubmitView;
import com.galdalix.expert.cases.view.widget.CaseSwitchModelView;
import com.galdalix.expert.cases.view.widget.TagEditText;

/**
 * Connects the fragment's view fields and click handlers to the views under source, and unbind
 * undoes it. Every click handler calls the fragment's single onClick(View), which has to tell the
 * sources apart by v.getId().
 */
public class WriteTechnologyFragment2_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind treats null as the marker that the bindings
   * are already cleared.
   */
  private WriteTechnologyFragment2 target;

  /**
   * Each view that gets a click listener is held here so unbind can detach the listener without
   * relying on the fragment's fields.
   */
  private View viewRlSubject;

  private View viewRlField;

  private View viewTvSubmit;

  private View viewLlReportDescription;

  private View viewLlConditionDescription;

  private View viewTvSwitchModel;

  /**
   * Each required id must exist under source with the declared type. Otherwise ButterKnife throws
   * IllegalStateException, and the quoted text names the field or method, so construction stops
   * partway through.
   */
  @UiThread
  public WriteTechnologyFragment2_ViewBinding(final WriteTechnologyFragment2 target,
      View source) {
    this.target = target;

    View view;
    target.mCasePatientInfoSubmitView = Utils.findRequiredViewAsType(source, R.id.case_patient_info_submit_view, "field 'mCasePatientInfoSubmitView'", CasePatientInfoSubmitView.class);
    target.siv = Utils.findRequiredViewAsType(source, R.id.siv, "field 'siv'", SelectImageView.class);
    target.sivQuestion = Utils.findRequiredViewAsType(source, R.id.siv_question, "field 'sivQuestion'", SelectImageView.class);
    target.tvUploadTip = Utils.findRequiredViewAsType(source, R.id.tv_upload_tip, "field 'tvUploadTip'", TextView.class);
    target.tvSubjectText = Utils.findRequiredViewAsType(source, R.id.tv_subject_text, "field 'tvSubjectText'", TextView.class);
    target.ivSubjectRightArrow = Utils.findRequiredViewAsType(source, R.id.iv_subject_right_arrow, "field 'ivSubjectRightArrow'", ImageView.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
    // rl_subject is both a field and a click target. It is looked up once and then cast, and the
    // message names both uses.
    view = Utils.findRequiredView(source, R.id.rl_subject, "field 'rlSubject' and method 'onClick'");
    target.rlSubject = Utils.castView(view, R.id.rl_subject, "field 'rlSubject'", RelativeLayout.class);
    viewRlSubject = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the reset posted by
    // the previous click has run. That reset is shared by all such listeners, so a fast double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvFieldText = Utils.findRequiredViewAsType(source, R.id.tv_field_text, "field 'tvFieldText'", TextView.class);
    target.ivFieldRightArrow = Utils.findRequiredViewAsType(source, R.id.iv_field_right_arrow, "field 'ivFieldRightArrow'", ImageView.class);
    target.tvField = Utils.findRequiredViewAsType(source, R.id.tv_field, "field 'tvField'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_field, "field 'rlField' and method 'onClick'");
    target.rlField = Utils.castView(view, R.id.rl_field, "field 'rlField'", RelativeLayout.class);
    viewRlField = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvDoubtfulText = Utils.findRequiredViewAsType(source, R.id.tv_doubtful_text, "field 'tvDoubtfulText'", TextView.class);
    target.etDoubtfulQuestion = Utils.findRequiredViewAsType(source, R.id.et_doubtful_question, "field 'etDoubtfulQuestion'", TagEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
    target.mCsmv = Utils.findRequiredViewAsType(source, R.id.csmv, "field 'mCsmv'", CaseSwitchModelView.class);
    target.llDisease = Utils.findRequiredViewAsType(source, R.id.ll_disease, "field 'llDisease'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_report_description, "field 'llReportDescription' and method 'onClick'");
    target.llReportDescription = Utils.castView(view, R.id.ll_report_description, "field 'llReportDescription'", LinearLayout.class);
    viewLlReportDescription = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etReport = Utils.findRequiredViewAsType(source, R.id.et_report, "field 'etReport'", TagEditText.class);
    target.tvCheckReportTitle = Utils.findRequiredViewAsType(source, R.id.tv_check_report_title, "field 'tvCheckReportTitle'", TextView.class);
    target.tvDiseaseDescription = Utils.findRequiredViewAsType(source, R.id.tv_disease_description, "field 'tvDiseaseDescription'", TextView.class);
    target.etSympto = Utils.findRequiredViewAsType(source, R.id.et_sympto, "field 'etSympto'", TagEditText.class);
    view = Utils.findRequiredView(source, R.id.ll_condition_description, "field 'llConditionDescription' and method 'onClick'");
    target.llConditionDescription = Utils.castView(view, R.id.ll_condition_description, "field 'llConditionDescription'", LinearLayout.class);
    viewLlConditionDescription = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_switch_model has a click handler but no field in the fragment. This holder is the only
    // reference unbind can use to remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_switch_model, "method 'onClick'");
    viewTvSwitchModel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WriteTechnologyFragment2 target = this.target;
    // A second unbind throws instead of passing silently. target is cleared first, so the check
    // holds for any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the fragment outlive its view hierarchy without keeping those views
    // reachable.
    target.mCasePatientInfoSubmitView = null;
    target.siv = null;
    target.sivQuestion = null;
    target.tvUploadTip = null;
    target.tvSubjectText = null;
    target.ivSubjectRightArrow = null;
    target.tvSubject = null;
    target.rlSubject = null;
    target.tvFieldText = null;
    target.ivFieldRightArrow = null;
    target.tvField = null;
    target.rlField = null;
    target.tvDoubtfulText = null;
    target.etDoubtfulQuestion = null;
    target.tvSubmit = null;
    target.rlMain = null;
    target.mCsmv = null;
    target.llDisease = null;
    target.llReportDescription = null;
    target.etReport = null;
    target.tvCheckReportTitle = null;
    target.tvDiseaseDescription = null;
    target.etSympto = null;
    target.llConditionDescription = null;

    // Each listener captures target. If a view outlived the binding, it would keep the fragment
    // reachable and still deliver clicks to it.
    viewRlSubject.setOnClickListener(null);
    viewRlSubject = null;
    viewRlField.setOnClickListener(null);
    viewRlField = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewLlReportDescription.setOnClickListener(null);
    viewLlReportDescription = null;
    viewLlConditionDescription.setOnClickListener(null);
    viewLlConditionDescription = null;
    viewTvSwitchModel.setOnClickListener(null);
    viewTvSwitchModel = null;
  }
}
