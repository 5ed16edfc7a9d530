/*
 * Binds the people_center_activity_add_medical_institution layout: a LinearLayout root holding
 * eleven required children, including three RelativeLayouts, two EditTexts and a Button. inflate
 * builds the tree and defers to bind. bind resolves every child by id in a fixed order and stops
 * at the first one it cannot find. The private constructor then stores the results as public final
 * fields beside the root, so callers read typed references such as tvAddress and tvCheck without
 * casting or looking them up again.
 */
package com.galdalix.expert.peoplecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.peoplecenter.R;

public final class PeopleCenterActivityAddMedicalInstitutionBinding implements ViewBinding {
  /**
   * Root of the tree. bind casts its argument to LinearLayout, so any other root type fails with a
   * ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgArea;

  @NonNull
  public final RelativeLayout rlAddress;

  @NonNull
  public final RelativeLayout rlArea;

  @NonNull
  public final RelativeLayout rlMedicalName;

  /**
   * Declared as EditText, so the view with id tv_address must be an EditText or a subclass of it.
   * Otherwise the typed assignment in bind fails with a ClassCastException, not a missing-view
   * error.
   */
  @NonNull
  public final EditText tvAddress;

  @NonNull
  public final TextView tvAddressText;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvAreaShow;

  /**
   * Typed as Button, so the view behind tv_check must be a Button or a subclass of it, whatever
   * its prefix suggests.
   */
  @NonNull
  public final Button tvCheck;

  @NonNull
  public final EditText tvMedicalName;

  @NonNull
  public final TextView tvMedicalNameText;

  private PeopleCenterActivityAddMedicalInstitutionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgArea, @NonNull RelativeLayout rlAddress,
      @NonNull RelativeLayout rlArea, @NonNull RelativeLayout rlMedicalName,
      @NonNull EditText tvAddress, @NonNull TextView tvAddressText, @NonNull TextView tvArea,
      @NonNull TextView tvAreaShow, @NonNull Button tvCheck, @NonNull EditText tvMedicalName,
      @NonNull TextView tvMedicalNameText) {
    this.rootView = rootView;
    this.imgArea = imgArea;
    this.rlAddress = rlAddress;
    this.rlArea = rlArea;
    this.rlMedicalName = rlMedicalName;
    this.tvAddress = tvAddress;
    this.tvAddressText = tvAddressText;
    this.tvArea = tvArea;
    this.tvAreaShow = tvAreaShow;
    this.tvCheck = tvCheck;
    this.tvMedicalName = tvMedicalName;
    this.tvMedicalNameText = tvMedicalNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeopleCenterActivityAddMedicalInstitutionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root keeps no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeopleCenterActivityAddMedicalInstitutionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, the root is added below
    // instead, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.people_center_activity_add_medical_institution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeopleCenterActivityAddMedicalInstitutionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run in this order. If img_area and tv_check were both absent, the exception would
      // name img_area, because the first failure jumps straight to the throw.
      id = R.id.img_area;
      ImageView imgArea = ViewBindings.findChildViewById(rootView, id);
      if (imgArea == null) {
        break missingId;
      }

      id = R.id.rl_address;
      RelativeLayout rlAddress = ViewBindings.findChildViewById(rootView, id);
      if (rlAddress == null) {
        break missingId;
      }

      id = R.id.rl_area;
      RelativeLayout rlArea = ViewBindings.findChildViewById(rootView, id);
      if (rlArea == null) {
        break missingId;
      }

      id = R.id.rl_medical_name;
      RelativeLayout rlMedicalName = ViewBindings.findChildViewById(rootView, id);
      if (rlMedicalName == null) {
        break missingId;
      }

      id = R.id.tv_address;
      EditText tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_text;
      TextView tvAddressText = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressText == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_area_show;
      TextView tvAreaShow = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaShow == null) {
        break missingId;
      }

      id = R.id.tv_check;
      Button tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_medical_name;
      EditText tvMedicalName = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicalName == null) {
        break missingId;
      }

      id = R.id.tv_medical_name_text;
      TextView tvMedicalNameText = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicalNameText == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view, so no field of the new binding is null.
      return new PeopleCenterActivityAddMedicalInstitutionBinding((LinearLayout) rootView, imgArea,
          rlAddress, rlArea, rlMedicalName, tvAddress, tvAddressText, tvArea, tvAreaShow, tvCheck,
          tvMedicalName, tvMedicalNameText);
    }
    // id keeps the value assigned just before the failed lookup. The message therefore names
    // exactly that view, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
