/*
 * Binds the common_include_line_horizontal layout, whose root is the only view it exposes; with no
 * child ids to resolve, bind just wraps whatever view it is given.
 */
package com.common.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.common.base.R;

public final class CommonIncludeLineHorizontalBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private CommonIncludeLineHorizontalBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonIncludeLineHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonIncludeLineHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off and adding afterwards keeps parent-derived layout params; parent
    // must be non-null when attachToParent is true.
    View view = inflater.inflate(R.layout.common_include_line_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static CommonIncludeLineHorizontalBinding bind(@NonNull View rootView) {
    // With no child lookups there is nothing else to fail on, so a null root is the only input
    // rejected.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CommonIncludeLineHorizontalBinding((View) rootView);
  }
}
