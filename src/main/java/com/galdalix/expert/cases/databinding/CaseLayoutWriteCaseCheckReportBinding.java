/*
 * Keeps direct references to the views of the case check report layout, so callers can reach each
 * one without repeated lookups. Both inflate overloads build the view tree from
 * R.layout.case_layout_write_case_check_report and pass its root to bind. bind resolves
 * twenty-three child views by id and hands them, with the root, to the private constructor. bind
 * can also be called on a root inflated elsewhere, as long as that root is a LinearLayout whose
 * subtree holds every required id. All fields are final and set once, so the references never
 * change after construction.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.view.widget.PhotoShowView;
import com.galdalix.expert.cases.R;

/**
 * Because it implements ViewBinding, code that accepts any binding can call getRoot on it. The
 * private constructor means instances come only from inflate or bind.
 */
public final class CaseLayoutWriteCaseCheckReportBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it with the narrower LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEditCheckReport;

  @NonNull
  public final LinearLayout llMoreAll;

  @NonNull
  public final LinearLayout llOtherCheckReportList;

  @NonNull
  public final PhotoShowView photoShowView;

  @NonNull
  public final RelativeLayout rlCheckReport;

  /**
   * Typed as LinearLayout, so bind expects the view under R.id.rl_other_check_report to be a
   * LinearLayout or a subclass. Any other widget type there throws ClassCastException at the
   * assignment in bind rather than producing null.
   */
  @NonNull
  public final LinearLayout rlOtherCheckReport;

  @NonNull
  public final RelativeLayout rlOverallCheck;

  @NonNull
  public final RelativeLayout rlPhysicalExamination;

  @NonNull
  public final TextView tvBloodPressure;

  @NonNull
  public final TextView tvBloodPressureTip;

  @NonNull
  public final TextView tvBreathe;

  @NonNull
  public final TextView tvBreatheTip;

  @NonNull
  public final TextView tvEditCheckReport;

  @NonNull
  public final TextView tvOtherCheckNone;

  @NonNull
  public final TextView tvOtherCheckReport;

  @NonNull
  public final TextView tvOverallCheck;

  @NonNull
  public final TextView tvOverallCheckDesc;

  @NonNull
  public final TextView tvPhysicalCheck;

  @NonNull
  public final TextView tvPulse;

  @NonNull
  public final TextView tvPulseTip;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvTemperatureTip;

  /**
   * Typed as plain View, so any widget type with the id v_line_1 satisfies the lookup.
   */
  @NonNull
  public final View vLine1;

  /**
   * The parameter order must match the single call at the end of bind, so adding, removing or
   * reordering a view means changing both places together.
   */
  private CaseLayoutWriteCaseCheckReportBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llEditCheckReport, @NonNull LinearLayout llMoreAll,
      @NonNull LinearLayout llOtherCheckReportList, @NonNull PhotoShowView photoShowView,
      @NonNull RelativeLayout rlCheckReport, @NonNull LinearLayout rlOtherCheckReport,
      @NonNull RelativeLayout rlOverallCheck, @NonNull RelativeLayout rlPhysicalExamination,
      @NonNull TextView tvBloodPressure, @NonNull TextView tvBloodPressureTip,
      @NonNull TextView tvBreathe, @NonNull TextView tvBreatheTip, @NonNull TextView tvEditCheckReport,
      @NonNull TextView tvOtherCheckNone, @NonNull TextView tvOtherCheckReport,
      @NonNull TextView tvOverallCheck, @NonNull TextView tvOverallCheckDesc,
      @NonNull TextView tvPhysicalCheck, @NonNull TextView tvPulse, @NonNull TextView tvPulseTip,
      @NonNull TextView tvTemperature, @NonNull TextView tvTemperatureTip, @NonNull View vLine1) {
    this.rootView = rootView;
    this.llEditCheckReport = llEditCheckReport;
    this.llMoreAll = llMoreAll;
    this.llOtherCheckReportList = llOtherCheckReportList;
    this.photoShowView = photoShowView;
    this.rlCheckReport = rlCheckReport;
    this.rlOtherCheckReport = rlOtherCheckReport;
    this.rlOverallCheck = rlOverallCheck;
    this.rlPhysicalExamination = rlPhysicalExamination;
    this.tvBloodPressure = tvBloodPressure;
    this.tvBloodPressureTip = tvBloodPressureTip;
    this.tvBreathe = tvBreathe;
    this.tvBreatheTip = tvBreatheTip;
    this.tvEditCheckReport = tvEditCheckReport;
    this.tvOtherCheckNone = tvOtherCheckNone;
    this.tvOtherCheckReport = tvOtherCheckReport;
    this.tvOverallCheck = tvOverallCheck;
    this.tvOverallCheckDesc = tvOverallCheckDesc;
    this.tvPhysicalCheck = tvPhysicalCheck;
    this.tvPulse = tvPulse;
    this.tvPulseTip = tvPulseTip;
    this.tvTemperature = tvTemperature;
    this.tvTemperatureTip = tvTemperatureTip;
    this.vLine1 = vLine1;
  }

  /**
   * Returns the same root that bind received, which is the view inflate created or the view a
   * caller passed to bind directly.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseLayoutWriteCaseCheckReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The XML root's layout_ attributes then have no parent to build
    // LayoutParams from, and the view is left unattached.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because parent.addView
   * is then called on it.
   */
  @NonNull
  public static CaseLayoutWriteCaseCheckReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's LayoutParams from
    // parent, while the attach decision is made by the check below.
    View root = inflater.inflate(R.layout.case_layout_write_case_check_report, parent, false);
    // Attaching happens before bind, so if bind then throws, the root stays added to parent even
    // though no binding is returned.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree contains every required id. The root itself must be a
   * LinearLayout, or the cast in the return throws ClassCastException, and that happens only after
   * all lookups have succeeded.
   */
  @NonNull
  public static CaseLayoutWriteCaseCheckReportBinding bind(@NonNull View rootView) {
    // Look up each child view; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block, skipping the return, with id still holding the
    // id that was not found. For example, if only tv_breathe is absent, the ten lookups before it
    // succeed and the eleventh breaks out, so the message names tv_breathe.
    missingId: {
      // Lookups run in this fixed order. When several views are missing, only the first one in
      // this sequence is reported, and the views after it are never searched.
      id = R.id.ll_edit_check_report;
      // ViewBindings.findChildViewById searches below rootView rather than matching rootView
      // itself, and returns null when no view carries the id.
      LinearLayout llEditCheckReport = ViewBindings.findChildViewById(rootView, id);
      if (llEditCheckReport == null) {
        break missingId;
      }

      id = R.id.ll_more_all;
      LinearLayout llMoreAll = ViewBindings.findChildViewById(rootView, id);
      if (llMoreAll == null) {
        break missingId;
      }

      id = R.id.ll_other_check_report_list;
      LinearLayout llOtherCheckReportList = ViewBindings.findChildViewById(rootView, id);
      if (llOtherCheckReportList == null) {
        break missingId;
      }

      id = R.id.photo_show_view;
      PhotoShowView photoShowView = ViewBindings.findChildViewById(rootView, id);
      if (photoShowView == null) {
        break missingId;
      }

      id = R.id.rl_check_report;
      RelativeLayout rlCheckReport = ViewBindings.findChildViewById(rootView, id);
      if (rlCheckReport == null) {
        break missingId;
      }

      id = R.id.rl_other_check_report;
      LinearLayout rlOtherCheckReport = ViewBindings.findChildViewById(rootView, id);
      if (rlOtherCheckReport == null) {
        break missingId;
      }

      id = R.id.rl_overall_check;
      RelativeLayout rlOverallCheck = ViewBindings.findChildViewById(rootView, id);
      if (rlOverallCheck == null) {
        break missingId;
      }

      id = R.id.rl_physical_examination;
      RelativeLayout rlPhysicalExamination = ViewBindings.findChildViewById(rootView, id);
      if (rlPhysicalExamination == null) {
        break missingId;
      }

      id = R.id.tv_blood_pressure;
      TextView tvBloodPressure = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodPressure == null) {
        break missingId;
      }

      id = R.id.tv_blood_pressure_tip;
      TextView tvBloodPressureTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodPressureTip == null) {
        break missingId;
      }

      id = R.id.tv_breathe;
      TextView tvBreathe = ViewBindings.findChildViewById(rootView, id);
      if (tvBreathe == null) {
        break missingId;
      }

      id = R.id.tv_breathe_tip;
      TextView tvBreatheTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBreatheTip == null) {
        break missingId;
      }

      id = R.id.tv_edit_check_report;
      TextView tvEditCheckReport = ViewBindings.findChildViewById(rootView, id);
      if (tvEditCheckReport == null) {
        break missingId;
      }

      id = R.id.tv_other_check_none;
      TextView tvOtherCheckNone = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherCheckNone == null) {
        break missingId;
      }

      id = R.id.tv_other_check_report;
      TextView tvOtherCheckReport = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherCheckReport == null) {
        break missingId;
      }

      id = R.id.tv_overall_check;
      TextView tvOverallCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvOverallCheck == null) {
        break missingId;
      }

      id = R.id.tv_overall_check_desc;
      TextView tvOverallCheckDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOverallCheckDesc == null) {
        break missingId;
      }

      id = R.id.tv_physical_check;
      TextView tvPhysicalCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvPhysicalCheck == null) {
        break missingId;
      }

      id = R.id.tv_pulse;
      TextView tvPulse = ViewBindings.findChildViewById(rootView, id);
      if (tvPulse == null) {
        break missingId;
      }

      id = R.id.tv_pulse_tip;
      TextView tvPulseTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPulseTip == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tv_temperature_tip;
      TextView tvTemperatureTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureTip == null) {
        break missingId;
      }

      id = R.id.v_line_1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups returned non-null, so every argument meets the
      // constructor's @NonNull contract.
      return new CaseLayoutWriteCaseCheckReportBinding((LinearLayout) rootView, llEditCheckReport,
          llMoreAll, llOtherCheckReportList, photoShowView, rlCheckReport, rlOtherCheckReport,
          rlOverallCheck, rlPhysicalExamination, tvBloodPressure, tvBloodPressureTip, tvBreathe,
          tvBreatheTip, tvEditCheckReport, tvOtherCheckNone, tvOtherCheckReport, tvOverallCheck,
          tvOverallCheckDesc, tvPhysicalCheck, tvPulse, tvPulseTip, tvTemperature, tvTemperatureTip,
          vLine1);
    }
    // getResourceName gives the full name in the form package:id/entry, so the message shows the
    // readable id name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a layout that lacks a required view is caught at binding time, not later
    // when the null field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
