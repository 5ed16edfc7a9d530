/*
 * Gives the activity_practicing_certificate layout's views to callers as typed fields, so they
 * need no lookups of their own. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up each required child by ID in a fixed order and throws at the first one that
 * is absent, naming that ID's resource. On success every field refers to a view inside the same
 * tree, and getRoot returns the ConstraintLayout at the top of it. The binding holds only these
 * view references and keeps no other state.
 */
package com.galdalix.expert.peoplecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.peoplecenter.R;

public final class ActivityPracticingCertificateBinding implements ViewBinding {
  /**
   * Top of the tree. bind casts the view it is given to ConstraintLayout, so a layout whose root
   * is some other type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View with no cast in bind, so any kind of view carrying this ID passes the
   * lookup. Only its presence is checked.
   */
  @NonNull
  public final View peopleCenterGuideline;

  @NonNull
  public final TextView peopleCenterJob;

  /**
   * Not found by ID: bind assigns the root view itself, so this is the same object that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout peopleCenterLinearlayout;

  /**
   * Like the guideline, this is held as a plain View, so bind checks only that a view with this ID
   * exists, not what class it is.
   */
  @NonNull
  public final View peopleCenterLinearlayout2;

  @NonNull
  public final TextView peopleCenterName;

  @NonNull
  public final TextView peopleCenterNo;

  @NonNull
  public final View peopleCenterRelativelayout3;

  @NonNull
  public final TextView peopleCenterScope;

  @NonNull
  public final TextView tvPracticingCertificateBodyText;

  @NonNull
  public final TextView tvPracticingCertificateDoctorName;

  @NonNull
  public final TextView tvPracticingCertificateHospital;

  @NonNull
  public final TextView tvPracticingCertificateJob;

  @NonNull
  public final TextView tvPracticingCertificateNumber;

  @NonNull
  public final TextView tvPracticingCertificateScope;

  @NonNull
  public final TextView tvPracticingCertificateTime;

