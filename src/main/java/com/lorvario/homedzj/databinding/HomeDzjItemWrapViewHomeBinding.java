/*
 * Binds three children of home_dzj_item_wrap_view_home to typed fields and checks them in a fixed
 * order. bind throws on the first missing id, and both inflate overloads go through bind. The root
 * must be a LinearLayout for the final cast.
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
import com.youth.banner.Banner;

/**
 * Holds the views of home_dzj_item_wrap_view_home: a RelativeLayout under a LinearLayout root,
 * holding a Banner and a BannerRecyclerView.
 */
public final class HomeDzjItemWrapViewHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as Banner and bound from id live_rv.
   */
  @NonNull
  public final Banner liveRv;

  @NonNull
  public final RelativeLayout rlManyView;

  /**
   * Typed as BannerRecyclerView and bound from id rv.
   */
  @NonNull
  public final BannerRecyclerView rv;

  private HomeDzjItemWrapViewHomeBinding(@NonNull LinearLayout rootView, @NonNull Banner liveRv,
      @NonNull RelativeLayout rlManyView, @NonNull BannerRecyclerView rv) {
    this.rootView = rootView;
    this.liveRv = liveRv;
    this.rlManyView = rlManyView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDzjItemWrapViewHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDzjItemWrapViewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params for the root; addView below does the attaching, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.home_dzj_item_wrap_view_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDzjItemWrapViewHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      // Checked first, so if both live_rv and rv are missing, the error names live_rv.
      id = R.id.live_rv;
      Banner liveRv = ViewBindings.findChildViewById(rootView, id);
      if (liveRv == null) {
        break missingId;
      }

      id = R.id.rl_many_view;
      RelativeLayout rlManyView = ViewBindings.findChildViewById(rootView, id);
      if (rlManyView == null) {
        break missingId;
      }

      id = R.id.rv;
      BannerRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed.
      return new HomeDzjItemWrapViewHomeBinding((LinearLayout) rootView, liveRv, rlManyView, rv);
    }
    // Turns the last id set into a resource name of the form package:id/entry, so the message
    // shows which child failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
