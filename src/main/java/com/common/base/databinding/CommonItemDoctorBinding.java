/*
 * Inflates or binds the common_item_doctor layout, whose top view must be a BaseDoctorView. The
 * binding exposes only that typed root and no children.
 */
package com.common.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.common.base.R;
import com.common.base.view.widget.business.BaseDoctorView;

public final class CommonItemDoctorBinding implements ViewBinding {
  @NonNull
  private final BaseDoctorView rootView;

  private CommonItemDoctorBinding(@NonNull BaseDoctorView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BaseDoctorView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonItemDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; it is added to explicitly, and only when
    // attachToParent is true, so it must then be non-null.
    View view = inflater.inflate(R.layout.common_item_doctor, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static CommonItemDoctorBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Null is rejected above with an NPE; a root of another class fails here with
    // ClassCastException.
    return new CommonItemDoctorBinding((BaseDoctorView) rootView);
  }
}
