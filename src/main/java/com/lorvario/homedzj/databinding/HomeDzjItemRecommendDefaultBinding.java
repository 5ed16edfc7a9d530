/*
 * Binds the home_dzj_item_recommend_default layout, which has a LinearLayout root and no child
 * views with ids. bind therefore does no lookups and only checks for null and casts the root.
 */
package com.lorvario.homedzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvario.homedzj.R;

public final class HomeDzjItemRecommendDefaultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private HomeDzjItemRecommendDefaultBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDzjItemRecommendDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDzjItemRecommendDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false the parent is still used to build layout parameters, but the
    // view is not added to it.
    View view = inflater.inflate(R.layout.home_dzj_item_recommend_default, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static HomeDzjItemRecommendDefaultBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only guard against a null root.
    // Without it the cast below would pass the null through unchecked.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HomeDzjItemRecommendDefaultBinding((LinearLayout) rootView);
  }
}
