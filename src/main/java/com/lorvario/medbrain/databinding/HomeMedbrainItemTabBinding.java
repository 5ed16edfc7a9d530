/*
 * Binds a layout whose root is itself a single TextView, so there are no children to search. bind
 * checks for null, then exposes the same view twice, as the root and as textValue.
 */
package com.lorvario.medbrain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvario.medbrain.R;

public final class HomeMedbrainItemTabBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView; no child lookup is made to obtain it.
   */
  @NonNull
  public final TextView textValue;

  private HomeMedbrainItemTabBinding(@NonNull TextView rootView, @NonNull TextView textValue) {
    this.rootView = rootView;
    this.textValue = textValue;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMedbrainItemTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMedbrainItemTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_medbrain_item_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMedbrainItemTabBinding bind(@NonNull View rootView) {
    // With no child lookup to fail first, null is caught explicitly and reported with the message
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given root is not a TextView.
    TextView textValue = (TextView) rootView;
    return new HomeMedbrainItemTabBinding((TextView) rootView, textValue);
  }
}
