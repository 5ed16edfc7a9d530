/*
 * Binds the views of the case_item_nurse_inquire_show_part_2 layout to typed final fields, so
 * callers reach them without doing their own lookups. Either inflate overload builds the view tree
 * and hands it to bind. bind finds each required child by id and stops at the first one that is
 * absent; when all are present, it passes them to the private constructor. Because bind is the
 * only caller of that constructor and returns only after every lookup succeeds, no instance holds
 * a null view. The root must be a LinearLayout, since bind casts it to one and getRoot returns it
 * as that type.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.view.widget.PhotoShowView;
import com.galdalix.expert.cases.R;

/**
 * Instances never change after construction: every field is final and assigned once from the views
 * that bind located.
 */
public final class CaseItemNurseInquireShowPart2Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field below comes from the lookup whose id is its name in snake case, for
   * example llBloodPressure from R.id.ll_blood_pressure.
   */
  @NonNull
  public final LinearLayout llBloodPressure;

  @NonNull
  public final LinearLayout llBodyTemperature;

  @NonNull
  public final LinearLayout llBreatheRate;

  @NonNull
  public final LinearLayout llItemOtherPhysicalExamination;

  @NonNull
  public final LinearLayout llItemPhotoContent;

  @NonNull
  public final LinearLayout llOtherPhysicalExamination;

  @NonNull
  public final LinearLayout llPhysicalExamination;

  @NonNull
  public final LinearLayout llPulseRate;

  /**
   * Declared as the custom PhotoShowView type, so the view carrying id photo_show_view must be of
   * that class. Otherwise the typed assignment in bind fails with a ClassCastException rather than
   * reaching the missing-id path.
   */
  @NonNull
  public final PhotoShowView photoShowView;

  @NonNull
  public final TextView tvBloodPressure;

  @NonNull
  public final TextView tvBodyTemperature;

  @NonNull
  public final TextView tvBreatheRate;

  @NonNull
  public final TextView tvHaveNotOtherPhysicalExamination;

  @NonNull
  public final TextView tvOtherPhysicalExamination;

  @NonNull
  public final TextView tvPhotoContent;

  @NonNull
  public final TextView tvPulseRate;

  /**
   * Private so that the checks in bind cannot be bypassed. Arguments arrive in the same order as
   * the field declarations.
   */
  private CaseItemNurseInquireShowPart2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBloodPressure, @NonNull LinearLayout llBodyTemperature,
      @NonNull LinearLayout llBreatheRate, @NonNull LinearLayout llItemOtherPhysicalExamination,
      @NonNull LinearLayout llItemPhotoContent, @NonNull LinearLayout llOtherPhysicalExamination,
      @NonNull LinearLayout llPhysicalExamination, @NonNull LinearLayout llPulseRate,
      @NonNull PhotoShowView photoShowView, @NonNull TextView tvBloodPressure,
      @NonNull TextView tvBodyTemperature, @NonNull TextView tvBreatheRate,
      @NonNull TextView tvHaveNotOtherPhysicalExamination,
      @NonNull TextView tvOtherPhysicalExamination, @NonNull TextView tvPhotoContent,
      @NonNull TextView tvPulseRate) {
    this.rootView = rootView;
    this.llBloodPressure = llBloodPressure;
    this.llBodyTemperature = llBodyTemperature;
    this.llBreatheRate = llBreatheRate;
    this.llItemOtherPhysicalExamination = llItemOtherPhysicalExamination;
    this.llItemPhotoContent = llItemPhotoContent;
    this.llOtherPhysicalExamination = llOtherPhysicalExamination;
    this.llPhysicalExamination = llPhysicalExamination;
    this.llPulseRate = llPulseRate;
    this.photoShowView = photoShowView;
    this.tvBloodPressure = tvBloodPressure;
    this.tvBodyTemperature = tvBodyTemperature;
    this.tvBreatheRate = tvBreatheRate;
    this.tvHaveNotOtherPhysicalExamination = tvHaveNotOtherPhysicalExamination;
    this.tvOtherPhysicalExamination = tvOtherPhysicalExamination;
    this.tvPhotoContent = tvPhotoContent;
    this.tvPulseRate = tvPulseRate;
  }

  /**
   * Returns the same object that was passed to bind, now typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container and is left detached
   * for the caller to add.
   */
  @NonNull
  public static CaseItemNurseInquireShowPart2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseItemNurseInquireShowPart2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, while attaching
    // is left false. Inflating with attach set to true would make the inflater return the parent
    // rather than the layout's own root, and bind needs that root.
    View root = inflater.inflate(R.layout.case_item_nurse_inquire_show_part_2, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this call fails with
      // a NullPointerException.
      parent.addView(root);
    }
    // Runs after attaching, so if a required view is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static CaseItemNurseInquireShowPart2Binding bind(@NonNull View rootView) {
    // Every required child is looked up in turn; the first missing id is reported.
    int id;
    // The labelled block turns each failed lookup into a jump past the return. For example, if
    // ll_blood_pressure is found but ll_body_temperature is not, id still holds
    // R.id.ll_body_temperature when the break lands below, and that is the name reported.
    missingId: {
      id = R.id.ll_blood_pressure;
      LinearLayout llBloodPressure = ViewBindings.findChildViewById(rootView, id);
      if (llBloodPressure == null) {
        break missingId;
      }

      id = R.id.ll_body_temperature;
      LinearLayout llBodyTemperature = ViewBindings.findChildViewById(rootView, id);
      if (llBodyTemperature == null) {
        break missingId;
      }

      id = R.id.ll_breathe_rate;
      LinearLayout llBreatheRate = ViewBindings.findChildViewById(rootView, id);
      if (llBreatheRate == null) {
        break missingId;
      }

      id = R.id.ll_item_other_physical_examination;
      LinearLayout llItemOtherPhysicalExamination = ViewBindings.findChildViewById(rootView, id);
      if (llItemOtherPhysicalExamination == null) {
        break missingId;
      }

      id = R.id.ll_item_photo_content;
      LinearLayout llItemPhotoContent = ViewBindings.findChildViewById(rootView, id);
      if (llItemPhotoContent == null) {
        break missingId;
      }

      id = R.id.ll_other_physical_examination;
      LinearLayout llOtherPhysicalExamination = ViewBindings.findChildViewById(rootView, id);
      if (llOtherPhysicalExamination == null) {
        break missingId;
      }

      id = R.id.ll_physical_examination;
      LinearLayout llPhysicalExamination = ViewBindings.findChildViewById(rootView, id);
      if (llPhysicalExamination == null) {
        break missingId;
      }

      id = R.id.ll_pulse_rate;
      LinearLayout llPulseRate = ViewBindings.findChildViewById(rootView, id);
      if (llPulseRate == null) {
        break missingId;
      }

      id = R.id.photo_show_view;
      PhotoShowView photoShowView = ViewBindings.findChildViewById(rootView, id);
      if (photoShowView == null) {
        break missingId;
      }

      id = R.id.tv_blood_pressure;
      TextView tvBloodPressure = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodPressure == null) {
        break missingId;
      }

      id = R.id.tv_body_temperature;
      TextView tvBodyTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvBodyTemperature == null) {
        break missingId;
      }

      id = R.id.tv_breathe_rate;
      TextView tvBreatheRate = ViewBindings.findChildViewById(rootView, id);
      if (tvBreatheRate == null) {
        break missingId;
      }

      id = R.id.tv_have_not_other_physical_examination;
      TextView tvHaveNotOtherPhysicalExamination = ViewBindings.findChildViewById(rootView, id);
      if (tvHaveNotOtherPhysicalExamination == null) {
        break missingId;
      }

      id = R.id.tv_other_physical_examination;
      TextView tvOtherPhysicalExamination = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherPhysicalExamination == null) {
        break missingId;
      }

      id = R.id.tv_photo_content;
      TextView tvPhotoContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoContent == null) {
        break missingId;
      }

      id = R.id.tv_pulse_rate;
      TextView tvPulseRate = ViewBindings.findChildViewById(rootView, id);
      if (tvPulseRate == null) {
        break missingId;
      }

      // The cast runs only after every lookup has passed, so a missing child is reported before a
      // wrong root type would raise a ClassCastException.
      return new CaseItemNurseInquireShowPart2Binding((LinearLayout) rootView, llBloodPressure,
          llBodyTemperature, llBreatheRate, llItemOtherPhysicalExamination, llItemPhotoContent,
          llOtherPhysicalExamination, llPhysicalExamination, llPulseRate, photoShowView,
          tvBloodPressure, tvBodyTemperature, tvBreatheRate, tvHaveNotOtherPhysicalExamination,
          tvOtherPhysicalExamination, tvPhotoContent, tvPulseRate);
    }
    // Converts the numeric id into its full resource name of the form package:id/entry, so the
    // message names the layout child rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers get a complete binding or none at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
