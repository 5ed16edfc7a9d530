/*
 * Gives typed access to the views of home_dzj_item_small_video_view_home: a nested bottom_layout
 * binding, two LiveView children and a title TextView. bind resolves them in that order and throws
 * a NullPointerException naming the first id it cannot find. It also binds bottom_layout's own
 * children before going further. The inflate overloads build the tree and pass it to bind. The
 * root must be a LinearLayoutCompat.
 */
package com.lorvario.homedzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvario.homedzj.R;
import com.lorvario.homedzj.view.customerviews.homeViewV2.LiveView;

public final class HomeDzjItemSmallVideoViewHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Wraps the bottom_layout view, so its inner views are reached through this binding's own
   * fields.
   */
  @NonNull
  public final HomeDzjItemBottomHomeBinding bottomLayout;

  @NonNull
  public final LiveView smallLeftLiveView;

  @NonNull
  public final LiveView smallRightLiveView;

  @NonNull
  public final TextView tvLiveTitle;

  private HomeDzjItemSmallVideoViewHomeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull HomeDzjItemBottomHomeBinding bottomLayout,
      @NonNull LiveView smallLeftLiveView, @NonNull LiveView smallRightLiveView,
      @NonNull TextView tvLiveTitle) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.smallLeftLiveView = smallLeftLiveView;
    this.smallRightLiveView = smallRightLiveView;
    this.tvLiveTitle = tvLiveTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDzjItemSmallVideoViewHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDzjItemSmallVideoViewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added by hand if asked; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.home_dzj_item_small_video_view_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDzjItemSmallVideoViewHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.bottom_layout;
      // Only the id is checked here; HomeDzjItemBottomHomeBinding.bind resolves its children next.
      View bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      // Called before the LiveView lookups, so anything it throws takes precedence over a missing
      // small_left_live_view.
      HomeDzjItemBottomHomeBinding binding_bottomLayout = HomeDzjItemBottomHomeBinding.bind(bottomLayout);

      id = R.id.small_left_live_view;
      LiveView smallLeftLiveView = ViewBindings.findChildViewById(rootView, id);
      if (smallLeftLiveView == null) {
        break missingId;
      }

      id = R.id.small_right_live_view;
      LiveView smallRightLiveView = ViewBindings.findChildViewById(rootView, id);
      if (smallRightLiveView == null) {
        break missingId;
      }

      id = R.id.tv_live_title;
      TextView tvLiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTitle == null) {
        break missingId;
      }

      // Every reference passed here has been null-checked, so the public fields are never null.
      return new HomeDzjItemSmallVideoViewHomeBinding((LinearLayoutCompat) rootView,
          binding_bottomLayout, smallLeftLiveView, smallRightLiveView, tvLiveTitle);
    }
    // For example, if only tv_live_title is absent, id is R.id.tv_live_title and the message
    // carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
