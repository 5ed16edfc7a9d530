/*
 * Binds the view_sign_text layout, whose root is itself the TextView exposed as tvSignHot. inflate
 * passes the inflated root to bind, which does no child lookup. The only failures are therefore a
 * null root or a root that is not a TextView.
 */
package com.galdalix.expert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galdalix.expert.R;

public final class ViewSignTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView, because bind assigns the root to both fields.
   */
  @NonNull
  public final TextView tvSignHot;

  private ViewSignTextBinding(@NonNull TextView rootView, @NonNull TextView tvSignHot) {
    this.rootView = rootView;
    this.tvSignHot = tvSignHot;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSignTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSignTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_sign_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSignTextBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check the binding would silently hold null
    // views.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvSignHot = (TextView) rootView;

    return new ViewSignTextBinding((TextView) rootView, tvSignHot);
  }
}
