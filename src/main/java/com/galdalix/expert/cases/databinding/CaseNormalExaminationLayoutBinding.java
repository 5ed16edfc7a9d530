/*
 * Binds the views of the case_normal_examination_layout resource to typed final fields, so callers
 * reach each child without repeating lookups. Either inflate overload inflates the layout,
 * optionally adds it to a parent, and passes the inflated root to bind. bind looks up every child
 * by id in a fixed order and builds the instance only when all are present. Otherwise it throws a
 * NullPointerException naming the first id that failed, so no instance ever holds a null view. The
 * root must be a LinearLayout; it is exposed both through getRoot and as llMain.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.view.widget.expandable_layout.ExpandableLayout;
import com.galdalix.expert.cases.R;

public final class CaseNormalExaminationLayoutBinding implements ViewBinding {
  /**
   * Same object that bind received, cast to LinearLayout; getRoot hands it back unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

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
  public final ExpandableLayout expandableLayout;

  @NonNull
  public final RelativeLayout flowTiZhengLayout;

  @NonNull
  public final TextView heightTip;

  @NonNull
  public final ImageView imageArrow;

  /**
   * Not looked up by id: bind fills it with the root itself, so llMain and getRoot() return the
   * same view.
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final EditText patientHeight;

  @NonNull
  public final EditText patientWeight;

  @NonNull
  public final TextView title;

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
  public final TextView tvHeightUnit;

  @NonNull
  public final TextView tvPulseTip;

  @NonNull
  public final TextView tvPulseUnit;

  @NonNull
  public final TextView tvTemperatureTip;

  @NonNull
  public final TextView tvTemperatureUnit;

  @NonNull
  public final TextView tvWeightUnit;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vLine3;

  @NonNull
  public final View vLine4;

  @NonNull
  public final View vLine5;

  @NonNull
  public final View vLineBottom;

  @NonNull
  public final TextView weightTip;

  /**
   * Private, so bind is its only caller. It stores each argument as passed, so the fields are
   * non-null only because bind rejects any missing lookup before getting here.
   */
  private CaseNormalExaminationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etBloodPressureHeight, @NonNull EditText etBloodPressureLow,
      @NonNull EditText etBreathe, @NonNull EditText etPatientTemperature,
      @NonNull EditText etPulse, @NonNull ExpandableLayout expandableLayout,
      @NonNull RelativeLayout flowTiZhengLayout, @NonNull TextView heightTip,
      @NonNull ImageView imageArrow, @NonNull LinearLayout llMain, @NonNull EditText patientHeight,
      @NonNull EditText patientWeight, @NonNull TextView title,
      @NonNull TextView tvBloodPressureDivide, @NonNull TextView tvBloodPressureTip,
      @NonNull TextView tvBloodPressureUnit, @NonNull TextView tvBreatheTip,
      @NonNull TextView tvBreatheUnit, @NonNull TextView tvHeightUnit, @NonNull TextView tvPulseTip,
      @NonNull TextView tvPulseUnit, @NonNull TextView tvTemperatureTip,
      @NonNull TextView tvTemperatureUnit, @NonNull TextView tvWeightUnit, @NonNull View vLine1,
      @NonNull View vLine2, @NonNull View vLine3, @NonNull View vLine4, @NonNull View vLine5,
      @NonNull View vLineBottom, @NonNull TextView weightTip) {
    this.rootView = rootView;
    this.etBloodPressureHeight = etBloodPressureHeight;
    this.etBloodPressureLow = etBloodPressureLow;
    this.etBreathe = etBreathe;
    this.etPatientTemperature = etPatientTemperature;
    this.etPulse = etPulse;
    this.expandableLayout = expandableLayout;
    this.flowTiZhengLayout = flowTiZhengLayout;
    this.heightTip = heightTip;
    this.imageArrow = imageArrow;
    this.llMain = llMain;
    this.patientHeight = patientHeight;
    this.patientWeight = patientWeight;
    this.title = title;
    this.tvBloodPressureDivide = tvBloodPressureDivide;
    this.tvBloodPressureTip = tvBloodPressureTip;
    this.tvBloodPressureUnit = tvBloodPressureUnit;
    this.tvBreatheTip = tvBreatheTip;
    this.tvBreatheUnit = tvBreatheUnit;
    this.tvHeightUnit = tvHeightUnit;
    this.tvPulseTip = tvPulseTip;
    this.tvPulseUnit = tvPulseUnit;
    this.tvTemperatureTip = tvTemperatureTip;
    this.tvTemperatureUnit = tvTemperatureUnit;
    this.tvWeightUnit = tvWeightUnit;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.vLine3 = vLine3;
    this.vLine4 = vLine4;
    this.vLine5 = vLine5;
    this.vLineBottom = vLineBottom;
    this.weightTip = weightTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the inflated root gets no layout params from a container
   * and stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static CaseNormalExaminationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseNormalExaminationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when attachToParent is true. With true the inflater would
    // return the parent instead of the inflated view, and bind needs the layout's own root. The
    // parent still supplies the layout params the root is inflated with.
    View root = inflater.inflate(R.layout.case_normal_examination_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a root inflated elsewhere, as long as it is a LinearLayout holding every id
   * below; nothing is created here, only looked up.
   */
  @NonNull
  public static CaseNormalExaminationLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that could not be found.
    int id;
    // Each step writes id before its lookup, so a break leaves id at the lookup that failed. The
    // code after the block runs only on a break, because the success path returns inside it.
    // Lookups stop at the first miss: if both et_breathe and title are missing, only et_breathe is
    // reported, and title surfaces on a later run once et_breathe exists.
    missingId: {
      id = R.id.et_blood_pressure_height;
      // findChildViewById returns null, rather than throwing, when no matching view is found under
      // the root, which the null checks rely on. Its result is cast to the declared type on
      // assignment, so a view with this id but of another class throws ClassCastException instead
      // of counting as missing.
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

      id = R.id.expandableLayout;
      ExpandableLayout expandableLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandableLayout == null) {
        break missingId;
      }

      id = R.id.flow_ti_zheng_layout;
      RelativeLayout flowTiZhengLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowTiZhengLayout == null) {
        break missingId;
      }

      id = R.id.heightTip;
      TextView heightTip = ViewBindings.findChildViewById(rootView, id);
      if (heightTip == null) {
        break missingId;
      }

      id = R.id.imageArrow;
      ImageView imageArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageArrow == null) {
        break missingId;
      }

      // The root is cast, not searched for. A root of another type throws ClassCastException here,
      // after the first nine lookups have already succeeded.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.patientHeight;
      EditText patientHeight = ViewBindings.findChildViewById(rootView, id);
      if (patientHeight == null) {
        break missingId;
      }

      id = R.id.patientWeight;
      EditText patientWeight = ViewBindings.findChildViewById(rootView, id);
      if (patientWeight == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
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

      id = R.id.tv_height_unit;
      TextView tvHeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvHeightUnit == null) {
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

      id = R.id.tv_weight_unit;
      TextView tvWeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightUnit == null) {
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

      id = R.id.v_line_4;
      View vLine4 = ViewBindings.findChildViewById(rootView, id);
      if (vLine4 == null) {
        break missingId;
      }

      id = R.id.v_line_5;
      View vLine5 = ViewBindings.findChildViewById(rootView, id);
      if (vLine5 == null) {
        break missingId;
      }

      id = R.id.v_line_bottom;
      View vLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (vLineBottom == null) {
        break missingId;
      }

      id = R.id.weightTip;
      TextView weightTip = ViewBindings.findChildViewById(rootView, id);
      if (weightTip == null) {
        break missingId;
      }

      // Reached only when all 30 id lookups returned a view. The root is passed twice, once as the
      // binding root and once as llMain.
      return new CaseNormalExaminationLayoutBinding((LinearLayout) rootView, etBloodPressureHeight,
          etBloodPressureLow, etBreathe, etPatientTemperature, etPulse, expandableLayout,
          flowTiZhengLayout, heightTip, imageArrow, llMain, patientHeight, patientWeight, title,
          tvBloodPressureDivide, tvBloodPressureTip, tvBloodPressureUnit, tvBreatheTip,
          tvBreatheUnit, tvHeightUnit, tvPulseTip, tvPulseUnit, tvTemperatureTip,
          tvTemperatureUnit, tvWeightUnit, vLine1, vLine2, vLine3, vLine4, vLine5, vLineBottom,
          weightTip);
    }
    // getResourceName gives the id's full package:type/entry name, so a missing tv_pulse_unit
    // yields a message ending in id/tv_pulse_unit. Throwing here means callers never receive a
    // partly bound layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
