/*
 * Gives typed access to the layout case_view_doctor_card: a RelativeLayout root with one ImageView
 * and five TextView children. Both inflate methods hand the new root to bind, which looks up the
 * six children by id in a fixed order and either builds the binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.cases.R;

public final class CaseViewDoctorCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final TextView tvDoctorCardTime;

  @NonNull
  public final TextView tvHospital;

  @NonNull
  public final TextView tvJobTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvType;

  private CaseViewDoctorCardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivProfile,
      @NonNull TextView tvDoctorCardTime, @NonNull TextView tvHospital, @NonNull TextView tvJobTitle,
      @NonNull TextView tvName, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivProfile = ivProfile;
    this.tvDoctorCardTime = tvDoctorCardTime;
    this.tvHospital = tvHospital;
    this.tvJobTitle = tvJobTitle;
    this.tvName = tvName;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseViewDoctorCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false so the return value is the new root, which bind then searches. When
   * attachToParent is true, the root is added to the parent here, so parent must not be null in
   * that case.
   */
  @NonNull
  public static CaseViewDoctorCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.case_view_doctor_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from iv_profile to tv_type, and the block is left at the first null. For example,
   * if tv_hospital is missing, the ImageView and tv_doctor_card_time are found, id becomes
   * R.id.tv_hospital, and the exception names tv_hospital; tv_job_title, tv_name and tv_type are
   * not checked.
   */
  @NonNull
  public static CaseViewDoctorCardBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds that child's id for the error message.
    int id;
    missingId: {
      id = R.id.iv_profile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.tv_doctor_card_time;
      TextView tvDoctorCardTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorCardTime == null) {
        break missingId;
      }

      id = R.id.tv_hospital;
      TextView tvHospital = ViewBindings.findChildViewById(rootView, id);
      if (tvHospital == null) {
        break missingId;
      }

      id = R.id.tv_job_title;
      TextView tvJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJobTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; with another root type it throws ClassCastException
      // even though every child was found.
      return new CaseViewDoctorCardBinding((RelativeLayout) rootView, ivProfile, tvDoctorCardTime,
          tvHospital, tvJobTitle, tvName, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
