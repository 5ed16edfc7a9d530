/*
 * Binds the "my QR code" layout: a profile image, name, type and hospital texts, a tip, and an
 * ImageQRCodeView inside a RelativeLayout. inflate inflates the layout and delegates to bind,
 * which resolves all seven children in order. bind then builds the object, or throws with the
 * resource name of the first one missing. The fragment afterwards fills these views through the
 * public final fields.
 */
package com.galdalix.expert.peoplecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.view.widget.ImageQRCodeView;
import com.galdalix.expert.peoplecenter.R;

public final class PeopleCenterFragmentMyQrCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivProfileImage;

  /**
   * Typed as the project's ImageQRCodeView, so the view under this ID must be that class. A plain
   * ImageView there would fail the cast in bind.
   */
  @NonNull
  public final ImageQRCodeView qrCodeView;

  /**
   * rlQr is the RelativeLayout container bound alongside the QR view. It is exposed separately so
   * callers can act on the container as a whole.
   */
  @NonNull
  public final RelativeLayout rlQr;

  @NonNull
  public final TextView tvHospital;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvQrCodeTip;

  @NonNull
  public final TextView tvType;

  private PeopleCenterFragmentMyQrCodeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivProfileImage,
      @NonNull ImageQRCodeView qrCodeView,
      @NonNull RelativeLayout rlQr,
      @NonNull TextView tvHospital,
      @NonNull TextView tvName,
      @NonNull TextView tvQrCodeTip,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivProfileImage = ivProfileImage;
    this.qrCodeView = qrCodeView;
    this.rlQr = rlQr;
    this.tvHospital = tvHospital;
    this.tvName = tvName;
    this.tvQrCodeTip = tvQrCodeTip;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeopleCenterFragmentMyQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeopleCenterFragmentMyQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams. addView below attaches when asked, so the
    // returned binding always wraps the inflated root.
    View view = inflater.inflate(R.layout.people_center_fragment_my_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static PeopleCenterFragmentMyQrCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup so that, after a break, it names the view that was
      // missing.
      id = R.id.iv_profile_image;
      ImageView ivProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileImage == null) {
        break missingId;
      }

      id = R.id.qr_code_view;
      ImageQRCodeView qrCodeView = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeView == null) {
        break missingId;
      }

      id = R.id.rl_qr;
      RelativeLayout rlQr = ViewBindings.findChildViewById(rootView, id);
      if (rlQr == null) {
        break missingId;
      }

      id = R.id.tv_hospital;
      TextView tvHospital = ViewBindings.findChildViewById(rootView, id);
      if (tvHospital == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_qr_code_tip;
      TextView tvQrCodeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvQrCodeTip == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null. The root cast requires the layout
      // to start with a LinearLayout.
      return new PeopleCenterFragmentMyQrCodeBinding((LinearLayout) rootView, ivProfileImage, qrCodeView, rlQr, tvHospital, tvName, tvQrCodeTip, tvType);
    }
    // Converts the failing numeric ID into "package:id/name" form. A missing tv_qr_code_tip, for
    // example, gives "Missing required view with ID: ...:id/tv_qr_code_tip".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
