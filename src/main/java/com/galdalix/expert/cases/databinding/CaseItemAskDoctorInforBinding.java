/*
 * Binds the doctor-info item layout, whose root is a RelativeLayout holding a doctor LinearLayout,
 * an indicator ImageView, a RoundAngleImageView for the expert header, and TextViews for level,
 * hospital and name. The inflate overloads create the view tree and hand it to bind. bind resolves
 * the six children by ID in declaration order and returns a holder only when none is missing.
 * Because the fields are final and public, callers read views straight from the holder rather than
 * searching the tree again.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.view.widget.RoundAngleImageView;
import com.galdalix.expert.cases.R;

public final class CaseItemAskDoctorInforBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout doctorLl;

  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final RoundAngleImageView ivSolveExpertHeader;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvSolveExpertHospital;

  @NonNull
  public final TextView tvSolveExpertName;

  private CaseItemAskDoctorInforBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout doctorLl, @NonNull ImageView ivIndicator,
      @NonNull RoundAngleImageView ivSolveExpertHeader, @NonNull TextView tvLevel,
      @NonNull TextView tvSolveExpertHospital, @NonNull TextView tvSolveExpertName) {
    this.rootView = rootView;
    this.doctorLl = doctorLl;
    this.ivIndicator = ivIndicator;
    this.ivSolveExpertHeader = ivSolveExpertHeader;
    this.tvLevel = tvLevel;
    this.tvSolveExpertHospital = tvSolveExpertHospital;
    this.tvSolveExpertName = tvSolveExpertName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseItemAskDoctorInforBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseItemAskDoctorInforBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, sets layout params only; attaching is left to the explicit addView
    // below, so the return value is always the inflated root.
    View root = inflater.inflate(R.layout.case_item_ask_doctor_infor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseItemAskDoctorInforBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The labelled block lets any failed lookup jump past the constructor call to the error path,
    // with id naming that view.
    missingId: {
      id = R.id.doctor_ll;
      LinearLayout doctorLl = ViewBindings.findChildViewById(rootView, id);
      if (doctorLl == null) {
        break missingId;
      }

      id = R.id.iv_indicator;
      ImageView ivIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator == null) {
        break missingId;
      }

      id = R.id.iv_solve_expert_header;
      // The lookup result is typed by the target variable, so a view with this ID that is not a
      // RoundAngleImageView fails with ClassCastException instead of returning null.
      RoundAngleImageView ivSolveExpertHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivSolveExpertHeader == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_solve_expert_hospital;
      TextView tvSolveExpertHospital = ViewBindings.findChildViewById(rootView, id);
      if (tvSolveExpertHospital == null) {
        break missingId;
      }

      id = R.id.tv_solve_expert_name;
      TextView tvSolveExpertName = ViewBindings.findChildViewById(rootView, id);
      if (tvSolveExpertName == null) {
        break missingId;
      }

      // Casting to RelativeLayout requires that root type in the layout; getRoot returns this same
      // object.
      return new CaseItemAskDoctorInforBinding((RelativeLayout) rootView, doctorLl, ivIndicator,
          ivSolveExpertHeader, tvLevel, tvSolveExpertHospital, tvSolveExpertName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
