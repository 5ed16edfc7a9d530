/*
 * Binds the item_internet_hospital_service_select layout, whose FrameLayout root also serves as
 * the fragment field. inflate builds the tree and calls bind. bind takes the root by cast, then
 * searches for five children in order and constructs the binding only when all of them exist. The
 * first absent child ends bind with a NullPointerException naming its ID.
 */
package com.galdalix.expert.peoplecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.peoplecenter.R;

public final class ItemInternetHospitalServiceSelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as the root view. bind assigns it by casting rootView, so fragment and getRoot
   * are interchangeable.
   */
  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout secondTreatment;

  @NonNull
  public final TextView tvContent;

  /**
   * A CheckBox rather than a TextView, so callers can read or change its checked state through
   * this field.
   */
  @NonNull
  public final CheckBox tvMedicalRecordConsultButton;

  @NonNull
  public final TextView tvOnlineSubsequentVisit;

  private ItemInternetHospitalServiceSelectBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragment, @NonNull ImageView icon,
      @NonNull RelativeLayout secondTreatment, @NonNull TextView tvContent,
      @NonNull CheckBox tvMedicalRecordConsultButton, @NonNull TextView tvOnlineSubsequentVisit) {
    this.rootView = rootView;
    this.fragment = fragment;
    this.icon = icon;
    this.secondTreatment = secondTreatment;
    this.tvContent = tvContent;
    this.tvMedicalRecordConsultButton = tvMedicalRecordConsultButton;
    this.tvOnlineSubsequentVisit = tvOnlineSubsequentVisit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInternetHospitalServiceSelectBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInternetHospitalServiceSelectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and the optional attach happens next. Passing true
    // with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_internet_hospital_service_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInternetHospitalServiceSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any ID is tried. A root that is not a FrameLayout therefore throws
      // ClassCastException before any missing child could be reported.
      FrameLayout fragment = (FrameLayout) rootView;

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Unlike the other IDs here, this one is written in camel case, so the layout must use
      // exactly secondTreatment for the lookup to succeed.
      id = R.id.secondTreatment;
      RelativeLayout secondTreatment = ViewBindings.findChildViewById(rootView, id);
      if (secondTreatment == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_medical_record_consult_button;
      CheckBox tvMedicalRecordConsultButton = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicalRecordConsultButton == null) {
        break missingId;
      }

      id = R.id.tv_online_subsequent_visit;
      TextView tvOnlineSubsequentVisit = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineSubsequentVisit == null) {
        break missingId;
      }

      return new ItemInternetHospitalServiceSelectBinding((FrameLayout) rootView, fragment, icon,
          secondTreatment, tvContent, tvMedicalRecordConsultButton, tvOnlineSubsequentVisit);
    }
    // id holds whichever lookup failed last. For example, an absent tv_content leaves id at
    // R.id.tv_content, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
