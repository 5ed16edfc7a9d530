/*
 * Binds adapter_ok_my_details: a ConstraintLayout root with thirteen children looked up by ID,
 * namely one FrameLayout, three ImageViews, three LinearLayouts and six TextViews. One more field,
 * rlMyCenterInfo, is the root itself. Both inflate overloads end in bind, which checks the
 * children one by one in a fixed order. bind throws at the first child that is absent, naming its
 * ID. A successful bind therefore yields a binding whose fields all refer to views of one tree,
 * with getRoot and rlMyCenterInfo returning the same object.
 */
package com.galdalix.expert.peoplecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.peoplecenter.R;

public final class AdapterOkMyDetailsBinding implements ViewBinding {
  /**
   * Top element of the layout; bind casts it to ConstraintLayout both for this field and for
   * rlMyCenterInfo.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flUserAvatar;

  @NonNull
  public final ImageView imageToCenter;

  @NonNull
  public final ImageView imageToMessageCenter;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final LinearLayout lly;

  /**
   * Assigned from the root in bind without any lookup, so it always equals getRoot and can never
   * be the cause of a missing-ID error.
   */
  @NonNull
  public final ConstraintLayout rlMyCenterInfo;

  @NonNull
  public final TextView tvAcademicianGreenway;

  @NonNull
  public final TextView tvDoctorType;

  @NonNull
  public final TextView tvHealthCoin;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  /**
   * Looked up under R.id.userType, whose entry name differs in style from the snake_case IDs used
   * for the other views here.
   */
  @NonNull
  public final TextView userType;

  /**
   * Private; bind is the only caller and invokes it only after every required view has been found,
   * so all fourteen public fields are non-null.
   */
  private AdapterOkMyDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flUserAvatar, @NonNull ImageView imageToCenter,
      @NonNull ImageView imageToMessageCenter, @NonNull ImageView ivUserAvatar,
      @NonNull LinearLayout llName, @NonNull LinearLayout llSetting, @NonNull LinearLayout lly,
      @NonNull ConstraintLayout rlMyCenterInfo, @NonNull TextView tvAcademicianGreenway,
      @NonNull TextView tvDoctorType, @NonNull TextView tvHealthCoin, @NonNull TextView tvName,
      @NonNull TextView tvNumber, @NonNull TextView userType) {
    this.rootView = rootView;
    this.flUserAvatar = flUserAvatar;
    this.imageToCenter = imageToCenter;
    this.imageToMessageCenter = imageToMessageCenter;
    this.ivUserAvatar = ivUserAvatar;
    this.llName = llName;
    this.llSetting = llSetting;
    this.lly = lly;
    this.rlMyCenterInfo = rlMyCenterInfo;
    this.tvAcademicianGreenway = tvAcademicianGreenway;
    this.tvDoctorType = tvDoctorType;
    this.tvHealthCoin = tvHealthCoin;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.userType = userType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOkMyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root is detached and carries
    // no container-resolved layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOkMyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but is not allowed to attach; the explicit
    // addView below does that when attachToParent is true. A null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.adapter_ok_my_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOkMyDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks out of this block with id holding the ID that was not found, which
    // the code after the block turns into the error message.
    missingId: {
      // Order matters for error reporting: if both fl_user_avatar and tv_name are missing, only
      // fl_user_avatar is named, because its check comes first.
      id = R.id.fl_user_avatar;
      // A view under this ID that is not a FrameLayout throws ClassCastException here rather than
      // the missing-view error. Each typed lookup below behaves the same way for its own class.
      FrameLayout flUserAvatar = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flUserAvatar == null) {
        break missingId;
      }

      id = R.id.image_to_center;
      ImageView imageToCenter = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageToCenter == null) {
        break missingId;
      }

      id = R.id.image_to_message_center;
      ImageView imageToMessageCenter = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageToMessageCenter == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      ImageView ivUserAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      LinearLayout llSetting = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.lly;
      LinearLayout lly = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lly == null) {
        break missingId;
      }

      // Root reuse, placed between lookups with no null check, so nothing at this step can jump to
      // the missing-ID branch.
      ConstraintLayout rlMyCenterInfo = (ConstraintLayout) rootView;

      id = R.id.tv_academician_greenway;
      TextView tvAcademicianGreenway = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAcademicianGreenway == null) {
        break missingId;
      }

      id = R.id.tv_doctor_type;
      TextView tvDoctorType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorType == null) {
        break missingId;
      }

      id = R.id.tv_health_coin;
      TextView tvHealthCoin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHealthCoin == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.userType;
      TextView userType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userType == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The root is passed twice, once as the
      // binding root and once as rlMyCenterInfo.
      return new AdapterOkMyDetailsBinding((ConstraintLayout) rootView, flUserAvatar, imageToCenter,
          imageToMessageCenter, ivUserAvatar, llName, llSetting, lly, rlMyCenterInfo,
          tvAcademicianGreenway, tvDoctorType, tvHealthCoin, tvName, tvNumber, userType);
    }
    // Resolves the numeric ID to its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
