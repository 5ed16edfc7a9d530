/*
 * Binds the mine-info layout, whose root is a ConsecutiveScrollerLayout containing a RecyclerView,
 * to typed fields. inflate passes the inflated root to bind, which finds the list by id and throws
 * NullPointerException naming that id if it is absent.
 */
package com.galdalix.expert.peoplecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbetra.consecutivescroller.ConsecutiveScrollerLayout;
import com.galdalix.expert.peoplecenter.R;

public final class PeopleCenterFragmentMineInfoBinding implements ViewBinding {
  @NonNull
  private final ConsecutiveScrollerLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as the root returned by getRoot; bind fills it by casting the root instead of
   * looking it up.
   */
  @NonNull
  public final ConsecutiveScrollerLayout scrollerLayout;

  private PeopleCenterFragmentMineInfoBinding(@NonNull ConsecutiveScrollerLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ConsecutiveScrollerLayout scrollerLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.scrollerLayout = scrollerLayout;
  }

  @Override
  @NonNull
  public ConsecutiveScrollerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeopleCenterFragmentMineInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeopleCenterFragmentMineInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the layout root, not the parent, reaches bind. When
    // attachToParent is true, the parent must be non-null for the manual addView.
    View root = inflater.inflate(R.layout.people_center_fragment_mine_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeopleCenterFragmentMineInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Cast only after the list lookup succeeds, so a missing list is reported before a root of
      // the wrong class raises ClassCastException.
      ConsecutiveScrollerLayout scrollerLayout = (ConsecutiveScrollerLayout) rootView;

      return new PeopleCenterFragmentMineInfoBinding((ConsecutiveScrollerLayout) rootView, recyclerView,
          scrollerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
