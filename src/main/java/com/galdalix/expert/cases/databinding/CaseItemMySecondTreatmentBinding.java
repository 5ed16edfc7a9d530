/*
 * Binds layout case_item_my_second_treatment: a status container, four text labels (disease,
 * doctor, status, time) and a plain View named vPoint. bind finds all six by id under a
 * RelativeLayout root before building the binding. Both inflate overloads end in bind. A missing
 * child raises a NullPointerException naming it, so a binding never holds a null field.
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

public final class CaseItemMySecondTreatmentBinding implements ViewBinding {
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
   * Typed as a plain View, so any widget with id v_point satisfies the lookup.
   */
  @NonNull
  public final View vPoint;

  private CaseItemMySecondTreatmentBinding(@NonNull RelativeLayout rootView,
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
  public static CaseItemMySecondTreatmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseItemMySecondTreatmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. The view is added afterwards, when asked, so bind
    // always receives the inflated root. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.case_item_my_second_treatment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Six lookups run in order, from temp_status to v_point. The first miss breaks out with id left
   * on it. If tv_time and v_point are both missing, the message names tv_time because v_point is
   * never checked.
   */
  @NonNull
  public static CaseItemMySecondTreatmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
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
      View vPoint = ViewBindings.findChildViewById(rootView, id);
      if (vPoint == null) {
        break missingId;
      }

      return new CaseItemMySecondTreatmentBinding((RelativeLayout) rootView, tempStatus,
          tvDiseaseName, tvDoctorName, tvStatus, tvTime, vPoint);
    }
    // Turns the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
