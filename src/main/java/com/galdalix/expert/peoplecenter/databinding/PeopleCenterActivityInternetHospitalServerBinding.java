/*
 * Maps the server-configuration layout onto nine typed child-view fields plus its LinearLayout
 * root. inflate expands the layout resource and hands the root to bind. bind finds each child by
 * ID, in a fixed order, under that root and builds the holder only if every one is present.
 * Otherwise it throws, naming the first ID it could not find. Once built, the instance keeps the
 * same view references for as long as it lives, and callers reach the layout through getRoot.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.peoplecenter.R;
import com.galdalix.expert.peoplecenter.personalCenter.view.widget.ServerConfigView;

public final class PeopleCenterActivityInternetHospitalServerBinding implements ViewBinding {
  /**
   * Exposed only via getRoot. Its LinearLayout type matches the cast in bind, so the root of the
   * layout resource must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ServerConfigView healthIndustry;

  @NonNull
  public final ImageView ivArrowPortrait;

  @NonNull
  public final ImageView ivBasicPortrait;

  @NonNull
  public final TextView practicingCertificate;

  @NonNull
  public final RelativeLayout rlBasicPortrait;

  @NonNull
  public final ServerConfigView secondaryTreatment;

  @NonNull
  public final NestedScrollView serverConfigDoctor;

  @NonNull
  public final TextView serverNotification;

  @NonNull
  public final TextView tvBasicPortraitText;

  /**
   * Private: bind is the only way in, and it passes only references that its null checks have
   * accepted.
   */
  private PeopleCenterActivityInternetHospitalServerBinding(@NonNull LinearLayout rootView,
      @NonNull ServerConfigView healthIndustry, @NonNull ImageView ivArrowPortrait,
      @NonNull ImageView ivBasicPortrait, @NonNull TextView practicingCertificate,
      @NonNull RelativeLayout rlBasicPortrait, @NonNull ServerConfigView secondaryTreatment,
      @NonNull NestedScrollView serverConfigDoctor, @NonNull TextView serverNotification,
      @NonNull TextView tvBasicPortraitText) {
    this.rootView = rootView;
    this.healthIndustry = healthIndustry;
    this.ivArrowPortrait = ivArrowPortrait;
    this.ivBasicPortrait = ivBasicPortrait;
    this.practicingCertificate = practicingCertificate;
    this.rlBasicPortrait = rlBasicPortrait;
    this.secondaryTreatment = secondaryTreatment;
    this.serverConfigDoctor = serverConfigDoctor;
    this.serverNotification = serverNotification;
    this.tvBasicPortraitText = tvBasicPortraitText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeopleCenterActivityInternetHospitalServerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: with a null parent the inflater has no container from which to
    // derive the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeopleCenterActivityInternetHospitalServerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the return value is the inflated root itself; attaching
    // inside the inflater would return parent instead and bind would search the wrong view.
    View root = inflater.inflate(R.layout.people_center_activity_internet_hospital_server, parent, false);
    // attachToParent true with a null parent fails at addView, so callers that attach must pass a
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeopleCenterActivityInternetHospitalServerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single failure exit for all nine lookups; a break skips the
    // constructor call and falls through to the error path with id still set.
    missingId: {
      // Lookups run in this order, and only the first miss is reported. If both iv_arrow_portrait
      // and tv_basic_portrait_text are absent, the exception names iv_arrow_portrait.
      id = R.id.health_industry;
      // findChildViewById searches the descendants of rootView, so a root that itself carries this
      // ID is not matched.
      ServerConfigView healthIndustry = ViewBindings.findChildViewById(rootView, id);
      if (healthIndustry == null) {
        break missingId;
      }

      id = R.id.iv_arrow_portrait;
      ImageView ivArrowPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowPortrait == null) {
        break missingId;
      }

      id = R.id.iv_basic_portrait;
      ImageView ivBasicPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivBasicPortrait == null) {
        break missingId;
      }

      id = R.id.practicing_certificate;
      TextView practicingCertificate = ViewBindings.findChildViewById(rootView, id);
      if (practicingCertificate == null) {
        break missingId;
      }

      id = R.id.rl_basic_portrait;
      RelativeLayout rlBasicPortrait = ViewBindings.findChildViewById(rootView, id);
      if (rlBasicPortrait == null) {
        break missingId;
      }

      id = R.id.secondary_treatment;
      ServerConfigView secondaryTreatment = ViewBindings.findChildViewById(rootView, id);
      if (secondaryTreatment == null) {
        break missingId;
      }

      id = R.id.server_config_doctor;
      NestedScrollView serverConfigDoctor = ViewBindings.findChildViewById(rootView, id);
      if (serverConfigDoctor == null) {
        break missingId;
      }

      id = R.id.server_notification;
      TextView serverNotification = ViewBindings.findChildViewById(rootView, id);
      if (serverNotification == null) {
        break missingId;
      }

      id = R.id.tv_basic_portrait_text;
      TextView tvBasicPortraitText = ViewBindings.findChildViewById(rootView, id);
      if (tvBasicPortraitText == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast to LinearLayout fails with
      // ClassCastException if the view passed to bind has a different class.
      return new PeopleCenterActivityInternetHospitalServerBinding((LinearLayout) rootView,
          healthIndustry, ivArrowPortrait, ivBasicPortrait, practicingCertificate, rlBasicPortrait,
          secondaryTreatment, serverConfigDoctor, serverNotification, tvBasicPortraitText);
    }
    // Converts the stored numeric ID into a readable resource name for the message, e.g. a missing
    // server_notification yields a name ending in id/server_notification.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
