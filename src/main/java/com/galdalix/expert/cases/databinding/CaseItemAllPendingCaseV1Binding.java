/*
 * Binds one row of the case_item_all_pending_case_v1 layout: a RelativeLayout root holding a
 * status container, disease, doctor, status and time texts, and a plain View named vPoint. inflate
 * creates the row view, and the three-argument form takes a parent for layout params without
 * attaching unless asked. bind then resolves the six children in declaration order. Any absent id
 * ends the lookups and raises a NullPointerException carrying that id's resource name, so a partly
 * bound row is never returned.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.cases.R;

public final class CaseItemAllPendingCaseV1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout tempStatus;

  @NonNull
  public final TextView tvDiseaseName;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed only as View, so whatever element the layout uses here, callers get only the base View
   * methods on it.
   */
  @NonNull
  public final View vPoint;

  private CaseItemAllPendingCaseV1Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout tempStatus, @NonNull TextView tvDiseaseName,
      @NonNull TextView tvDoctorName, @NonNull TextView tvStatus, @NonNull TextView tvTime,
      @NonNull View vPoint) {
    this.rootView = rootView;
    this.tempStatus = tempStatus;
    this.tvDiseaseName = tvDiseaseName;
    this.tvDoctorName = tvDoctorName;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.vPoint = vPoint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseItemAllPendingCaseV1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseItemAllPendingCaseV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; attaching happens separately below, so the result of inflate is
    // the row root that bind expects.
    View root = inflater.inflate(R.layout.case_item_all_pending_case_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseItemAllPendingCaseV1Binding bind(@NonNull View rootView) {
    // For example, if tv_doctor_name is absent, the first two lookups pass, id is left at
    // R.id.tv_doctor_name, and the thrown message names that resource.
    int id;
    missingId: {
      id = R.id.temp_status;
      RelativeLayout tempStatus = ViewBindings.findChildViewById(rootView, id);
      if (tempStatus == null) {
        break missingId;
      }

      id = R.id.tv_disease_name;
      TextView tvDiseaseName = ViewBindings.findChildViewById(rootView, id);
      if (tvDiseaseName == null) {
        break missingId;
      }

      id = R.id.tv_doctor_name;
      TextView tvDoctorName = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.v_point;
      // A generic View lookup; the null check confirms only that the id exists somewhere below the
      // root.
      View vPoint = ViewBindings.findChildViewById(rootView, id);
      if (vPoint == null) {
        break missingId;
      }

      // The RelativeLayout cast assumes that type for the row's top element; a different root type
      // fails here with ClassCastException.
      return new CaseItemAllPendingCaseV1Binding((RelativeLayout) rootView, tempStatus,
          tvDiseaseName, tvDoctorName, tvStatus, tvTime, vPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
