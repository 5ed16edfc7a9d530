/*
 * Wraps the adapter_ok_bottom layout, whose root is a LinearLayout and which exposes no child
 * views, so the binding carries only that root. Both inflate overloads end in bind. bind checks
 * for null itself, because it has no ID lookup that would fail first.
 */
package com.galdalix.expert.peoplecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galdalix.expert.peoplecenter.R;

public final class AdapterOkBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AdapterOkBottomBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOkBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOkBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. When attachToParent is true, the addView below attaches the root, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_ok_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOkBottomBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new AdapterOkBottomBinding((LinearLayout) rootView);
  }
}
