/*
 * Binds the home_feed_video_view_content layout: a LinearLayout root holding an included bottom
 * layout, an inner LinearLayout, a title TextView and a LiveView. The included layout is wrapped
 * in its own HomeDzjItemBottomHomeBinding rather than held as a plain view. bind resolves
 * bottom_layout first, builds that nested binding, and then looks up the remaining three children.
 */
package com.lorvario.homedzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvario.homedzj.R;
import com.lorvario.homedzj.view.customerviews.homeViewV2.LiveView;

public final class HomeFeedVideoViewContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding, not a view. Its own fields reach the children of the included layout.
   */
  @NonNull
  public final HomeDzjItemBottomHomeBinding bottomLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView liveTitle;

  @NonNull
  public final LiveView liveView;

  private HomeFeedVideoViewContentBinding(@NonNull LinearLayout rootView,
      @NonNull HomeDzjItemBottomHomeBinding bottomLayout,
      @NonNull LinearLayout linearLayout,
      @NonNull TextView liveTitle,
      @NonNull LiveView liveView) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.linearLayout = linearLayout;
    this.liveTitle = liveTitle;
    this.liveView = liveView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFeedVideoViewContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFeedVideoViewContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.home_feed_video_view_content, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static HomeFeedVideoViewContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_layout;
      // The included layout's root is found by its bottom_layout id and then handed to the nested
      // binding's bind.
      View bottomLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayoutView == null) {
        break missingId;
      }
      // No exception is caught here, so a failure inside HomeDzjItemBottomHomeBinding.bind escapes
      // before the later lookups run, without this method's missing-view message.
      HomeDzjItemBottomHomeBinding bottomLayout = HomeDzjItemBottomHomeBinding.bind(bottomLayoutView);

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.live_title;
      TextView liveTitle = ViewBindings.findChildViewById(rootView, id);
      if (liveTitle == null) {
        break missingId;
      }

      id = R.id.liveView;
      LiveView liveView = ViewBindings.findChildViewById(rootView, id);
      if (liveView == null) {
        break missingId;
      }

      // The nested binding, not the raw bottom_layout view, is stored. Callers reach the included
      // views through bottomLayout.
      return new HomeFeedVideoViewContentBinding((LinearLayout) rootView, bottomLayout, linearLayout, liveTitle, liveView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
