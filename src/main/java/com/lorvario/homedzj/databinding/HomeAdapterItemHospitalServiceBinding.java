/*
 * Holds typed references to the views of home_adapter_item_hospital_service, whose root is a
 * ConstraintLayout. Callers get an instance from inflate, which builds the layout and then binds
 * it, or from bind on a view already inflated. bind looks up each required child by id and fails
 * with the first missing id's resource name, so every public field is non-null once an instance
 * exists.
 */
package com.lorvario.homedzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvario.homedzj.R;

public final class HomeAdapterItemHospitalServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView flSearch;

  @NonNull
  public final ImageView ivMessageIcon;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivTitleLogo;

  @NonNull
  public final RelativeLayout rlMessage;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final LinearLayout tempLogin;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvMessageDot;

  /**
   * Only reachable through bind, after every view has been found.
   */
  private HomeAdapterItemHospitalServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView flSearch, @NonNull ImageView ivMessageIcon, @NonNull ImageView ivScan,
      @NonNull ImageView ivTitleLogo, @NonNull RelativeLayout rlMessage,
      @NonNull RelativeLayout rlSearch, @NonNull LinearLayout tempLogin,
      @NonNull TextView tvLogin, @NonNull TextView tvMessageDot) {
    this.rootView = rootView;
    this.flSearch = flSearch;
    this.ivMessageIcon = ivMessageIcon;
    this.ivScan = ivScan;
    this.ivTitleLogo = ivTitleLogo;
    this.rlMessage = rlMessage;
    this.rlSearch = rlSearch;
    this.tempLogin = tempLogin;
    this.tvLogin = tvLogin;
    this.tvMessageDot = tvMessageDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeAdapterItemHospitalServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root, leaving attachment to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeAdapterItemHospitalServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToParent false so the parent only supplies layout params; when
    // attaching, the view is added by hand, which needs a non-null parent or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.home_adapter_item_hospital_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeAdapterItemHospitalServiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching; a null result breaks out of the block with that
    // id still held, skipping the constructor.
    missingId: {
      id = R.id.fl_search;
      ImageView flSearch = ViewBindings.findChildViewById(rootView, id);
      if (flSearch == null) {
        break missingId;
      }

      id = R.id.iv_message_icon;
      ImageView ivMessageIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageIcon == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.iv_title_logo;
      ImageView ivTitleLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleLogo == null) {
        break missingId;
      }

      id = R.id.rl_message;
      RelativeLayout rlMessage = ViewBindings.findChildViewById(rootView, id);
      if (rlMessage == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.temp_login;
      LinearLayout tempLogin = ViewBindings.findChildViewById(rootView, id);
      if (tempLogin == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_message_dot;
      TextView tvMessageDot = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageDot == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new HomeAdapterItemHospitalServiceBinding((ConstraintLayout) rootView, flSearch,
          ivMessageIcon, ivScan, ivTitleLogo, rlMessage, rlSearch, tempLogin, tvLogin,
          tvMessageDot);
    }
    // Reached only when a view is missing: the held id becomes its resource name, such as
    // package:id/tv_login, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
