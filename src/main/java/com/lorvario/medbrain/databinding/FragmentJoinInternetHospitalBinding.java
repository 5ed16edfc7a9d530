/*
 * Binds the fragment_join_internet_hospital layout. inflate builds the view tree, and bind
 * resolves a join button, a LinearLayout container and two TextViews beneath a LinearLayout root,
 * throwing with the ID's name if any of them is absent. It reads several IDs that the internet
 * hospital binding also reads, but types joinInternetHospital as a LinearLayout, so each binding
 * fits only its own layout.
 */
package com.lorvario.medbrain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvario.medbrain.R;

public final class FragmentJoinInternetHospitalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btJoinInternetHospital;

  @NonNull
  public final LinearLayout joinInternetHospital;

  @NonNull
  public final TextView tvDoctorCertification;

  @NonNull
  public final TextView tvDoctorRealName;

  private FragmentJoinInternetHospitalBinding(@NonNull LinearLayout rootView,
      @NonNull Button btJoinInternetHospital, @NonNull LinearLayout joinInternetHospital,
      @NonNull TextView tvDoctorCertification, @NonNull TextView tvDoctorRealName) {
    this.rootView = rootView;
    this.btJoinInternetHospital = btJoinInternetHospital;
    this.joinInternetHospital = joinInternetHospital;
    this.tvDoctorCertification = tvDoctorCertification;
    this.tvDoctorRealName = tvDoctorRealName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJoinInternetHospitalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJoinInternetHospitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so the returned view is always the layout's own root, which
    // is what bind needs; the parent, if any, only provides layout parameters.
    View root = inflater.inflate(R.layout.fragment_join_internet_hospital, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJoinInternetHospitalBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    // Four lookups run in order. A missing tv_doctor_certification, for instance, stops the walk
    // at the third lookup and leaves id pointing to it for the message below.
    missingId: {
      id = R.id.bt_join_internet_hospital;
      Button btJoinInternetHospital = ViewBindings.findChildViewById(rootView, id);
      if (btJoinInternetHospital == null) {
        break missingId;
      }

      id = R.id.joinInternetHospital;
      LinearLayout joinInternetHospital = ViewBindings.findChildViewById(rootView, id);
      if (joinInternetHospital == null) {
        break missingId;
      }

      id = R.id.tv_doctor_certification;
      TextView tvDoctorCertification = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorCertification == null) {
        break missingId;
      }

      id = R.id.tv_doctor_real_name;
      TextView tvDoctorRealName = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorRealName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top-level view is not a LinearLayout.
      return new FragmentJoinInternetHospitalBinding((LinearLayout) rootView, btJoinInternetHospital,
          joinInternetHospital, tvDoctorCertification, tvDoctorRealName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
