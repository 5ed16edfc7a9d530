/*
 * Wraps the item_pracitice_dynamic_title layout, which has a FrameLayout root and no child views
 * with ids, so the binding exposes only getRoot. inflate builds the tree, and bind just casts the
 * root.
 */
package com.lorvario.medbrain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvario.medbrain.R;

public final class ItemPraciticeDynamicTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemPraciticeDynamicTitleBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPraciticeDynamicTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPraciticeDynamicTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pracitice_dynamic_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPraciticeDynamicTitleBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would produce a binding
    // whose getRoot returns null. Here it fails at once with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemPraciticeDynamicTitleBinding((FrameLayout) rootView);
  }
}
