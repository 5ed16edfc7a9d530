/*
 * Binds a LinearLayout containing a BannerRecyclerView and a RelativeLayout. inflate builds the
 * tree and hands the root to bind. bind finds live_rv and then rl_many_view, and throws naming the
 * first one that is absent.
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

public final class HomeDzjItemHomeBannerActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BannerRecyclerView liveRv;

  @NonNull
  public final RelativeLayout rlManyView;

  private HomeDzjItemHomeBannerActivityBinding(@NonNull LinearLayout rootView,
      @NonNull BannerRecyclerView liveRv, @NonNull RelativeLayout rlManyView) {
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
  public static HomeDzjItemHomeBannerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDzjItemHomeBannerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attachToParent is true. The branch below adds it, so parent
    // must not be null in that case.
    View root = inflater.inflate(R.layout.home_dzj_item_home_banner_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDzjItemHomeBannerActivityBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id.
    int id;
    missingId: {
      BannerRecyclerView liveRv = ViewBindings.findChildViewById(rootView, R.id.live_rv);
      if (liveRv == null) {
        id = R.id.live_rv;
        break missingId;
      }
      // Searched only after live_rv was found, so its absence is reported only when live_rv is
      // present.
      RelativeLayout rlManyView = ViewBindings.findChildViewById(rootView, R.id.rl_many_view);
      if (rlManyView == null) {
        id = R.id.rl_many_view;
        break missingId;
      }
      // Casting the root to LinearLayout throws if the layout root is of another type.
      return new HomeDzjItemHomeBannerActivityBinding((LinearLayout) rootView, liveRv, rlManyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