  /**
   * Private, so instances come only from bind, which calls this only after every lookup has
   * succeeded. That is why no field can be null.
   */
  private ActivityPracticingCertificateBinding(@NonNull ConstraintLayout rootView,
      @NonNull View peopleCenterGuideline, @NonNull TextView peopleCenterJob,
      @NonNull ConstraintLayout peopleCenterLinearlayout, @NonNull View peopleCenterLinearlayout2,
      @NonNull TextView peopleCenterName, @NonNull TextView peopleCenterNo,
      @NonNull View peopleCenterRelativelayout3, @NonNull TextView peopleCenterScope,
      @NonNull TextView tvPracticingCertificateBodyText,
      @NonNull TextView tvPracticingCertificateDoctorName,
      @NonNull TextView tvPracticingCertificateHospital, @NonNull TextView tvPracticingCertificateJob,
      @NonNull TextView tvPracticingCertificateNumber, @NonNull TextView tvPracticingCertificateScope,
      @NonNull TextView tvPracticingCertificateTime) {
    this.rootView = rootView;
    this.peopleCenterGuideline = peopleCenterGuideline;
    this.peopleCenterJob = peopleCenterJob;
    this.peopleCenterLinearlayout = peopleCenterLinearlayout;
    this.peopleCenterLinearlayout2 = peopleCenterLinearlayout2;
    this.peopleCenterName = peopleCenterName;
    this.peopleCenterNo = peopleCenterNo;
    this.peopleCenterRelativelayout3 = peopleCenterRelativelayout3;
    this.peopleCenterScope = peopleCenterScope;
    this.tvPracticingCertificateBodyText = tvPracticingCertificateBodyText;
    this.tvPracticingCertificateDoctorName = tvPracticingCertificateDoctorName;
    this.tvPracticingCertificateHospital = tvPracticingCertificateHospital;
    this.tvPracticingCertificateJob = tvPracticingCertificateJob;
    this.tvPracticingCertificateNumber = tvPracticingCertificateNumber;
    this.tvPracticingCertificateScope = tvPracticingCertificateScope;
    this.tvPracticingCertificateTime = tvPracticingCertificateTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPracticingCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot resolve the root's XML layout params against a
    // container. The root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPracticingCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, but it still
    // uses the parent to build layout params. The explicit addView then attaches the root.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_practicing_certificate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPracticingCertificateBinding bind(@NonNull View rootView) {
    // Holds the ID whose lookup is in progress. When a check breaks out of the labelled block, id
    // still names the view that was missing, and the code after the block reports it.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent the error names the earliest.
      // For example, if both the guideline and the job text are missing, only
      // people_center_guideline is reported.
      id = R.id.people_center_guideline;
      View peopleCenterGuideline = ViewBindings.findChildViewById(rootView, id);
      if (peopleCenterGuideline == null) {
        break missingId;
      }

      id = R.id.people_center_job;
      // If a view exists under this ID but is not a TextView, this cast throws ClassCastException
      // instead of the missing-view error.
      TextView peopleCenterJob = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (peopleCenterJob == null) {
        break missingId;
      }

      // The root is reused with no lookup and no null check, so this step can never lead to the
      // missing-ID branch.
      ConstraintLayout peopleCenterLinearlayout = (ConstraintLayout) rootView;

      id = R.id.people_center_linearlayout2;
      View peopleCenterLinearlayout2 = ViewBindings.findChildViewById(rootView, id);
      if (peopleCenterLinearlayout2 == null) {
        break missingId;
      }

      id = R.id.people_center_name;
      TextView peopleCenterName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (peopleCenterName == null) {
        break missingId;
      }

      id = R.id.people_center_no;
      TextView peopleCenterNo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (peopleCenterNo == null) {
        break missingId;
      }

      id = R.id.people_center_relativelayout3;
      View peopleCenterRelativelayout3 = ViewBindings.findChildViewById(rootView, id);
      if (peopleCenterRelativelayout3 == null) {
        break missingId;
      }

      id = R.id.people_center_scope;
      TextView peopleCenterScope = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (peopleCenterScope == null) {
        break missingId;
      }

      id = R.id.tv_practicing_certificate_body_text;
      TextView tvPracticingCertificateBodyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPracticingCertificateBodyText == null) {
        break missingId;
      }

      id = R.id.tv_practicing_certificate_doctor_name;
      TextView tvPracticingCertificateDoctorName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPracticingCertificateDoctorName == null) {
        break missingId;
      }

      id = R.id.tv_practicing_certificate_hospital;
      TextView tvPracticingCertificateHospital = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPracticingCertificateHospital == null) {
        break missingId;
      }

      id = R.id.tv_practicing_certificate_job;
      TextView tvPracticingCertificateJob = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPracticingCertificateJob == null) {
        break missingId;
      }

      id = R.id.tv_practicing_certificate_number;
      TextView tvPracticingCertificateNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPracticingCertificateNumber == null) {
        break missingId;
      }

      id = R.id.tv_practicing_certificate_scope;
      TextView tvPracticingCertificateScope = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPracticingCertificateScope == null) {
        break missingId;
      }

      id = R.id.tv_practicing_certificate_time;
      TextView tvPracticingCertificateTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPracticingCertificateTime == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups have found a view. The same root is passed both as
      // the binding's root and as peopleCenterLinearlayout.
      return new ActivityPracticingCertificateBinding((ConstraintLayout) rootView,
          peopleCenterGuideline, peopleCenterJob, peopleCenterLinearlayout,
          peopleCenterLinearlayout2, peopleCenterName, peopleCenterNo, peopleCenterRelativelayout3,
          peopleCenterScope, tvPracticingCertificateBodyText, tvPracticingCertificateDoctorName,
          tvPracticingCertificateHospital, tvPracticingCertificateJob,
          tvPracticingCertificateNumber, tvPracticingCertificateScope, tvPracticingCertificateTime);
    }
    // Converts the numeric ID left in id into its full resource name, so the message is readable
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
