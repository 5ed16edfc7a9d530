/*
 * Holds fixed references to the views of the doctor-certification display layout, so a fragment
 * can fill and read them without repeated lookups. Callers either inflate the layout through one
 * of the two inflate methods, which both end in bind, or call bind on a view they already
 * inflated. bind looks up every required child by ID in a fixed order and builds the object only
 * when all of them are present. Otherwise it throws, naming the first missing ID. Each field is
 * final and set once in the private constructor, so the references never change after bind
 * returns.
 */
package com.galdalix.expert.peoplecenter.databinding;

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

import com.common.base.view.widget.SelectImageView;
import com.galdalix.expert.peoplecenter.R;

/**
 * Implementing ViewBinding lets generic fragment or adapter code reach the root through getRoot
 * without knowing this concrete class.
 */
public final class PeopleCenterFragmentDoctorCertifyShowBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, so callers cannot hold a different root than
   * the one whose children were bound.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCertifyStatus;

  /**
   * The practicing, professional and qualification certificates each come as a group of three
   * fields: a LinearLayout container, a SelectImageView for the images and a TextView title. Code
   * that handles one certificate usually touches all three.
   */
  @NonNull
  public final LinearLayout practicingCertificate;

  @NonNull
  public final SelectImageView practicingCertificateRv;

  @NonNull
  public final TextView practicingCertificateTitle;

  @NonNull
  public final LinearLayout professionalCertificate;

  @NonNull
  public final SelectImageView professionalCertificateRv;

  @NonNull
  public final TextView professionalCertificateTitle;

  @NonNull
  public final LinearLayout qualificationCertificate;

  @NonNull
  public final SelectImageView qualificationCertificateRv;

  @NonNull
  public final TextView qualificationCertificateTitle;

  @NonNull
  public final TextView tvCertifyStatusDes;

  @NonNull
  public final TextView tvCertifyStatusTitle;

  @NonNull
  public final TextView tvDepartmentJobTitle;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvGoodField;

  @NonNull
  public final TextView tvHospital;

  /**
   * Private, so bind is the only way to create an instance, and every instance has passed all of
   * bind's null checks.
   */
  private PeopleCenterFragmentDoctorCertifyShowBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnNext,
      @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llCertifyStatus,
      @NonNull LinearLayout practicingCertificate,
      @NonNull SelectImageView practicingCertificateRv,
      @NonNull TextView practicingCertificateTitle,
      @NonNull LinearLayout professionalCertificate,
      @NonNull SelectImageView professionalCertificateRv,
      @NonNull TextView professionalCertificateTitle,
      @NonNull LinearLayout qualificationCertificate,
      @NonNull SelectImageView qualificationCertificateRv,
      @NonNull TextView qualificationCertificateTitle,
      @NonNull TextView tvCertifyStatusDes,
      @NonNull TextView tvCertifyStatusTitle,
      @NonNull TextView tvDepartmentJobTitle,
      @NonNull TextView tvDoctorName,
      @NonNull TextView tvGoodField,
      @NonNull TextView tvHospital) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.llBottom = llBottom;
    this.llCertifyStatus = llCertifyStatus;
    this.practicingCertificate = practicingCertificate;
    this.practicingCertificateRv = practicingCertificateRv;
    this.practicingCertificateTitle = practicingCertificateTitle;
    this.professionalCertificate = professionalCertificate;
    this.professionalCertificateRv = professionalCertificateRv;
    this.professionalCertificateTitle = professionalCertificateTitle;
    this.qualificationCertificate = qualificationCertificate;
    this.qualificationCertificateRv = qualificationCertificateRv;
    this.qualificationCertificateTitle = qualificationCertificateTitle;
    this.tvCertifyStatusDes = tvCertifyStatusDes;
    this.tvCertifyStatusTitle = tvCertifyStatusTitle;
    this.tvDepartmentJobTitle = tvDepartmentJobTitle;
    this.tvDoctorName = tvDoctorName;
    this.tvGoodField = tvGoodField;
    this.tvHospital = tvHospital;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The return type narrows ViewBinding's View to LinearLayout, which is safe because bind casts
    // the root to LinearLayout before construction.
    return rootView;
  }

  @NonNull
  public static PeopleCenterFragmentDoctorCertifyShowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ parameters from the XML are not resolved against any
    // container, and the result is not attached anywhere. The caller must add it or hand it to a
    // fragment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeopleCenterFragmentDoctorCertifyShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build matching LayoutParams, but attachToRoot stays
    // false. With true, LayoutInflater would return the parent instead of the inflated root, and
    // bind would search the wrong view.
    View view = inflater.inflate(R.layout.people_center_fragment_doctor_certify_show, parent, false);
    // Precondition: when attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException after the layout was already inflated.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static PeopleCenterFragmentDoctorCertifyShowBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so when a check breaks out of the block, id still holds the
    // ID that failed and the error message can name it.
    int id;
    // The labeled block works as a jump target. Any failed lookup breaks to the throw below, and
    // only a run where every view was found reaches the return inside.
    missingId: {
      id = R.id.btn_next;
      // findChildViewById is generic and returns null when no view matches. If a view with this ID
      // exists but is not a Button, the assignment fails with ClassCastException rather than
      // reaching the null check.
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_certify_status;
      LinearLayout llCertifyStatus = ViewBindings.findChildViewById(rootView, id);
      if (llCertifyStatus == null) {
        break missingId;
      }

      id = R.id.practicing_certificate;
      LinearLayout practicingCertificate = ViewBindings.findChildViewById(rootView, id);
      if (practicingCertificate == null) {
        break missingId;
      }

      id = R.id.practicing_certificate_rv;
      SelectImageView practicingCertificateRv = ViewBindings.findChildViewById(rootView, id);
      if (practicingCertificateRv == null) {
        break missingId;
      }

      id = R.id.practicing_certificate_title;
      TextView practicingCertificateTitle = ViewBindings.findChildViewById(rootView, id);
      if (practicingCertificateTitle == null) {
        break missingId;
      }

      id = R.id.professional_certificate;
      LinearLayout professionalCertificate = ViewBindings.findChildViewById(rootView, id);
      if (professionalCertificate == null) {
        break missingId;
      }

      id = R.id.professional_certificate_rv;
      SelectImageView professionalCertificateRv = ViewBindings.findChildViewById(rootView, id);
      if (professionalCertificateRv == null) {
        break missingId;
      }

      id = R.id.professional_certificate_title;
      TextView professionalCertificateTitle = ViewBindings.findChildViewById(rootView, id);
      if (professionalCertificateTitle == null) {
        break missingId;
      }

      id = R.id.qualification_certificate;
      LinearLayout qualificationCertificate = ViewBindings.findChildViewById(rootView, id);
      if (qualificationCertificate == null) {
        break missingId;
      }

      id = R.id.qualification_certificate_rv;
      SelectImageView qualificationCertificateRv = ViewBindings.findChildViewById(rootView, id);
      if (qualificationCertificateRv == null) {
        break missingId;
      }

      id = R.id.qualification_certificate_title;
      TextView qualificationCertificateTitle = ViewBindings.findChildViewById(rootView, id);
      if (qualificationCertificateTitle == null) {
        break missingId;
      }

      id = R.id.tv_certify_status_des;
      TextView tvCertifyStatusDes = ViewBindings.findChildViewById(rootView, id);
      if (tvCertifyStatusDes == null) {
        break missingId;
      }

      id = R.id.tv_certify_status_title;
      TextView tvCertifyStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCertifyStatusTitle == null) {
        break missingId;
      }

      id = R.id.tv_department_job_title;
      TextView tvDepartmentJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartmentJobTitle == null) {
        break missingId;
      }

      id = R.id.tv_doctor_name;
      TextView tvDoctorName = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorName == null) {
        break missingId;
      }

      id = R.id.tv_good_field;
      TextView tvGoodField = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodField == null) {
        break missingId;
      }

      id = R.id.tv_hospital;
      TextView tvHospital = ViewBindings.findChildViewById(rootView, id);
      if (tvHospital == null) {
        break missingId;
      }

      // rootView is cast here, so the layout's root must be a LinearLayout, or bind fails with
      // ClassCastException even when all children were found.
      return new PeopleCenterFragmentDoctorCertifyShowBinding((LinearLayout) rootView, btnNext, llBottom, llCertifyStatus, practicingCertificate, practicingCertificateRv, practicingCertificateTitle, professionalCertificate, professionalCertificateRv, professionalCertificateTitle, qualificationCertificate, qualificationCertificateRv, qualificationCertificateTitle, tvCertifyStatusDes, tvCertifyStatusTitle, tvDepartmentJobTitle, tvDoctorName, tvGoodField, tvHospital);
    }
    // getResourceName turns the numeric ID into the "package:type/entry" form. A missing
    // tv_hospital, for example, is reported as "...:id/tv_hospital". Only the first missing view
    // in lookup order is reported, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise of bind, inflate and every
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
