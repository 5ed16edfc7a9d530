/*
 * Inflates or binds the common_list_with_title layout, whose top view must be a LinearLayout. No
 * children are exposed, so the binding carries only the typed root.
 */
package com.common.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.common.base.R;

public final class CommonListWithTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CommonListWithTitleBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonListWithTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonListWithTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent, as in the one-argument overload, the root's layout_ attributes are not
    // applied and nothing is attached.
    View view = inflater.inflate(R.layout.common_list_with_title, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static CommonListWithTitleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The explicit null check yields an NPE naming rootView; a non-LinearLayout root yields
    // ClassCastException at this cast.
    return new CommonListWithTitleBinding((LinearLayout) rootView);
  }
}
