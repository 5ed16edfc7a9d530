/*
 * Binds the home_dzj_item_banner_group_rote_slide_view layout, a RelativeLayout root holding one
 * RoundAngleRatioImageView, to typed fields. Only itemLive is looked up among the children;
 * rlItemLive is the root itself. inflate delegates to bind, which throws a NullPointerException
 * naming item_live when that view is absent.
 */
package com.lorvario.homedzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.view.widget.RoundAngleRatioImageView;
import com.lorvario.homedzj.R;

public final class HomeDzjItemBannerGroupRoteSlideViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundAngleRatioImageView itemLive;

  /**
   * Refers to the same RelativeLayout object as rootView.
   */
  @NonNull
  public final RelativeLayout rlItemLive;

  private HomeDzjItemBannerGroupRoteSlideViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundAngleRatioImageView itemLive, @NonNull RelativeLayout rlItemLive) {
    this.rootView = rootView;
    this.itemLive = itemLive;
    this.rlItemLive = rlItemLive;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDzjItemBannerGroupRoteSlideViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDzjItemBannerGroupRoteSlideViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView, since parent is dereferenced
    // without a check.
    View root = inflater.inflate(R.layout.home_dzj_item_banner_group_rote_slide_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDzjItemBannerGroupRoteSlideViewBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id set.
    int id;
    missingId: {
      // item_live is the only looked-up view, so it is the only id that can be reported as
      // missing.
      id = R.id.item_live;
      RoundAngleRatioImageView itemLive = ViewBindings.findChildViewById(rootView, id);
      if (itemLive == null) {
        break missingId;
      }

      // Cast without a lookup, so a root of another type throws ClassCastException here rather
      // than the missing-view error.
      RelativeLayout rlItemLive = (RelativeLayout) rootView;

      return new HomeDzjItemBannerGroupRoteSlideViewBinding((RelativeLayout) rootView, itemLive,
          rlItemLive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
