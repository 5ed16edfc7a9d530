/*
 * Inflates or binds the common_include_short_shadow_top layout, whose root must be a
 * ShadowTopView. The binding keeps that typed root and names no child views.
 */
package com.common.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.common.base.R;
import com.common.base.view.widget.ShadowTopView;

public final class CommonIncludeShortShadowTopBinding implements ViewBinding {
  @NonNull
  private final ShadowTopView rootView;

  private CommonIncludeShortShadowTopBinding(@NonNull ShadowTopView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShadowTopView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonIncludeShortShadowTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonIncludeShortShadowTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and calling addView afterwards means a caller who asks
    // for attachment must also supply a non-null parent.
    View view = inflater.inflate(R.layout.common_include_short_shadow_top, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static CommonIncludeShortShadowTopBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view class raises ClassCastException here. Null never gets this far
    // because the check above rejects it first.
    return new CommonIncludeShortShadowTopBinding((ShadowTopView) rootView);
  }
}
