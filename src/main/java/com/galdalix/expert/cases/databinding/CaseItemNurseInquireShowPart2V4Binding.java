/*
 * Binds the views of the case_item_nurse_inquire_show_part_2_v4 layout to typed final fields.
 * Either inflate overload builds the tree and passes its root to bind, which looks up each
 * required child by id in a fixed order and stops at the first absent one. When all are present,
 * bind passes them to the private constructor. Unlike the other bindings in this package, two
 * fields are not looked up: llContainer is the root itself, cast inside the lookup sequence, and
 * bottomView is typed as plain View. Every field of a returned instance is non-null because bind
 * is the only caller of the constructor.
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
 * All fields are final and set once by the constructor from the views bind found or, for
 * llContainer, from the root.
 */
public final class CaseItemNurseInquireShowPart2V4Binding implements ViewBinding {
  /**
   * Private and reachable through getRoot. It is the same object as the public llContainer field,
   * so both references point at one LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any widget class carrying id bottom_view satisfies bind; the other
   * lookups also fix the child's class.
   */
  @NonNull
  public final View bottomView;

  /**
   * Each remaining public view field, apart from llContainer, comes from the lookup whose id is
   * its name in snake case, for example otherCheckTitle from R.id.other_check_title.
   */
  @NonNull
  public final LinearLayout llBloodPressure;

  @NonNull
  public final LinearLayout llBodyTemperature;

  @NonNull
  public final LinearLayout llBreatheRate;

  /**
   * Filled from the root itself rather than from a child lookup, so it cannot be missing. It needs
   * the root to be a LinearLayout.
   */
  @NonNull
  public final LinearLayout llContainer;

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

  @NonNull
  public final LinearLayout otherCheckContainer;

  @NonNull
  public final LinearLayout otherCheckLayout;

  @NonNull
  public final TextView otherCheckTitle;

  /**
   * The view with id photo_show_view must be a PhotoShowView. A view of another class under that
   * id makes the typed assignment in bind throw a ClassCastException instead of reporting a
   * missing id.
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
   * Private so that only bind, after its checks, can create an instance. Arguments follow the
   * field declaration order.
   */
  private CaseItemNurseInquireShowPart2V4Binding(@NonNull LinearLayout rootView,
      @NonNull View bottomView, @NonNull LinearLayout llBloodPressure,
      @NonNull LinearLayout llBodyTemperature, @NonNull LinearLayout llBreatheRate,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llItemOtherPhysicalExamination,
      @NonNull LinearLayout llItemPhotoContent, @NonNull LinearLayout llOtherPhysicalExamination,
      @NonNull LinearLayout llPhysicalExamination, @NonNull LinearLayout llPulseRate,
      @NonNull LinearLayout otherCheckContainer, @NonNull LinearLayout otherCheckLayout,
      @NonNull TextView otherCheckTitle, @NonNull PhotoShowView photoShowView,
      @NonNull TextView tvBloodPressure, @NonNull TextView tvBodyTemperature,
      @NonNull TextView tvBreatheRate, @NonNull TextView tvHaveNotOtherPhysicalExamination,
      @NonNull TextView tvOtherPhysicalExamination, @NonNull TextView tvPhotoContent,
      @NonNull TextView tvPulseRate) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.llBloodPressure = llBloodPressure;
    this.llBodyTemperature = llBodyTemperature;
    this.llBreatheRate = llBreatheRate;
    this.llContainer = llContainer;
    this.llItemOtherPhysicalExamination = llItemOtherPhysicalExamination;
    this.llItemPhotoContent = llItemPhotoContent;
    this.llOtherPhysicalExamination = llOtherPhysicalExamination;
    this.llPhysicalExamination = llPhysicalExamination;
    this.llPulseRate = llPulseRate;
    this.otherCheckContainer = otherCheckContainer;
    this.otherCheckLayout = otherCheckLayout;
    this.otherCheckTitle = otherCheckTitle;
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
   * Returns the root given to bind; it is identical to llContainer.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached and without parent-derived layout params; the caller attaches it
   * later.
   */
  @NonNull
  public static CaseItemNurseInquireShowPart2V4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseItemNurseInquireShowPart2V4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only to build layout params, with attach false, so that the
    // returned view is the layout root and not the parent that bind would otherwise be given.
    View root = inflater.inflate(R.layout.case_item_nurse_inquire_show_part_2_v4, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a failure here leaves the root already inside the
    // parent.
    return bind(root);
  }

  @NonNull
  public static CaseItemNurseInquireShowPart2V4Binding bind(@NonNull View rootView) {
    // Every required child is looked up in turn; the first missing id is reported.
    int id;
    // Each failed lookup breaks out of this block with id still set to the id that failed. For
    // example, if the first four lookups pass and ll_item_other_physical_examination is absent,
    // the message names that id and no later id is checked.
    missingId: {
      // Checked first, so a layout lacking bottom_view is reported for that id even when other
      // children are missing too.
      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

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

      // The cast sits in the middle of the sequence. A root that is not a LinearLayout passes the
      // first four lookups, then throws a ClassCastException here before any later missing id can
      // be reported.
      LinearLayout llContainer = (LinearLayout) rootView;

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

      // other_check_container, other_check_layout and other_check_title are required like the
      // rest, so the layout must define all three even if a screen leaves that section hidden.
      id = R.id.other_check_container;
      LinearLayout otherCheckContainer = ViewBindings.findChildViewById(rootView, id);
      if (otherCheckContainer == null) {
        break missingId;
      }

      id = R.id.other_check_layout;
      LinearLayout otherCheckLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherCheckLayout == null) {
        break missingId;
      }

      id = R.id.other_check_title;
      TextView otherCheckTitle = ViewBindings.findChildViewById(rootView, id);
      if (otherCheckTitle == null) {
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

      // The root is cast again for the rootView argument; it already passed the same cast at
      // llContainer, so this one cannot fail.
      return new CaseItemNurseInquireShowPart2V4Binding((LinearLayout) rootView, bottomView,
          llBloodPressure, llBodyTemperature, llBreatheRate, llContainer,
          llItemOtherPhysicalExamination, llItemPhotoContent, llOtherPhysicalExamination,
          llPhysicalExamination, llPulseRate, otherCheckContainer, otherCheckLayout, otherCheckTitle,
          photoShowView, tvBloodPressure, tvBodyTemperature, tvBreatheRate,
          tvHaveNotOtherPhysicalExamination, tvOtherPhysicalExamination, tvPhotoContent,
          tvPulseRate);
    }
    // Resolves the failing numeric id to its full package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers receive either a fully populated binding or an
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
