/*
 * Binds a layout holding a LiveView, a nested bottom row and a live title, so callers get typed
 * fields instead of repeated lookups. inflate builds the tree from the layout resource and
 * delegates to bind. bind checks big_live_view, bottom_layout and tv_live_title in that order. The
 * first one missing ends the search with an exception naming it.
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

public final class HomeDzjItemBigVideoViewHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LiveView bigLiveView;

  @NonNull
  public final HomeDzjItemBottomHomeBinding bottomLayout;

  @NonNull
  public final TextView tvLiveTitle;

  private HomeDzjItemBigVideoViewHomeBinding(@NonNull LinearLayout rootView,
      @NonNull LiveView bigLiveView, @NonNull HomeDzjItemBottomHomeBinding bottomLayout,
      @NonNull TextView tvLiveTitle) {
    this.rootView = rootView;
    this.bigLiveView = bigLiveView;
    this.bottomLayout = bottomLayout;
    this.tvLiveTitle = tvLiveTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDzjItemBigVideoViewHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDzjItemBigVideoViewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflated root itself is returned. The optional
    // addView below does the attaching, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.home_dzj_item_big_video_view_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDzjItemBigVideoViewHomeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id.
    int id;
    missingId: {
      LiveView bigLiveView = ViewBindings.findChildViewById(rootView, R.id.big_live_view);
      if (bigLiveView == null) {
        id = R.id.big_live_view;
        break missingId;
      }
      View bottomLayout = ViewBindings.findChildViewById(rootView, R.id.bottom_layout);
      if (bottomLayout == null) {
        id = R.id.bottom_layout;
        break missingId;
      }
      // Built before tv_live_title is found, so a missing title still throws after this nested
      // binding exists.
      HomeDzjItemBottomHomeBinding binding_bottomLayout = HomeDzjItemBottomHomeBinding.bind(bottomLayout);
      TextView tvLiveTitle = ViewBindings.findChildViewById(rootView, R.id.tv_live_title);
      if (tvLiveTitle == null) {
        id = R.id.tv_live_title;
        break missingId;
      }
      return new HomeDzjItemBigVideoViewHomeBinding((LinearLayout) rootView, bigLiveView,
          binding_bottomLayout, tvLiveTitle);
    }
    // Resource name of the first missing id, used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
