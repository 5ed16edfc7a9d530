/*
 * Binds the doctor entry of the internet hospital service list, rooted in a FrameLayout, to a
 * RelativeLayout container, a title, two patient-number TextViews and a plain View. inflate builds
 * item_internet_hospital_service_doctor and hands it to bind. bind looks up the five children by
 * id in order. It throws a NullPointerException naming the first one missing, or returns a fully
 * populated instance.
 */
package com.lorvario.medbrain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvario.medbrain.R;

public final class ItemInternetHospitalServiceDoctorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout homeDoctor;

  @NonNull
  public final TextView homeDoctorTitle;

  @NonNull
  public final TextView patientNumber;

  @NonNull
  public final TextView patientNumberEnd;

  /**
   * view is bound to R.id.view and held as a plain View, so only View-level state is reachable
   * without a cast.
   */
  @NonNull
  public final View view;

  private ItemInternetHospitalServiceDoctorBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout homeDoctor, @NonNull TextView homeDoctorTitle,
      @NonNull TextView patientNumber, @NonNull TextView patientNumberEnd, @NonNull View view) {
    this.rootView = rootView;
    this.homeDoctor = homeDoctor;
    this.homeDoctorTitle = homeDoctorTitle;
    this.patientNumber = patientNumber;
    this.patientNumberEnd = patientNumberEnd;
    this.view = view;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInternetHospitalServiceDoctorBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root is neither given parent layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInternetHospitalServiceDoctorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params. addView attaches it when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_internet_hospital_service_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInternetHospitalServiceDoctorBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break carries the first missing id to the
    // exception below.
    missingId: {
      id = R.id.homeDoctor;
      RelativeLayout homeDoctor = ViewBindings.findChildViewById(rootView, id);
      if (homeDoctor == null) {
        break missingId;
      }

      id = R.id.homeDoctorTitle;
      TextView homeDoctorTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeDoctorTitle == null) {
        break missingId;
      }

      id = R.id.patientNumber;
      TextView patientNumber = ViewBindings.findChildViewById(rootView, id);
      if (patientNumber == null) {
        break missingId;
      }

      id = R.id.patientNumberEnd;
      TextView patientNumberEnd = ViewBindings.findChildViewById(rootView, id);
      if (patientNumberEnd == null) {
        break missingId;
      }

      // The lookup returns the matching child as a plain View, so any widget type with this id
      // satisfies it.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; another root type throws
      // ClassCastException here, after all lookups have passed.
      return new ItemInternetHospitalServiceDoctorBinding((FrameLayout) rootView, homeDoctor,
          homeDoctorTitle, patientNumber, patientNumberEnd, view);
    }
    // Only a missing child reaches this point, with id naming that child for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
