/*
 * Binds the people_center_frament_waterfall layout, whose root is a ConsecutiveScrollerLayout
 * holding a CommonEmptyView and a RecyclerView. inflate builds the tree and passes its root to
 * bind. bind finds cellEmptyView, then recyclerView, and only then builds the binding. If either
 * view is missing, bind throws with that id's resource name.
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

import com.common.base.view.widget.CommonEmptyView;
import com.galbetra.consecutivescroller.ConsecutiveScrollerLayout;
import com.galdalix.expert.peoplecenter.R;

public final class PeopleCenterFramentWaterfallBinding implements ViewBinding {
  /**
   * Typed as ConsecutiveScrollerLayout because bind casts the root to it; getRoot returns it with
   * that type.
   */
  @NonNull
  private final ConsecutiveScrollerLayout rootView;

  @NonNull
  public final CommonEmptyView cellEmptyView;

  @NonNull
  public final RecyclerView recyclerView;

  private PeopleCenterFramentWaterfallBinding(@NonNull ConsecutiveScrollerLayout rootView,
      @NonNull CommonEmptyView cellEmptyView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.cellEmptyView = cellEmptyView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConsecutiveScrollerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeopleCenterFramentWaterfallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeopleCenterFramentWaterfallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root, which bind needs; a given
    // parent only supplies LayoutParams unless attachToParent adds the root to it below.
    View root = inflater.inflate(R.layout.people_center_frament_waterfall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeopleCenterFramentWaterfallBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The root cast happens only at construction, after both lookups succeed, so a root of another
    // type passes the lookups and then fails with ClassCastException.
    missingId: {
      id = R.id.cellEmptyView;
      CommonEmptyView cellEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (cellEmptyView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new PeopleCenterFramentWaterfallBinding((ConsecutiveScrollerLayout) rootView,
          cellEmptyView, recyclerView);
    }
    // id holds the failed lookup: R.id.cellEmptyView if that view is absent, since recyclerView is
    // not searched after it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
