/*
 * Binds the common_include_title layout, whose root view is itself the XItemHeadLayout head rather
 * than a container around it. No child lookup happens: bind only checks the root's type, and
 * rootView and xiHead end up as the same object.
 */
package com.common.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.common.base.R;
import com.common.base.view.widget.XItemHeadLayout;

/**
 * The title include: its root is the head (xi_head), so that an include given the same id, and
 * the screens' own lookups of xi_head, find the head itself.
 */
public final class CommonIncludeTitleBinding implements ViewBinding {
  @NonNull
  private final XItemHeadLayout rootView;

  /**
   * Same object as rootView; getRoot and this field both return the head.
   */
  @NonNull
  public final XItemHeadLayout xiHead;

  private CommonIncludeTitleBinding(@NonNull XItemHeadLayout rootView) {
    this.rootView = rootView;
    this.xiHead = rootView;
  }

  @Override
  @NonNull
  public XItemHeadLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonIncludeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonIncludeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.common_include_title, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static CommonIncludeTitleBinding bind(@NonNull View rootView) {
    // A root of any other type is reported as a missing xi_head, in the same message form the
    // other bindings use for absent ids, so this type check takes the place of a lookup.
    if (!(rootView instanceof XItemHeadLayout)) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.xi_head)));
    }
    return new CommonIncludeTitleBinding((XItemHeadLayout) rootView);
  }
}
