/*
 * Turns a view tree inflated from case_layout_check_report_v4 into an object whose final fields
 * hold typed references to its child views, so callers can reach each view without looking it up
 * themselves. Both inflate overloads build the tree and pass it to bind. Bind looks up every
 * required id in a fixed order, then either builds the instance through the private constructor or
 * throws on the first id it cannot find. After construction the object only hands out the
 * references it captured and keeps no other state; the views stay owned by whatever hierarchy
 * holds the root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.view.widget.SelectImageView;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.widget.casetag.CaseTagViewV4;

/**
 * Implements ViewBinding so that code written against that interface can get the root through
 * getRoot without knowing this layout's concrete view types.
 */
public final class CaseLayoutCheckReportV4Binding implements ViewBinding {
  /**
   * Holds the root view given to bind, cast to LinearLayout; it is the same object as llMain.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CaseTagViewV4 ctvCheck;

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

  /**
   * Not looked up by id: bind assigns the root view itself here, so llMain and getRoot() always
   * return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final RecyclerView rvSymptomSearchCheck;

  @NonNull
  public final SelectImageView siv;

  @NonNull
  public final TextView tempSelectTagCheck;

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

  @NonNull
  public final View vLineBottom;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is a
   * non-null view found under the root; the constructor itself does no checks and only stores each
   * reference.
   */
  private CaseLayoutCheckReportV4Binding(@NonNull LinearLayout rootView,
      @NonNull CaseTagViewV4 ctvCheck, @NonNull EditText etAlloverCheckDesc,
      @NonNull EditText etBloodPressureHeight, @NonNull EditText etBloodPressureLow,
      @NonNull EditText etBreathe, @NonNull EditText etPatientTemperature,
      @NonNull EditText etPulse, @NonNull ImageView ivAlloverCheckOcr,
      @NonNull LinearLayout llMain, @NonNull RecyclerView rvSymptomSearchCheck,
      @NonNull SelectImageView siv, @NonNull TextView tempSelectTagCheck,
      @NonNull TextView tvBloodPressureDivide, @NonNull TextView tvBloodPressureTip,
      @NonNull TextView tvBloodPressureUnit, @NonNull TextView tvBreatheTip,
      @NonNull TextView tvBreatheUnit, @NonNull TextView tvPulseTip, @NonNull TextView tvPulseUnit,
      @NonNull TextView tvReportAlert, @NonNull TextView tvTemperatureTip,
      @NonNull TextView tvTemperatureUnit, @NonNull View vAlloverLine1, @NonNull View vLine1,
      @NonNull View vLine2, @NonNull View vLine3, @NonNull View vLineBottom) {
    this.rootView = rootView;
    this.ctvCheck = ctvCheck;
    this.etAlloverCheckDesc = etAlloverCheckDesc;
    this.etBloodPressureHeight = etBloodPressureHeight;
    this.etBloodPressureLow = etBloodPressureLow;
    this.etBreathe = etBreathe;
    this.etPatientTemperature = etPatientTemperature;
    this.etPulse = etPulse;
    this.ivAlloverCheckOcr = ivAlloverCheckOcr;
    this.llMain = llMain;
    this.rvSymptomSearchCheck = rvSymptomSearchCheck;
    this.siv = siv;
    this.tempSelectTagCheck = tempSelectTagCheck;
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
    this.vLineBottom = vLineBottom;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use LinearLayout methods
   * without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater cannot build layout params for the root, so the root's layout_
   * attributes from the XML are not applied until the caller adds getRoot() to a container.
   */
  @NonNull
  public static CaseLayoutCheckReportV4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because parent.addView is
   * then called on it directly.
   */
  @NonNull
  public static CaseLayoutCheckReportV4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attach is always
    // false so that inflate returns the layout's own root rather than the parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.case_layout_check_report_v4, parent, false);
    // Attaching after inflation keeps the layout params built above; when attachToParent is false,
    // the caller must add getRoot() to a container itself.
    if (attachToParent) {
      parent.addView(root);
    }
    // Bind runs after any attach, so if it throws, the root has already been added to parent.
    return bind(root);
  }

  /**
   * Also works on a root inflated elsewhere from this layout; rootView must be a LinearLayout or
   * the casts below throw ClassCastException.
   */
  @NonNull
  public static CaseLayoutCheckReportV4Binding bind(@NonNull View rootView) {
    // Assigned before every lookup so that, when a lookup fails and control leaves the block, id
    // still holds the id that was not found.
    int id;
    // A labeled block gives one exit for failures: any break missingId skips the constructor call
    // and falls through to the exception below, instead of needing one error path per view.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so only the first absent view
      // is reported even if several are missing.
      id = R.id.ctv_check;
      CaseTagViewV4 ctvCheck = ViewBindings.findChildViewById(rootView, id);
      if (ctvCheck == null) {
        break missingId;
      }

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

      // The root doubles as llMain; if the root is some other view type, this cast throws
      // ClassCastException instead of the missing-view exception.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.rv_symptom_search_check;
      RecyclerView rvSymptomSearchCheck = ViewBindings.findChildViewById(rootView, id);
      if (rvSymptomSearchCheck == null) {
        break missingId;
      }

      id = R.id.siv;
      SelectImageView siv = ViewBindings.findChildViewById(rootView, id);
      if (siv == null) {
        break missingId;
      }

      id = R.id.temp_select_tag_check;
      TextView tempSelectTagCheck = ViewBindings.findChildViewById(rootView, id);
      if (tempSelectTagCheck == null) {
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

      id = R.id.v_line_bottom;
      View vLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (vLineBottom == null) {
        break missingId;
      }

      // Reached only when all 26 lookups found a view; the root is cast again for rootView, so
      // rootView and llMain refer to the same object.
      return new CaseLayoutCheckReportV4Binding((LinearLayout) rootView, ctvCheck,
          etAlloverCheckDesc, etBloodPressureHeight, etBloodPressureLow, etBreathe,
          etPatientTemperature, etPulse, ivAlloverCheckOcr, llMain, rvSymptomSearchCheck, siv,
          tempSelectTagCheck, tvBloodPressureDivide, tvBloodPressureTip, tvBloodPressureUnit,
          tvBreatheTip, tvBreatheUnit, tvPulseTip, tvPulseUnit, tvReportAlert, tvTemperatureTip,
          tvTemperatureUnit, vAlloverLine1, vLine1, vLine2, vLine3, vLineBottom);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name; for example,
    // if et_pulse were absent, id still holds R.id.et_pulse and the message ends in id/et_pulse.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers never get a partial binding: a layout that lacks any required view ends here with a
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
