/*
 * Wraps the root of the common_include_line_vertical layout so callers can inflate it or bind an
 * existing view. The layout exposes no id'd children, so the binding holds nothing but its root.
 */
package com.common.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.common.base.R;

public final class CommonIncludeLineVerticalBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private CommonIncludeLineVerticalBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonIncludeLineVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonIncludeLineVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes resolve against it. Attaching
    // happens by hand below, so passing attachToParent true with a null parent fails at addView.
    View view = inflater.inflate(R.layout.common_include_line_vertical, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static CommonIncludeLineVerticalBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CommonIncludeLineVerticalBinding(rootView);
  }
}
