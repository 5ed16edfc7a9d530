/*
 * Binds the doctor-card layout to typed final fields so callers can reach its views without
 * repeated lookups. The layout is a RelativeLayout holding a ConstraintLayout, a TagFlowLayout, an
 * image and six text views. Both inflate overloads end in bind, which looks up each child by id in
 * a fixed order. It either builds the binding or throws at the first absent id. The private
 * constructor is reached only from bind, so every field of an instance is a non-null view
 * reference that never changes.
 */
package com.lorvario.homedzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvario.homedzj.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class HomeDzjViewDoctorHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object bind cast from its
   * argument.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout csDoctor;

  @NonNull
  public final TagFlowLayout flDoctorTag;

  @NonNull
  public final ImageView ivDoctor;

  @NonNull
  public final TextView tvDoctorAttention;

  @NonNull
  public final TextView tvDoctorHospital;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvDoctorSign;

  @NonNull
  public final TextView tvDoctorSubject;

  @NonNull
  public final TextView tvDoctorTitle;

  private HomeDzjViewDoctorHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout csDoctor, @NonNull TagFlowLayout flDoctorTag,
      @NonNull ImageView ivDoctor, @NonNull TextView tvDoctorAttention,
      @NonNull TextView tvDoctorHospital, @NonNull TextView tvDoctorName,
      @NonNull TextView tvDoctorSign, @NonNull TextView tvDoctorSubject,
      @NonNull TextView tvDoctorTitle) {
    this.rootView = rootView;
    this.csDoctor = csDoctor;
    this.flDoctorTag = flDoctorTag;
    this.ivDoctor = ivDoctor;
    this.tvDoctorAttention = tvDoctorAttention;
    this.tvDoctorHospital = tvDoctorHospital;
    this.tvDoctorName = tvDoctorName;
    this.tvDoctorSign = tvDoctorSign;
    this.tvDoctorSubject = tvDoctorSubject;
    this.tvDoctorTitle = tvDoctorTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDzjViewDoctorHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the view gets no parent layout params and stays detached, so
    // the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDzjViewDoctorHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. The parent, when given, only supplies layout params,
    // and the add happens explicitly below. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.home_dzj_view_doctor_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDzjViewDoctorHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves id holding the id that was not found.
    // Because checks run in order, only the first absent view is reported. For example, if both
    // tv_doctor_name and tv_doctor_title are gone, the message names tv_doctor_name.
    missingId: {
      id = R.id.cs_doctor;
      ConstraintLayout csDoctor = ViewBindings.findChildViewById(rootView, id);
      if (csDoctor == null) {
        break missingId;
      }

      id = R.id.fl_doctor_tag;
      TagFlowLayout flDoctorTag = ViewBindings.findChildViewById(rootView, id);
      if (flDoctorTag == null) {
        break missingId;
      }

      id = R.id.iv_doctor;
      ImageView ivDoctor = ViewBindings.findChildViewById(rootView, id);
      if (ivDoctor == null) {
        break missingId;
      }

      id = R.id.tv_doctor_attention;
      TextView tvDoctorAttention = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorAttention == null) {
        break missingId;
      }

      id = R.id.tv_doctor_hospital;
      TextView tvDoctorHospital = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorHospital == null) {
        break missingId;
      }

      id = R.id.tv_doctor_name;
      TextView tvDoctorName = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorName == null) {
        break missingId;
      }

      id = R.id.tv_doctor_sign;
      TextView tvDoctorSign = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorSign == null) {
        break missingId;
      }

      id = R.id.tv_doctor_subject;
      TextView tvDoctorSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorSubject == null) {
        break missingId;
      }

      id = R.id.tv_doctor_title;
      TextView tvDoctorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorTitle == null) {
        break missingId;
      }

      // The root is cast only after all nine children are found; a root that is not a
      // RelativeLayout fails here with ClassCastException.
      return new HomeDzjViewDoctorHomeBinding((RelativeLayout) rootView, csDoctor, flDoctorTag,
          ivDoctor, tvDoctorAttention, tvDoctorHospital, tvDoctorName, tvDoctorSign,
          tvDoctorSubject, tvDoctorTitle);
    }
    // Reached only through a break. The numeric id is turned into its resource name so the message
    // names the view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
