/*
 * Binds a RelativeLayout that holds one rounded image and exposes the root a second time as
 * rlItemLive. bind needs only one lookup, item_live. The other field is the root itself, so no id
 * search is made for it.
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

public final class HomeDzjItemHomeActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundAngleRatioImageView itemLive;

  @NonNull
  public final RelativeLayout rlItemLive;

  private HomeDzjItemHomeActivityBinding(@NonNull RelativeLayout rootView,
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
  public static HomeDzjItemHomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDzjItemHomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. A given parent supplies layout params and is attached to only through the
    // addView below.
    View root = inflater.inflate(R.layout.home_dzj_item_home_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDzjItemHomeActivityBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id.
    int id;
    missingId: {
      // The only lookup. When it fails, the exception names item_live.
      RoundAngleRatioImageView itemLive = ViewBindings.findChildViewById(rootView, R.id.item_live);
      if (itemLive == null) {
        id = R.id.item_live;
        break missingId;
      }
      // Taken from the root rather than searched for, since findChildViewById looks only among the
      // root's children.
      RelativeLayout rlItemLive = (RelativeLayout) rootView;

      return new HomeDzjItemHomeActivityBinding((RelativeLayout) rootView, itemLive, rlItemLive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
