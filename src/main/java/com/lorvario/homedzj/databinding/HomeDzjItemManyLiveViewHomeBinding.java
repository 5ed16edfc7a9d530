/*
 * Binds the many-live item layout: a BannerRecyclerView and a RelativeLayout container, both found
 * by id under a LinearLayout root. The inflate overloads create the layout and pass its root to
 * bind. bind throws a NullPointerException naming the first child it cannot find.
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

public final class HomeDzjItemManyLiveViewHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BannerRecyclerView liveRv;

  /**
   * Unlike the root-backed container fields in the other bindings, this is a separate child that
   * is looked up by id.
   */
  @NonNull
  public final RelativeLayout rlManyView;

  private HomeDzjItemManyLiveViewHomeBinding(@NonNull LinearLayout rootView,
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
  public static HomeDzjItemManyLiveViewHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDzjItemManyLiveViewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached; the optional addView attaches it once and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.home_dzj_item_many_live_view_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDzjItemManyLiveViewHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // live_rv is checked before rl_many_view, so if both are absent, the error names live_rv.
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

      // The LinearLayout cast runs only after both lookups succeed; any other root type throws
      // ClassCastException here.
      return new HomeDzjItemManyLiveViewHomeBinding((LinearLayout) rootView, liveRv, rlManyView);
    }
    // Only a break reaches this point, with id holding the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
