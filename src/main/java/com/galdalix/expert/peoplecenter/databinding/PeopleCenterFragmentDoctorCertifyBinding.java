/*
 * Binds the doctor certification layout: a LinearLayout root with twenty-one children, each
 * exposed as a public final field. They are two EditTexts, four ImageUploadCertificate views, six
 * RelativeLayouts and nine TextViews. inflate loads the layout and passes its root to bind, the
 * only caller of the private constructor. bind searches each id in a fixed order and builds the
 * binding only when all are found, so a returned instance never has a null field; the first
 * missing id instead produces a NullPointerException naming it.
 */
package com.galdalix.expert.peoplecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.peoplecenter.R;
import com.galdalix.expert.peoplecenter.certify.widget.ImageUploadCertificate;

public final class PeopleCenterFragmentDoctorCertifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomTip;

  @NonNull
  public final EditText etIdNumber;

  @NonNull
  public final EditText etUsername;

  /**
   * These four fields are assigned from findChildViewById, whose result must be a View, so they
   * are View subclasses located by id like the rest; this binding only stores them.
   */
  @NonNull
  public final ImageUploadCertificate practicingCertificate;

  @NonNull
  public final ImageUploadCertificate professionalCertificate;

  /**
   * Has its own id, professional_certificate_for_jiaoyan, distinct from professionalCertificate's;
   * both must exist in the layout for bind to succeed.
   */
  @NonNull
  public final ImageUploadCertificate professionalCertificateForJiaoyan;

  @NonNull
  public final ImageUploadCertificate qualificationCertificate;

  @NonNull
  public final RelativeLayout rlDepartment;

  @NonNull
  public final RelativeLayout rlDoctorClass;

  @NonNull
  public final RelativeLayout rlDoctorGoodAtDisease;

  /**
   * rlDoctorTitle is bound as a TextView, unlike the other rl fields here, which are
   * RelativeLayouts; tvDoctorTitle is a second, separate TextView.
   */
  @NonNull
  public final TextView rlDoctorTitle;

  @NonNull
  public final RelativeLayout rlHospital;

  @NonNull
  public final RelativeLayout rlSubject;

  @NonNull
  public final RelativeLayout rlWork;

  @NonNull
  public final TextView tvDoctorClass;

  @NonNull
  public final TextView tvDoctorTitle;

  @NonNull
  public final TextView tvHospital;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPass;

  @NonNull
  public final TextView tvSection;

  @NonNull
  public final TextView tvWork;

  /**
   * Takes the root and all twenty-one children in the order bind passes them. Several runs of
   * same-typed parameters mean a swapped pair would compile and bind the wrong view to a field.
   */
  private PeopleCenterFragmentDoctorCertifyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bottomTip,
      @NonNull EditText etIdNumber,
      @NonNull EditText etUsername,
      @NonNull ImageUploadCertificate practicingCertificate,
      @NonNull ImageUploadCertificate professionalCertificate,
      @NonNull ImageUploadCertificate professionalCertificateForJiaoyan,
      @NonNull ImageUploadCertificate qualificationCertificate,
      @NonNull RelativeLayout rlDepartment,
      @NonNull RelativeLayout rlDoctorClass,
      @NonNull RelativeLayout rlDoctorGoodAtDisease,
      @NonNull TextView rlDoctorTitle,
      @NonNull RelativeLayout rlHospital,
      @NonNull RelativeLayout rlSubject,
      @NonNull RelativeLayout rlWork,
      @NonNull TextView tvDoctorClass,
      @NonNull TextView tvDoctorTitle,
      @NonNull TextView tvHospital,
      @NonNull TextView tvNext,
      @NonNull TextView tvPass,
      @NonNull TextView tvSection,
      @NonNull TextView tvWork) {
    this.rootView = rootView;
    this.bottomTip = bottomTip;
    this.etIdNumber = etIdNumber;
    this.etUsername = etUsername;
    this.practicingCertificate = practicingCertificate;
    this.professionalCertificate = professionalCertificate;
    this.professionalCertificateForJiaoyan = professionalCertificateForJiaoyan;
    this.qualificationCertificate = qualificationCertificate;
    this.rlDepartment = rlDepartment;
    this.rlDoctorClass = rlDoctorClass;
    this.rlDoctorGoodAtDisease = rlDoctorGoodAtDisease;
    this.rlDoctorTitle = rlDoctorTitle;
    this.rlHospital = rlHospital;
    this.rlSubject = rlSubject;
    this.rlWork = rlWork;
    this.tvDoctorClass = tvDoctorClass;
    this.tvDoctorTitle = tvDoctorTitle;
    this.tvHospital = tvHospital;
    this.tvNext = tvNext;
    this.tvPass = tvPass;
    this.tvSection = tvSection;
    this.tvWork = tvWork;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was passed to bind on every call.
    return rootView;
  }

  @NonNull
  public static PeopleCenterFragmentDoctorCertifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach; the caller must attach the returned
    // root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeopleCenterFragmentDoctorCertifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false third argument keeps the inflater from attaching while still using parent, when
    // given, for layout params. Attaching is left to the next check.
    View view = inflater.inflate(R.layout.people_center_fragment_doctor_certify, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null or this throws
      // NullPointerException.
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static PeopleCenterFragmentDoctorCertifyBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the id that failed is still in scope for the error
    // message.
    int id;
    missingId: {
      id = R.id.bottom_tip;
      TextView bottomTip = ViewBindings.findChildViewById(rootView, id);
      if (bottomTip == null) {
        break missingId;
      }

      id = R.id.et_id_number;
      EditText etIdNumber = ViewBindings.findChildViewById(rootView, id);
      if (etIdNumber == null) {
        break missingId;
      }

      id = R.id.et_username;
      EditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.practicing_certificate;
      // The custom view type is checked by the assignment: a view found under this id that is not
      // an ImageUploadCertificate throws ClassCastException rather than taking the missing-id
      // path.
      ImageUploadCertificate practicingCertificate = ViewBindings.findChildViewById(rootView, id);
      if (practicingCertificate == null) {
        break missingId;
      }

      id = R.id.professional_certificate;
      ImageUploadCertificate professionalCertificate = ViewBindings.findChildViewById(rootView, id);
      if (professionalCertificate == null) {
        break missingId;
      }

      id = R.id.professional_certificate_for_jiaoyan;
      ImageUploadCertificate professionalCertificateForJiaoyan = ViewBindings.findChildViewById(rootView, id);
      if (professionalCertificateForJiaoyan == null) {
        break missingId;
      }

      id = R.id.qualification_certificate;
      ImageUploadCertificate qualificationCertificate = ViewBindings.findChildViewById(rootView, id);
      if (qualificationCertificate == null) {
        break missingId;
      }

      id = R.id.rl_department;
      RelativeLayout rlDepartment = ViewBindings.findChildViewById(rootView, id);
      if (rlDepartment == null) {
        break missingId;
      }

      id = R.id.rl_doctor_class;
      RelativeLayout rlDoctorClass = ViewBindings.findChildViewById(rootView, id);
      if (rlDoctorClass == null) {
        break missingId;
      }

      id = R.id.rl_doctor_good_at_disease;
      RelativeLayout rlDoctorGoodAtDisease = ViewBindings.findChildViewById(rootView, id);
      if (rlDoctorGoodAtDisease == null) {
        break missingId;
      }

      id = R.id.rl_doctor_title;
      // Looked up as a TextView, so rl_doctor_title in the layout must be a TextView or a subclass
      // for the assignment to hold.
      TextView rlDoctorTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlDoctorTitle == null) {
        break missingId;
      }

      id = R.id.rl_hospital;
      RelativeLayout rlHospital = ViewBindings.findChildViewById(rootView, id);
      if (rlHospital == null) {
        break missingId;
      }

      id = R.id.rl_subject;
      RelativeLayout rlSubject = ViewBindings.findChildViewById(rootView, id);
      if (rlSubject == null) {
        break missingId;
      }

      id = R.id.rl_work;
      RelativeLayout rlWork = ViewBindings.findChildViewById(rootView, id);
      if (rlWork == null) {
        break missingId;
      }

      id = R.id.tv_doctor_class;
      TextView tvDoctorClass = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorClass == null) {
        break missingId;
      }

      id = R.id.tv_doctor_title;
      TextView tvDoctorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorTitle == null) {
        break missingId;
      }

      id = R.id.tv_hospital;
      TextView tvHospital = ViewBindings.findChildViewById(rootView, id);
      if (tvHospital == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_pass;
      TextView tvPass = ViewBindings.findChildViewById(rootView, id);
      if (tvPass == null) {
        break missingId;
      }

      id = R.id.tv_section;
      TextView tvSection = ViewBindings.findChildViewById(rootView, id);
      if (tvSection == null) {
        break missingId;
      }

      id = R.id.tv_work;
      TextView tvWork = ViewBindings.findChildViewById(rootView, id);
      if (tvWork == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups return non-null; the root cast to LinearLayout
      // fails with ClassCastException for any other root type.
      return new PeopleCenterFragmentDoctorCertifyBinding((LinearLayout) rootView, bottomTip, etIdNumber, etUsername, practicingCertificate, professionalCertificate, professionalCertificateForJiaoyan, qualificationCertificate, rlDepartment, rlDoctorClass, rlDoctorGoodAtDisease, rlDoctorTitle, rlHospital, rlSubject, rlWork, tvDoctorClass, tvDoctorTitle, tvHospital, tvNext, tvPass, tvSection, tvWork);
    }
    // For example, if every id through rl_hospital is found but rl_subject is not, id still holds
    // the rl_subject id here and the message ends in id/rl_subject.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
