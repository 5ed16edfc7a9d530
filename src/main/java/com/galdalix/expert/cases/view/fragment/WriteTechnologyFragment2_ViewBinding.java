/*
 * Binds WriteTechnologyFragment2 to its form layout. The constructor looks up each view by id and
 * stores it in a fragment field with a type check; for six views it also attaches a debouncing
 * listener that passes the clicked view to target.onClick. Five of these clickable views are also
 * stored in fragment fields, while tv_switch_model gets only the listener. unbind can run once: it
 * nulls target, clears the twenty-four fragment fields, then removes the six listeners through its
 * own stored views.
 */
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

public class WriteTechnologyFragment2_ViewBinding implements Unbinder {
  /**
   * The fragment receiving fields and clicks; it is null after unbind, which is how a second
   * unbind is detected.
   */
  private WriteTechnologyFragment2 target;

  /**
   * These six private view fields duplicate references the fragment may hold. unbind needs them
   * because it nulls the fragment's fields before it removes the listeners.
   */
  private View viewRlSubject;

  private View viewRlField;

  private View viewTvSubmit;

  private View viewLlReportDescription;

  private View viewLlConditionDescription;

  private View viewTvSwitchModel;

  /**
   * Runs on the UI thread; source is the root view searched for every id.
   */
  @UiThread
  public WriteTechnologyFragment2_ViewBinding(final WriteTechnologyFragment2 target,
      View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, or a listener only.
    View view;
    target.patientInfoSubmitView = Utils.findRequiredViewAsType(source, R.id.case_patient_info_submit_view, "field 'patientInfoSubmitView'", CasePatientInfoSubmitView.class);
    target.selectImageView = Utils.findRequiredViewAsType(source, R.id.siv, "field 'selectImageView'", SelectImageView.class);
    target.questionImageView = Utils.findRequiredViewAsType(source, R.id.siv_question, "field 'questionImageView'", SelectImageView.class);
    target.uploadTipView = Utils.findRequiredViewAsType(source, R.id.tv_upload_tip, "field 'uploadTipView'", TextView.class);
    target.subjectTextView = Utils.findRequiredViewAsType(source, R.id.tv_subject_text, "field 'subjectTextView'", TextView.class);
    target.subjectArrowView = Utils.findRequiredViewAsType(source, R.id.iv_subject_right_arrow, "field 'subjectArrowView'", ImageView.class);
    target.subjectView = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'subjectView'", TextView.class);
    // For views with a listener, the plain View is fetched first and then cast with castView. The
    // same object can then be stored typed in the fragment and untyped here, and castView throws
    // if the view is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_subject, "field 'rlSubject' and method 'onClick'");
    target.subjectLayout = Utils.castView(view, R.id.rl_subject, "field 'subjectLayout'", RelativeLayout.class);
    viewRlSubject = view;
    // Debouncing listeners share one flag, so after one click on any of these views, further
    // clicks are ignored until the main thread resets it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.fieldTextView = Utils.findRequiredViewAsType(source, R.id.tv_field_text, "field 'fieldTextView'", TextView.class);
    target.fieldArrowView = Utils.findRequiredViewAsType(source, R.id.iv_field_right_arrow, "field 'fieldArrowView'", ImageView.class);
    target.fieldView = Utils.findRequiredViewAsType(source, R.id.tv_field, "field 'fieldView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_field, "field 'rlField' and method 'onClick'");
    target.fieldLayout = Utils.castView(view, R.id.rl_field, "field 'fieldLayout'", RelativeLayout.class);
    viewRlField = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.doubtTextView = Utils.findRequiredViewAsType(source, R.id.tv_doubtful_text, "field 'doubtTextView'", TextView.class);
    // doubtEditText, reportEditText and symptomEditText are all TagEditText; the lookup fails if
    // the layout uses another type at these ids.
    target.doubtEditText = Utils.findRequiredViewAsType(source, R.id.et_doubtful_question, "field 'doubtEditText'", TagEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.submitView = Utils.castView(view, R.id.tv_submit, "field 'submitView'", TextView.class);
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'mainLayout'", RelativeLayout.class);
    // switchModelView is stored but gets no listener; the switch click comes from tv_switch_model
    // below.
    target.switchModelView = Utils.findRequiredViewAsType(source, R.id.csmv, "field 'switchModelView'", CaseSwitchModelView.class);
    target.diseaseLayout = Utils.findRequiredViewAsType(source, R.id.ll_disease, "field 'diseaseLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_report_description, "field 'llReportDescription' and method 'onClick'");
    target.reportDescriptionLayout = Utils.castView(view, R.id.ll_report_description, "field 'reportDescriptionLayout'", LinearLayout.class);
    viewLlReportDescription = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.reportEditText = Utils.findRequiredViewAsType(source, R.id.et_report, "field 'reportEditText'", TagEditText.class);
    target.checkReportTitleView = Utils.findRequiredViewAsType(source, R.id.tv_check_report_title, "field 'checkReportTitleView'", TextView.class);
    target.diseaseDescriptionView = Utils.findRequiredViewAsType(source, R.id.tv_disease_description, "field 'diseaseDescriptionView'", TextView.class);
    target.symptomEditText = Utils.findRequiredViewAsType(source, R.id.et_sympto, "field 'symptomEditText'", TagEditText.class);
    view = Utils.findRequiredView(source, R.id.ll_condition_description, "field 'llConditionDescription' and method 'onClick'");
    target.conditionDescriptionLayout = Utils.castView(view, R.id.ll_condition_description, "field 'conditionDescriptionLayout'", LinearLayout.class);
    viewLlConditionDescription = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_switch_model is not stored on the fragment; only viewTvSwitchModel keeps it, for removing
    // the listener.
    view = Utils.findRequiredView(source, R.id.tv_switch_model, "method 'onClick'");
    viewTvSwitchModel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Subclasses overriding unbind must call this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets this.target be nulled first while the fields are cleared through the copy.
    WriteTechnologyFragment2 target = this.target;
    // Throwing here on a repeat call also keeps the code from calling setOnClickListener on the
    // view fields below, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-four fragment fields set by the constructor are cleared, including the four
    // clickable layouts and submitView.
    target.patientInfoSubmitView = null;
    target.selectImageView = null;
    target.questionImageView = null;
    target.uploadTipView = null;
    target.subjectTextView = null;
    target.subjectArrowView = null;
    target.subjectView = null;
    target.subjectLayout = null;
    target.fieldTextView = null;
    target.fieldArrowView = null;
    target.fieldView = null;
    target.fieldLayout = null;
    target.doubtTextView = null;
    target.doubtEditText = null;
    target.submitView = null;
    target.mainLayout = null;
    target.switchModelView = null;
    target.diseaseLayout = null;
    target.reportDescriptionLayout = null;
    target.reportEditText = null;
    target.checkReportTitleView = null;
    target.diseaseDescriptionView = null;
    target.symptomEditText = null;
    target.conditionDescriptionLayout = null;

    // Listeners are removed after the fields are cleared; removing each one also releases the
    // target that its anonymous listener captured.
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
