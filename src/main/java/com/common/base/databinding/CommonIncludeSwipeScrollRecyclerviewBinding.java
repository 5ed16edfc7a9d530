/*
 * Holds typed references to the views of the common_include_swipe_scroll_recyclerview layout: a
 * FrameLayout root, an empty-state LinearLayout with its TextView, a ScrollListenerRecyclerView
 * and a VpSwipeRefreshLayout. Both inflate overloads funnel into bind. bind looks up each child by
 * id in a fixed order and builds the binding only when all four are found; otherwise it reports
 * the first id it could not find.
 */
package com.common.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.R;
import com.common.base.view.widget.ScrollListenerRecyclerView;
import com.common.base.view.widget.VpSwipeRefreshLayout;

public final class CommonIncludeSwipeScrollRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final ScrollListenerRecyclerView rv;

  @NonNull
  public final VpSwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvEmpty;

  private CommonIncludeSwipeScrollRecyclerviewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout empty, @NonNull ScrollListenerRecyclerView rv,
      @NonNull VpSwipeRefreshLayout swipeLayout, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.empty = empty;
    this.rv = rv;
    this.swipeLayout = swipeLayout;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonIncludeSwipeScrollRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes have nothing to resolve against, and the
    // view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonIncludeSwipeScrollRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.common_include_swipe_scroll_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static CommonIncludeSwipeScrollRecyclerviewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the labelled block while id still holds the id being
    // searched for, so a single error path serves all four views.
    missingId: {
      id = R.id.empty;
      // The lookup searches the root's descendants. Assigning the generic result to a LinearLayout
      // is an unchecked cast, so a view of the wrong class throws ClassCastException instead of
      // taking the missing-id path.
      LinearLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.rv;
      ScrollListenerRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      VpSwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast also requires the layout's top view
      // to be a FrameLayout.
      return new CommonIncludeSwipeScrollRecyclerviewBinding((FrameLayout) rootView, empty, rv,
          swipeLayout, tvEmpty);
    }
    // If rv is absent, id is R.id.rv and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
