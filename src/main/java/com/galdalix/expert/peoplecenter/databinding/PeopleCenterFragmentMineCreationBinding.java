/*
 * Binds the mine-creation layout, whose root is a ConsecutiveScrollerLayout holding a
 * ConsecutiveViewPager2, to typed fields. The inflate methods inflate the layout and pass the root
 * to bind. bind looks up the pager by id and either builds the binding or throws
 * NullPointerException naming the missing id.
 */
package com.galdalix.expert.peoplecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbetra.consecutivescroller.ConsecutiveScrollerLayout;
import com.galbetra.consecutivescroller.ConsecutiveViewPager2;
import com.galdalix.expert.peoplecenter.R;

public final class PeopleCenterFragmentMineCreationBinding implements ViewBinding {
  @NonNull
  private final ConsecutiveScrollerLayout rootView;

  @NonNull
  public final ConsecutiveViewPager2 viewPager;

  private PeopleCenterFragmentMineCreationBinding(@NonNull ConsecutiveScrollerLayout rootView,
      @NonNull ConsecutiveViewPager2 viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConsecutiveScrollerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeopleCenterFragmentMineCreationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeopleCenterFragmentMineCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root, not the parent. When
    // attachToParent is true, the root is then added manually, which needs a non-null parent.
    View root = inflater.inflate(R.layout.people_center_fragment_mine_creation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeopleCenterFragmentMineCreationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.viewPager;
      ConsecutiveViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root of another class throws ClassCastException once
      // the pager lookup has succeeded.
      return new PeopleCenterFragmentMineCreationBinding((ConsecutiveScrollerLayout) rootView, viewPager);
    }
    // id can only hold R.id.viewPager here, since that is the one id checked, so the message
    // always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
