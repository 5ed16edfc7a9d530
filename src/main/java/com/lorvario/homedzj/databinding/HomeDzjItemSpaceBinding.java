/*
 * Binds the home_dzj_item_space layout: a LinearLayout root holding one view_divider of plain View
 * type. inflate builds the tree and calls bind, which requires the divider to be present. getRoot
 * and viewDivider return views fixed when the binding is constructed.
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

public final class HomeDzjItemSpaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View viewDivider;

  private HomeDzjItemSpaceBinding(@NonNull LinearLayout rootView,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDzjItemSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDzjItemSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument inflate reaches this method with a null parent and false. The root is then
    // inflated without a parent, so its layout parameters are not resolved against one.
    View view = inflater.inflate(R.layout.home_dzj_item_space, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static HomeDzjItemSpaceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view_divider;
      // Because the field is declared as View, any widget class carrying the view_divider id is
      // accepted here without a type mismatch.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new HomeDzjItemSpaceBinding((LinearLayout) rootView, viewDivider);
    }
    // This line is reached only by a break, when view_divider is missing. It throws a
    // NullPointerException naming the resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
