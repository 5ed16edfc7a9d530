/*
 * Binds the certificate_picture_dialog layout, whose LinearLayout root holds a dialog title, a
 * close image and three certificate groups (practicing, professional, qualification), each made of
 * a container, a SelectImageView and a title text. The inflate overloads create the tree and
 * delegate to bind, which resolves all eleven children in a fixed order and returns a holder only
 * when every one is found. The three groups are symmetrical, so code that fills them can treat
 * each triple of container, image view and title the same way.
 */
package com.galdalix.expert.peoplecenter.databinding;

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

import com.common.base.view.widget.SelectImageView;
import com.galdalix.expert.peoplecenter.R;

public final class CertificatePictureDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ImageView ivClose;

  /**
   * Container for the practicing group; its image view and title are held in the next two fields
   * and are looked up from the root independently, not through this layout.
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

  /**
   * Takes the root plus all eleven children in declaration order; it is private, so the only way
   * to obtain an instance is through bind.
   */
  private CertificatePictureDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogTitle, @NonNull ImageView ivClose,
      @NonNull LinearLayout practicingCertificate, @NonNull SelectImageView practicingCertificateRv,
      @NonNull TextView practicingCertificateTitle,
      @NonNull LinearLayout professionalCertificate,
      @NonNull SelectImageView professionalCertificateRv,
      @NonNull TextView professionalCertificateTitle,
      @NonNull LinearLayout qualificationCertificate,
      @NonNull SelectImageView qualificationCertificateRv,
      @NonNull TextView qualificationCertificateTitle) {
    this.rootView = rootView;
    this.dialogTitle = dialogTitle;
    this.ivClose = ivClose;
    this.practicingCertificate = practicingCertificate;
    this.practicingCertificateRv = practicingCertificateRv;
    this.practicingCertificateTitle = practicingCertificateTitle;
    this.professionalCertificate = professionalCertificate;
    this.professionalCertificateRv = professionalCertificateRv;
    this.professionalCertificateTitle = professionalCertificateTitle;
    this.qualificationCertificate = qualificationCertificate;
    this.qualificationCertificateRv = qualificationCertificateRv;
    this.qualificationCertificateTitle = qualificationCertificateTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CertificatePictureDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CertificatePictureDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attaching is done by addView below, which
    // requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.certificate_picture_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CertificatePictureDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step overwrites id before searching, so the shared failure path below always reports
    // the identifier that just failed. Order matters for diagnostics: if both
    // practicing_certificate_rv and qualification_certificate_title were absent, only
    // practicing_certificate_rv would be named because the search stops at the first gap.
    missingId: {
      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.practicing_certificate;
      LinearLayout practicingCertificate = ViewBindings.findChildViewById(rootView, id);
      if (practicingCertificate == null) {
        break missingId;
      }

      id = R.id.practicing_certificate_rv;
      // findChildViewById is generic and unchecked, so if the view with this id is not a
      // SelectImageView the implicit cast on assignment throws ClassCastException.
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

      // Casting rootView to LinearLayout happens only after all lookups succeed, so a wrong root
      // type surfaces as ClassCastException once the children are confirmed.
      return new CertificatePictureDialogBinding((LinearLayout) rootView, dialogTitle, ivClose,
          practicingCertificate, practicingCertificateRv, practicingCertificateTitle,
          professionalCertificate, professionalCertificateRv, professionalCertificateTitle,
          qualificationCertificate, qualificationCertificateRv, qualificationCertificateTitle);
    }
    // getResourceName turns the numeric identifier into its full package:type/entry name, so the
    // exception message reads as a resource name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
