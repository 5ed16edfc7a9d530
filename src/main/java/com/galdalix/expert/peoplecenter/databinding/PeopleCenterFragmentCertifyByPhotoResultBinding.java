/*
 * Binds the certify-by-photo result layout, a LinearLayout root with two TextViews exposed as
 * public final fields. Every path to an instance goes through bind, which builds it only when both
 * tv_re_certify and tv_reject_reason are found.
 */
package com.galdalix.expert.peoplecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.peoplecenter.R;

public final class PeopleCenterFragmentCertifyByPhotoResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvReCertify;

  @NonNull
  public final TextView tvRejectReason;

  private PeopleCenterFragmentCertifyByPhotoResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvReCertify,
      @NonNull TextView tvRejectReason) {
    this.rootView = rootView;
    this.tvReCertify = tvReCertify;
    this.tvRejectReason = tvRejectReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeopleCenterFragmentCertifyByPhotoResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is left detached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeopleCenterFragmentCertifyByPhotoResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.people_center_fragment_certify_by_photo_result, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static PeopleCenterFragmentCertifyByPhotoResultBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id holding the failing id. With tv_re_certify found and
    // tv_reject_reason missing, execution skips the return and reaches the throw with id set to
    // tv_reject_reason.
    missingId: {
      id = R.id.tv_re_certify;
      TextView tvReCertify = ViewBindings.findChildViewById(rootView, id);
      if (tvReCertify == null) {
        break missingId;
      }

      id = R.id.tv_reject_reason;
      TextView tvRejectReason = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectReason == null) {
        break missingId;
      }

      return new PeopleCenterFragmentCertifyByPhotoResultBinding((LinearLayout) rootView, tvReCertify, tvRejectReason);
    }
    // The int id is turned into its package:type/entry name, so the message names the view rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
