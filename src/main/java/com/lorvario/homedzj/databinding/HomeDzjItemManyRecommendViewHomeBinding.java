/*
 * Binds the home_dzj_item_many_recommend_view_home layout, exposing a BannerRecyclerView and a
 * RelativeLayout found beneath its LinearLayout root. inflate creates the tree, attaches it only
 * on request, and finishes through bind, which either returns a complete binding or throws.
 */
package com.lorvario.homedzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.view.widget.BannerRecyclerView;
import com.lorvario.homedzj.R;

public final class HomeDzjItemManyRecommendViewHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The binding only holds this reference and does no setup on it, such as attaching an adapter.
   */
  @NonNull
  public final BannerRecyclerView liveRv;

  @NonNull
  public final RelativeLayout rlManyView;

  private HomeDzjItemManyRecommendViewHomeBinding(@NonNull LinearLayout rootView,
      @NonNull BannerRecyclerView liveRv,
      @NonNull RelativeLayout rlManyView) {
    this.rootView = rootView;
    this.liveRv = liveRv;
    this.rlManyView = rlManyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDzjItemManyRecommendViewHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDzjItemManyRecommendViewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.home_dzj_item_many_recommend_view_home, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static HomeDzjItemManyRecommendViewHomeBinding bind(@NonNull View rootView) {
    int id;
    // live_rv is checked before rl_many_view, so when both are absent the message names live_rv.
    missingId: {
      id = R.id.live_rv;
      BannerRecyclerView liveRv = ViewBindings.findChildViewById(rootView, id);
      if (liveRv == null) {
        break missingId;
      }

      id = R.id.rl_many_view;
      RelativeLayout rlManyView = ViewBindings.findChildViewById(rootView, id);
      if (rlManyView == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null, so every field of the result is set.
      return new HomeDzjItemManyRecommendViewHomeBinding((LinearLayout) rootView, liveRv, rlManyView);
    }
    // The name is resolved with the resources of rootView's own context.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
