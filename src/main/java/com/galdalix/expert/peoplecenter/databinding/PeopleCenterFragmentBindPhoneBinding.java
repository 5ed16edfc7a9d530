/*
 * Binds the bind-phone layout: a LinearLayout root with a Button and a TextView as public final
 * fields. inflate loads the layout and delegates to bind, which finds both children or throws a
 * NullPointerException naming the first missing id.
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

import com.galdalix.expert.peoplecenter.R;

public final class PeopleCenterFragmentBindPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnChangePhone;

  @NonNull
  public final TextView tvPhone;

  private PeopleCenterFragmentBindPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnChangePhone,
      @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.btnChangePhone = btnChangePhone;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeopleCenterFragmentBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeopleCenterFragmentBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets parent shape the root's layout params without adding
    // the root. The addView below attaches only on request, and parent must then be non-null.
    View view = inflater.inflate(R.layout.people_center_fragment_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static PeopleCenterFragmentBindPhoneBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for the error: if both btn_change_phone and tv_phone are absent, only
    // btn_change_phone is reported, because the search stops at the first null.
    missingId: {
      id = R.id.btn_change_phone;
      Button btnChangePhone = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePhone == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException if bind is given a view of
      // another type.
      return new PeopleCenterFragmentBindPhoneBinding((LinearLayout) rootView, btnChangePhone, tvPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
