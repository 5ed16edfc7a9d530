/*
 * Holds typed references to the views of the home_item_help_line layout, whose root must be a
 * LinearLayout. Both inflate overloads inflate the layout unattached, add it to the parent on
 * request, then pass the root to bind. bind looks up each required child by id and builds the
 * binding only when every one is found; otherwise it throws.
 */
package com.lorvario.homedzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvario.homedzj.R;

public final class HomeItemHelpLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View relativeLayout;

  @NonNull
  public final View view;

  private HomeItemHelpLineBinding(@NonNull LinearLayout rootView,
      @NonNull View relativeLayout,
      @NonNull View view) {
    this.rootView = rootView;
    this.relativeLayout = relativeLayout;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemHelpLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemHelpLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false, so parent only supplies layout params. The addView below
    // does any attaching, and with attachToParent true a null parent throws there.
    View view = inflater.inflate(R.layout.home_item_help_line, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static HomeItemHelpLineBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id it was
    // looking for. For example, if relative_layout is found but view is not, id equals R.id.view
    // when the message below is built.
    missingId: {
      id = R.id.relative_layout;
      View relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new HomeItemHelpLineBinding((LinearLayout) rootView, relativeLayout, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
