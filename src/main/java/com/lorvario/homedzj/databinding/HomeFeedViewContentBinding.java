/*
 * Wraps the inflated home feed content layout, a RelativeLayout root holding one group view, and
 * exposes that group view as a typed field. The inflate overloads inflate the layout detached,
 * optionally add it to the parent, and pass the root to bind. bind either returns the binding or
 * throws naming the missing id.
 */
package com.lorvario.homedzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvario.homedzj.R;
import com.lorvario.homedzj.view.adapter.homeV3.HomeFeedGroupView;

public final class HomeFeedViewContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HomeFeedGroupView groupView;

  private HomeFeedViewContentBinding(@NonNull RelativeLayout rootView,
      @NonNull HomeFeedGroupView groupView) {
    this.rootView = rootView;
    this.groupView = groupView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFeedViewContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFeedViewContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach fixed to false, attachToParent true needs a non-null parent for the following
    // addView.
    View root = inflater.inflate(R.layout.home_feed_view_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFeedViewContentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // This is the only lookup, so any missing-view error always names groupView.
      id = R.id.groupView;
      HomeFeedGroupView groupView = ViewBindings.findChildViewById(rootView, id);
      if (groupView == null) {
        break missingId;
      }

      // The root is cast here. A root that is not a RelativeLayout throws ClassCastException even
      // though groupView was found.
      return new HomeFeedViewContentBinding((RelativeLayout) rootView, groupView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
