/*
 * Binds the toast_layout layout, a RelativeLayout root with one image and one text view. Inflation
 * runs through bind, which resolves both children by id and throws a NullPointerException naming
 * the first one absent. The instance keeps the root and both children in final fields.
 */
package com.galdalix.expert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.R;

public final class ToastLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by id image in bind; a view with that id of another class fails the lookup's cast with
   * ClassCastException.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView textView;

  private ToastLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.image = image;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, with no parent layout parameters applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the caller's flag below, so the inflater always returns the
    // RelativeLayout root itself.
    View root = inflater.inflate(R.layout.toast_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastLayoutBinding bind(@NonNull View rootView) {
    int id;
    // image is checked first, then textView; if both are missing, only image is reported because
    // the block exits at the first null.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ToastLayoutBinding((RelativeLayout) rootView, image, textView);
    }
    // getResourceName gives the package:type/entry form, so a missing text view yields a message
    // ending in id/textView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
