/*
 * Wraps the views of the clinical reject item layout, whose root is a LinearLayout, in final typed
 * fields. inflate builds the layout and, if asked, adds it to a parent before bind looks up ten
 * required children by ID. The private constructor only stores what bind found. A missing child
 * makes bind throw with that child's resource name, so any binding it returns has every field set.
 */
package com.galdalix.expert.cases.databinding;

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

import com.common.base.view.widget.RoundAngleImageView;
import com.galdalix.expert.cases.R;

public final class CaseItemClinicalRejectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so only View members are available on it without a cast.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final RoundAngleImageView ivReject;

  /**
   * A plain ImageView, unlike ivReject, which is a RoundAngleImageView; the layout must match
   * these types or bind fails on the cast.
   */
  @NonNull
  public final ImageView ivRejectDoctorHeader;

  @NonNull
  public final TextView tvRejectDoctorHospital;

  @NonNull
  public final TextView tvRejectDoctorLevel;

  @NonNull
  public final TextView tvRejectDoctorName;

  @NonNull
  public final TextView tvRejectReasons;

  @NonNull
  public final TextView tvRejectTime;

  @NonNull
  public final TextView tvRejectTitle;

  @NonNull
  public final TextView tvRejectTitleReason;

  /**
   * Private, so it is called only from bind, after each argument has been checked for null.
   */
  private CaseItemClinicalRejectBinding(@NonNull LinearLayout rootView, @NonNull View bottomLine,
      @NonNull RoundAngleImageView ivReject, @NonNull ImageView ivRejectDoctorHeader,
      @NonNull TextView tvRejectDoctorHospital, @NonNull TextView tvRejectDoctorLevel,
      @NonNull TextView tvRejectDoctorName, @NonNull TextView tvRejectReasons,
      @NonNull TextView tvRejectTime, @NonNull TextView tvRejectTitle,
      @NonNull TextView tvRejectTitleReason) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.ivReject = ivReject;
    this.ivRejectDoctorHeader = ivRejectDoctorHeader;
    this.tvRejectDoctorHospital = tvRejectDoctorHospital;
    this.tvRejectDoctorLevel = tvRejectDoctorLevel;
    this.tvRejectDoctorName = tvRejectDoctorName;
    this.tvRejectReasons = tvRejectReasons;
    this.tvRejectTime = tvRejectTime;
    this.tvRejectTitle = tvRejectTitle;
    this.tvRejectTitleReason = tvRejectTitleReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseItemClinicalRejectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseItemClinicalRejectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only sets layout params; attachToParent true
    // needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.case_item_clinical_reject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing child throws with the root already in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static CaseItemClinicalRejectBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block and is reported by ID.
    int id;
    // id holds the last ID tried, so the message names exactly the child that failed. For example,
    // it names only tv_reject_time when the seven lookups before it succeeded.
    missingId: {
      id = R.id.bottom_line;
      // The search covers the root's descendants, and a view with the right ID but the wrong class
      // fails on the assignment cast rather than breaking out.
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.iv_reject;
      RoundAngleImageView ivReject = ViewBindings.findChildViewById(rootView, id);
      if (ivReject == null) {
        break missingId;
      }

      id = R.id.iv_reject_doctor_header;
      ImageView ivRejectDoctorHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivRejectDoctorHeader == null) {
        break missingId;
      }

      id = R.id.tv_reject_doctor_hospital;
      TextView tvRejectDoctorHospital = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectDoctorHospital == null) {
        break missingId;
      }

      id = R.id.tv_reject_doctor_level;
      TextView tvRejectDoctorLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectDoctorLevel == null) {
        break missingId;
      }

      id = R.id.tv_reject_doctor_name;
      TextView tvRejectDoctorName = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectDoctorName == null) {
        break missingId;
      }

      id = R.id.tv_reject_reasons;
      TextView tvRejectReasons = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectReasons == null) {
        break missingId;
      }

      id = R.id.tv_reject_time;
      TextView tvRejectTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectTime == null) {
        break missingId;
      }

      id = R.id.tv_reject_title;
      TextView tvRejectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectTitle == null) {
        break missingId;
      }

      id = R.id.tv_reject_title_reason;
      TextView tvRejectTitleReason = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectTitleReason == null) {
        break missingId;
      }

      // The root cast requires the layout's root to be a LinearLayout; any other class throws
      // ClassCastException here, after all ten children were found.
      return new CaseItemClinicalRejectBinding((LinearLayout) rootView, bottomLine, ivReject,
          ivRejectDoctorHeader, tvRejectDoctorHospital, tvRejectDoctorLevel, tvRejectDoctorName,
          tvRejectReasons, tvRejectTime, tvRejectTitle, tvRejectTitleReason);
    }
    // Converts the failing int ID to its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
