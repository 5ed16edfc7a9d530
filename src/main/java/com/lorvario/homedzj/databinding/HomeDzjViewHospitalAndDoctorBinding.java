/*
 * Binds a LinearLayout root, which is also exposed as rlHomeItem, plus a TextView and a
 * RecyclerView found by id. Either inflate overload builds the view detached and forwards it to
 * bind. bind returns the binding once both children are present, or throws for the first one
 * missing.
 */
package com.lorvario.homedzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvario.homedzj.R;

public final class HomeDzjViewHospitalAndDoctorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root; bind assigns it from the root cast, never from a child lookup.
   */
  @NonNull
  public final LinearLayout rlHomeItem;

  @NonNull
  public final TextView toHospital;

  @NonNull
  public final RecyclerView yuanShiRecyclerView;

  private HomeDzjViewHospitalAndDoctorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rlHomeItem, @NonNull TextView toHospital,
      @NonNull RecyclerView yuanShiRecyclerView) {
    this.rootView = rootView;
    this.rlHomeItem = rlHomeItem;
    this.toHospital = toHospital;
    this.yuanShiRecyclerView = yuanShiRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDzjViewHospitalAndDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDzjViewHospitalAndDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater. With attachToParent true, a null parent fails on the addView
    // call below.
    View root = inflater.inflate(R.layout.home_dzj_view_hospital_and_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDzjViewHospitalAndDoctorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast comes first, so a root of the wrong type throws ClassCastException before any
      // child is searched.
      LinearLayout rlHomeItem = (LinearLayout) rootView;

      // id is set ahead of each search so a break leaves the id of the view that was not found.
      id = R.id.toHospital;
      TextView toHospital = ViewBindings.findChildViewById(rootView, id);
      if (toHospital == null) {
        break missingId;
      }

      id = R.id.yuanShiRecyclerView;
      RecyclerView yuanShiRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (yuanShiRecyclerView == null) {
        break missingId;
      }

      return new HomeDzjViewHospitalAndDoctorBinding((LinearLayout) rootView, rlHomeItem, toHospital,
          yuanShiRecyclerView);
    }
    // The resource name, not the raw integer, goes into the exception, so the message shows which
    // layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
