/*
 * Binds the item_internet_hospital_service_apply_result layout, whose LinearLayout root must
 * contain six children: four TextViews, one ImageView and one LinearLayout. inflate creates the
 * tree from the layout and defers to bind. bind resolves the children in a fixed order and only
 * builds the binding when all six are present. Otherwise it stops at the first absent one and
 * throws a NullPointerException with that ID's resource name.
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

import com.galdalix.expert.peoplecenter.R;

public final class ItemInternetHospitalServiceApplyResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a TextView whatever its ID suggests. The generic lookup result is cast on assignment
   * in bind, so an element of another type there throws ClassCastException.
   */
  @NonNull
  public final TextView btn;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView reason;

  @NonNull
  public final LinearLayout reasonLayout;

  @NonNull
  public final TextView tvOnlineSubsequentVisit;

  @NonNull
  public final TextView tvStates;

  private ItemInternetHospitalServiceApplyResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btn, @NonNull ImageView icon, @NonNull TextView reason,
      @NonNull LinearLayout reasonLayout, @NonNull TextView tvOnlineSubsequentVisit,
      @NonNull TextView tvStates) {
    this.rootView = rootView;
    this.btn = btn;
    this.icon = icon;
    this.reason = reason;
    this.reasonLayout = reasonLayout;
    this.tvOnlineSubsequentVisit = tvOnlineSubsequentVisit;
    this.tvStates = tvStates;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInternetHospitalServiceApplyResultBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInternetHospitalServiceApplyResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, gives the root its layout params, while attaching is a separate step
    // below. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.item_internet_hospital_service_apply_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInternetHospitalServiceApplyResultBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to the ID that failed. For example, a layout without reason_layout breaks with id equal to
    // R.id.reason_layout, so the message names that resource and tv_online_subsequent_visit and
    // tv_states are never searched.
    missingId: {
      id = R.id.btn;
      TextView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.reason;
      TextView reason = ViewBindings.findChildViewById(rootView, id);
      if (reason == null) {
        break missingId;
      }

      id = R.id.reason_layout;
      LinearLayout reasonLayout = ViewBindings.findChildViewById(rootView, id);
      if (reasonLayout == null) {
        break missingId;
      }

      id = R.id.tv_online_subsequent_visit;
      TextView tvOnlineSubsequentVisit = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineSubsequentVisit == null) {
        break missingId;
      }

      id = R.id.tv_states;
      TextView tvStates = ViewBindings.findChildViewById(rootView, id);
      if (tvStates == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null. The root cast to LinearLayout throws
      // ClassCastException if the layout's root is another type.
      return new ItemInternetHospitalServiceApplyResultBinding((LinearLayout) rootView, btn, icon,
          reason, reasonLayout, tvOnlineSubsequentVisit, tvStates);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
