/*
 * Wraps the item_internet_hospital_service_expand layout: a LinearLayout root with an expand_image
 * ImageView and an expand_status TextView. inflate creates the tree and then calls bind. bind
 * checks the two children in order and builds the instance. The expand field is the root itself
 * rather than a separate child, so expand and getRoot() return the same object.
 */
package com.lorvario.medbrain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvario.medbrain.R;

public final class ItemInternetHospitalServiceExpandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout expand;

  @NonNull
  public final ImageView expandImage;

  @NonNull
  public final TextView expandStatus;

  private ItemInternetHospitalServiceExpandBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout expand, @NonNull ImageView expandImage,
      @NonNull TextView expandStatus) {
    this.rootView = rootView;
    this.expand = expand;
    this.expandImage = expandImage;
    this.expandStatus = expandStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInternetHospitalServiceExpandBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInternetHospitalServiceExpandBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Adding the view happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_internet_hospital_service_expand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInternetHospitalServiceExpandBinding bind(@NonNull View rootView) {
    // id always holds the id being tried, so after a break it names the first missing child. For
    // example, with expand_image present and expand_status absent, the message ends in
    // id/expand_status.
    int id;
    missingId: {
      // The root has to be a LinearLayout. Any other root type throws ClassCastException here,
      // before any child lookup runs.
      LinearLayout expand = (LinearLayout) rootView;

      id = R.id.expand_image;
      ImageView expandImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (expandImage == null) {
        break missingId;
      }

      id = R.id.expand_status;
      TextView expandStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (expandStatus == null) {
        break missingId;
      }

      return new ItemInternetHospitalServiceExpandBinding((LinearLayout) rootView, expand,
          expandImage, expandStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
