/*
 * Wraps the change-IP dialog layout in an object that holds direct references to its root
 * LinearLayout, one EditText and five TextViews. Both inflate methods end in bind, which can also
 * be called on a root inflated elsewhere. bind finds each child by id and throws rather than
 * return a partly filled object, so every public field is non-null.
 */
package com.galdalix.expert.peoplecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.peoplecenter.R;

public final class PeopleCenterDialogChangeIpBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etIp;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvDev;

  @NonNull
  public final TextView tvRelease;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTest;

  private PeopleCenterDialogChangeIpBinding(@NonNull LinearLayout rootView, @NonNull EditText etIp,
      @NonNull TextView tv4, @NonNull TextView tvDev, @NonNull TextView tvRelease,
      @NonNull TextView tvSure, @NonNull TextView tvTest) {
    this.rootView = rootView;
    this.etIp = etIp;
    this.tv4 = tv4;
    this.tvDev = tvDev;
    this.tvRelease = tvRelease;
    this.tvSure = tvSure;
    this.tvTest = tvTest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeopleCenterDialogChangeIpBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without a parent to resolve its layout parameters
    // against, and it stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeopleCenterDialogChangeIpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout parameters but never attaches the view; attaching is
    // left to addView below, and only when asked.
    View root = inflater.inflate(R.layout.people_center_dialog_change_ip, parent, false);
    // If attachToParent is true and parent is null, this branch reaches parent.addView and throws
    // a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeopleCenterDialogChangeIpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_ip;
      EditText etIp = ViewBindings.findChildViewById(rootView, id);
      if (etIp == null) {
        break missingId;
      }

      id = R.id.tv_4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tvDev;
      TextView tvDev = ViewBindings.findChildViewById(rootView, id);
      if (tvDev == null) {
        break missingId;
      }

      id = R.id.tvRelease;
      TextView tvRelease = ViewBindings.findChildViewById(rootView, id);
      if (tvRelease == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tvTest;
      TextView tvTest = ViewBindings.findChildViewById(rootView, id);
      if (tvTest == null) {
        break missingId;
      }

      return new PeopleCenterDialogChangeIpBinding((LinearLayout) rootView, etIp, tv4, tvDev,
          tvRelease, tvSure, tvTest);
    }
    // id still holds the lookup that failed, so if tvDev were absent the message would end in a
    // name of the form package:id/tvDev.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
