/*
 * Turns the case_activity_edit_check_report layout into one object that holds typed references to
 * 25 of its views plus the root LinearLayout. Callers either inflate the layout through one of the
 * two inflate methods or pass an already inflated root to bind. Both paths end in bind, which
 * looks up each required id once and hands all views to the private constructor. The references
 * are final, so they stay tied to that one view tree for the life of the object.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.view.widget.SelectImageView;
import com.galdalix.expert.cases.R;

/**
 * Instances are created only through bind, because the constructor is private, so every field has
 * been found before any caller can read it.
 */
public final class CaseActivityEditCheckReportBinding implements ViewBinding {
  /**
   * The top of the inflated tree. bind casts it to LinearLayout, so a layout whose root is another
   * type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAlloverCheckDesc;

  @NonNull
  public final EditText etBloodPressureHeight;

  @NonNull
  public final EditText etBloodPressureLow;

  @NonNull
  public final EditText etBreathe;

  @NonNull
  public final EditText etPatientTemperature;

  @NonNull
  public final EditText etPulse;

  @NonNull
  public final ImageView ivAlloverCheckOcr;

  @NonNull
  public final LinearLayout llAddOtherCheck;

  /**
   * Holds the same object as rootView rather than a child found by id, so changes made through
   * llMain and through getRoot act on one view.
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llOtherCheckList;

  @NonNull
  public final SelectImageView siv;

  @NonNull
  public final TextView tvBloodPressureDivide;

  @NonNull
  public final TextView tvBloodPressureTip;

  @NonNull
  public final TextView tvBloodPressureUnit;

  @NonNull
  public final TextView tvBreatheTip;

  @NonNull
  public final TextView tvBreatheUnit;

  @NonNull
  public final TextView tvPulseTip;

  @NonNull
  public final TextView tvPulseUnit;

  @NonNull
  public final TextView tvReportAlert;

  @NonNull
  public final TextView tvTemperatureTip;

  @NonNull
  public final TextView tvTemperatureUnit;

  @NonNull
  public final View vAlloverLine1;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vLine3;

  /**
   * Only stores what bind passes in. No checks run here, since bind has already rejected any null
   * view.
   */
  private CaseActivityEditCheckReportBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etAlloverCheckDesc, @NonNull EditText etBloodPressureHeight,
      @NonNull EditText etBloodPressureLow, @NonNull EditText etBreathe,
      @NonNull EditText etPatientTemperature, @NonNull EditText etPulse,
      @NonNull ImageView ivAlloverCheckOcr, @NonNull LinearLayout llAddOtherCheck,
      @NonNull LinearLayout llMain, @NonNull LinearLayout llOtherCheckList,
      @NonNull SelectImageView siv, @NonNull TextView tvBloodPressureDivide,
      @NonNull TextView tvBloodPressureTip, @NonNull TextView tvBloodPressureUnit,
      @NonNull TextView tvBreatheTip, @NonNull TextView tvBreatheUnit,
      @NonNull TextView tvPulseTip, @NonNull TextView tvPulseUnit, @NonNull TextView tvReportAlert,
      @NonNull TextView tvTemperatureTip, @NonNull TextView tvTemperatureUnit,
      @NonNull View vAlloverLine1, @NonNull View vLine1, @NonNull View vLine2,
      @NonNull View vLine3) {
    this.rootView = rootView;
    this.etAlloverCheckDesc = etAlloverCheckDesc;
    this.etBloodPressureHeight = etBloodPressureHeight;
    this.etBloodPressureLow = etBloodPressureLow;
    this.etBreathe = etBreathe;
    this.etPatientTemperature = etPatientTemperature;
    this.etPulse = etPulse;
    this.ivAlloverCheckOcr = ivAlloverCheckOcr;
    this.llAddOtherCheck = llAddOtherCheck;
    this.llMain = llMain;
    this.llOtherCheckList = llOtherCheckList;
    this.siv = siv;
    this.tvBloodPressureDivide = tvBloodPressureDivide;
    this.tvBloodPressureTip = tvBloodPressureTip;
    this.tvBloodPressureUnit = tvBloodPressureUnit;
    this.tvBreatheTip = tvBreatheTip;
    this.tvBreatheUnit = tvBreatheUnit;
    this.tvPulseTip = tvPulseTip;
    this.tvPulseUnit = tvPulseUnit;
    this.tvReportAlert = tvReportAlert;
    this.tvTemperatureTip = tvTemperatureTip;
    this.tvTemperatureUnit = tvTemperatureUnit;
    this.vAlloverLine1 = vAlloverLine1;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.vLine3 = vLine3;
  }

  /**
   * Returns the root held since construction, the same instance on every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no parent layout params are applied and the root is left
   * unattached.
   */
  @NonNull
  public static CaseActivityEditCheckReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because parent.addView is then called
   * directly and would throw NullPointerException.
   */
  @NonNull
  public static CaseActivityEditCheckReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the inflater returns the layout's
    // own root rather than parent. parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.case_activity_edit_check_report, parent, false);
    // Attaching by hand keeps root as the view passed to bind, which expects the layout's root and
    // not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws only after the view has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Accepts any view, but it must be the root of this layout: a LinearLayout holding all 24 ids
   * looked up below, otherwise it throws.
   */
  @NonNull
  public static CaseActivityEditCheckReportBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, when the labeled block is left early, id still names the
    // view that was not found.
    int id;
    // Each failed lookup breaks out of this block to the throw below, and only a full pass reaches
    // the return, so checks stop at the first missing id in this order. For example, if both
    // et_pulse and siv are absent, the error names et_pulse alone.
    missingId: {
      id = R.id.et_allover_check_desc;
      EditText etAlloverCheckDesc = ViewBindings.findChildViewById(rootView, id);
      if (etAlloverCheckDesc == null) {
        break missingId;
      }

      id = R.id.et_blood_pressure_height;
      EditText etBloodPressureHeight = ViewBindings.findChildViewById(rootView, id);
      if (etBloodPressureHeight == null) {
        break missingId;
      }

      id = R.id.et_blood_pressure_low;
      EditText etBloodPressureLow = ViewBindings.findChildViewById(rootView, id);
      if (etBloodPressureLow == null) {
        break missingId;
      }

      id = R.id.et_breathe;
      EditText etBreathe = ViewBindings.findChildViewById(rootView, id);
      if (etBreathe == null) {
        break missingId;
      }

      id = R.id.et_patient_temperature;
      EditText etPatientTemperature = ViewBindings.findChildViewById(rootView, id);
      if (etPatientTemperature == null) {
        break missingId;
      }

      id = R.id.et_pulse;
      EditText etPulse = ViewBindings.findChildViewById(rootView, id);
      if (etPulse == null) {
        break missingId;
      }

      id = R.id.iv_allover_check_ocr;
      ImageView ivAlloverCheckOcr = ViewBindings.findChildViewById(rootView, id);
      if (ivAlloverCheckOcr == null) {
        break missingId;
      }

      id = R.id.ll_add_other_check;
      LinearLayout llAddOtherCheck = ViewBindings.findChildViewById(rootView, id);
      if (llAddOtherCheck == null) {
        break missingId;
      }

      // The root itself serves as llMain, so no id lookup or null check applies to it.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.ll_other_check_list;
      LinearLayout llOtherCheckList = ViewBindings.findChildViewById(rootView, id);
      if (llOtherCheckList == null) {
        break missingId;
      }

      id = R.id.siv;
      SelectImageView siv = ViewBindings.findChildViewById(rootView, id);
      if (siv == null) {
        break missingId;
      }

      id = R.id.tv_blood_pressure_divide;
      TextView tvBloodPressureDivide = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodPressureDivide == null) {
        break missingId;
      }

      id = R.id.tv_blood_pressure_tip;
      TextView tvBloodPressureTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodPressureTip == null) {
        break missingId;
      }

      id = R.id.tv_blood_pressure_unit;
      TextView tvBloodPressureUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodPressureUnit == null) {
        break missingId;
      }

      id = R.id.tv_breathe_tip;
      TextView tvBreatheTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBreatheTip == null) {
        break missingId;
      }

      id = R.id.tv_breathe_unit;
      TextView tvBreatheUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvBreatheUnit == null) {
        break missingId;
      }

      id = R.id.tv_pulse_tip;
      TextView tvPulseTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPulseTip == null) {
        break missingId;
      }

      id = R.id.tv_pulse_unit;
      TextView tvPulseUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPulseUnit == null) {
        break missingId;
      }

      id = R.id.tv_report_alert;
      TextView tvReportAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvReportAlert == null) {
        break missingId;
      }

      id = R.id.tv_temperature_tip;
      TextView tvTemperatureTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureTip == null) {
        break missingId;
      }

      id = R.id.tv_temperature_unit;
      TextView tvTemperatureUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureUnit == null) {
        break missingId;
      }

      id = R.id.v_allover_line_1;
      View vAlloverLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vAlloverLine1 == null) {
        break missingId;
      }

      id = R.id.v_line_1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.v_line_2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      id = R.id.v_line_3;
      View vLine3 = ViewBindings.findChildViewById(rootView, id);
      if (vLine3 == null) {
        break missingId;
      }

      // Reached only when all 24 lookups returned non-null views.
      return new CaseActivityEditCheckReportBinding((LinearLayout) rootView, etAlloverCheckDesc,
          etBloodPressureHeight, etBloodPressureLow, etBreathe, etPatientTemperature, etPulse,
          ivAlloverCheckOcr, llAddOtherCheck, llMain, llOtherCheckList, siv, tvBloodPressureDivide,
          tvBloodPressureTip, tvBloodPressureUnit, tvBreatheTip, tvBreatheUnit, tvPulseTip,
          tvPulseUnit, tvReportAlert, tvTemperatureTip, tvTemperatureUnit, vAlloverLine1, vLine1,
          vLine2, vLine3);
    }
    // Converts the numeric id into its full resource name so the message identifies the missing
    // view by name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException naming the first missing id, so a partly filled binding is
    // never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
