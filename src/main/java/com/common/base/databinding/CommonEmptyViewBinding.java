/*
 * Binds the common_empty_view layout. It inflates the layout, then resolves four child views by id
 * into final fields once, so callers reach them without repeated lookups. Both inflate overloads
 * lead to bind, which either returns a complete binding or throws an error naming the first id it
 * could not find.
 */
package com.common.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.R;

public final class CommonEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View back;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout titleLayout;

  private CommonEmptyViewBinding(@NonNull LinearLayout rootView,
      @NonNull View back,
      @NonNull TextView hintText,
      @NonNull ImageView image,
      @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.back = back;
    this.hintText = hintText;
    this.image = image;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the root gets layout params generated by parent;
    // because the view is added by hand afterwards, parent must be non-null whenever
    // attachToParent is true.
    View view = inflater.inflate(R.layout.common_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static CommonEmptyViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and id always holds the one last tried. Breaking out of the
    // labelled block therefore leaves exactly the missing id for the message below: with back
    // found but hint_text absent, the error names hint_text.
    missingId: {
      id = R.id.back;
      View back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of another type fails here with a
      // ClassCastException rather than a missing-id error.
      return new CommonEmptyViewBinding((LinearLayout) rootView, back, hintText, image, titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
