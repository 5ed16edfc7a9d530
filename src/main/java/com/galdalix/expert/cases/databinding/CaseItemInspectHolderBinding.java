/*
 * Holds typed references to the views of the case_item_inspect_holder layout, so callers can use
 * them without their own id lookups. An instance comes only from bind, either on a view tree the
 * caller already has or through inflate, which builds the tree from the layout first and then
 * binds it. bind resolves sixteen child views in a fixed order and stops at the first one it
 * cannot find, so every public field of a returned instance is set. Nothing changes after
 * construction; the binding just wraps the views it was given.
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

public final class CaseItemInspectHolderBinding implements ViewBinding {
  /**
   * The top of the bound tree, returned by getRoot; bind casts the passed view to LinearLayout, so
   * any other root type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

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
   * Typed as PhotoShowView, so the view found under photo_show_view must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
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
   * Private so that bind is the only way to build an instance, and bind passes views only after
   * each one was found, which keeps every field non-null.
   */
  private CaseItemInspectHolderBinding(@NonNull LinearLayout rootView,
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater cannot build layout params for the root, so its layout_width
   * and layout_height attributes are dropped until it is added somewhere.
   */
  @NonNull
  public static CaseItemInspectHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseItemInspectHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but attachToRoot false lets the inflater build layout params from the parent
    // while leaving the add to the next step; when attachToParent is true, parent must not be null
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.case_item_inspect_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing view still throws even though the root was
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static CaseItemInspectHolderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed check breaks out of this labelled block with id still holding the id just tried,
    // so control reaches the error path only when a view is missing.
    missingId: {
      id = R.id.ll_blood_pressure;
      // findChildViewById searches below rootView, and the generic result is cast to the declared
      // type at assignment, so a view of the wrong class throws ClassCastException instead of
      // returning null.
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

      return new CaseItemInspectHolderBinding((LinearLayout) rootView, llBloodPressure,
          llBodyTemperature, llBreatheRate, llItemOtherPhysicalExamination, llItemPhotoContent,
          llOtherPhysicalExamination, llPhysicalExamination, llPulseRate, photoShowView,
          tvBloodPressure, tvBodyTemperature, tvBreatheRate, tvHaveNotOtherPhysicalExamination,
          tvOtherPhysicalExamination, tvPhotoContent, tvPulseRate);
    }
    // getResourceName gives the full package:type/entry form, so the message ends in
    // id/ll_pulse_rate and the like; only the first missing id in lookup order is reported, so
    // with ll_pulse_rate and tv_blood_pressure both absent it names ll_pulse_rate, which is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return contract; callers see the
    // failure at bind time, not at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
