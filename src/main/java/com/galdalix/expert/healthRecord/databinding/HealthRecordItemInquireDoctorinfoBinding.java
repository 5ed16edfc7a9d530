/*
 * Wraps the doctor-info row layout and exposes its child views as public final fields for the
 * caller to fill. inflate loads the layout and passes its root to bind. bind looks up each
 * required child in field order and throws at the first one it cannot find, naming that view's
 * resource. The root itself is cast rather than looked up, so it can never be the one reported; it
 * must be a RelativeLayout or the casts throw ClassCastException.
 */
package com.galdalix.expert.healthRecord.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.healthRecord.R;

public final class HealthRecordItemInquireDoctorinfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDoctorAvatar;

  @NonNull
  public final ImageView ivIntegralArrows;

  /**
   * Same object as rootView, because bind assigns the root here instead of searching for a child.
   */
  @NonNull
  public final RelativeLayout rlDoctorinfoItem;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvDoctorType;

  private HealthRecordItemInquireDoctorinfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDoctorAvatar, @NonNull ImageView ivIntegralArrows,
      @NonNull RelativeLayout rlDoctorinfoItem, @NonNull TextView tvDoctorName,
      @NonNull TextView tvDoctorType) {
    this.rootView = rootView;
    this.ivDoctorAvatar = ivDoctorAvatar;
    this.ivIntegralArrows = ivIntegralArrows;
    this.rlDoctorinfoItem = rlDoctorinfoItem;
    this.tvDoctorName = tvDoctorName;
    this.tvDoctorType = tvDoctorType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HealthRecordItemInquireDoctorinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthRecordItemInquireDoctorinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent while still returning the row root, which bind needs. Attaching is done separately
    // below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.health_record_item_inquire_doctorinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealthRecordItemInquireDoctorinfoBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a null result breaks out with id naming
    // exactly that view. For a row lacking only tv_doctor_type, three lookups pass, the fourth
    // breaks, and the message names tv_doctor_type.
    missingId: {
      id = R.id.iv_doctor_avatar;
      ImageView ivDoctorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivDoctorAvatar == null) {
        break missingId;
      }

      id = R.id.iv_integral_arrows;
      ImageView ivIntegralArrows = ViewBindings.findChildViewById(rootView, id);
      if (ivIntegralArrows == null) {
        break missingId;
      }

      RelativeLayout rlDoctorinfoItem = (RelativeLayout) rootView;

      id = R.id.tv_doctor_name;
      TextView tvDoctorName = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorName == null) {
        break missingId;
      }

      id = R.id.tv_doctor_type;
      TextView tvDoctorType = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorType == null) {
        break missingId;
      }

      return new HealthRecordItemInquireDoctorinfoBinding((RelativeLayout) rootView, ivDoctorAvatar,
          ivIntegralArrows, rlDoctorinfoItem, tvDoctorName, tvDoctorType);
    }
    // getResourceName turns the integer id into its package:type/entry form for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
