/*
 * Binds the recommend item layout to a rounded image, a time text view and its RelativeLayout
 * root, which is also exposed as rlItemLive. bind resolves the two children by id in order and
 * throws a NullPointerException naming the first absent one. Both inflate overloads end in bind.
 */
package com.lorvario.homedzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.view.widget.RoundAngleRatioImageView;
import com.lorvario.homedzj.R;

public final class HomeDzjItemHomeRecommendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundAngleRatioImageView itemLive;

  @NonNull
  public final TextView itemLiveTime;

  @NonNull
  public final RelativeLayout rlItemLive;

  private HomeDzjItemHomeRecommendBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundAngleRatioImageView itemLive, @NonNull TextView itemLiveTime,
      @NonNull RelativeLayout rlItemLive) {
    this.rootView = rootView;
    this.itemLive = itemLive;
    this.itemLiveTime = itemLiveTime;
    this.rlItemLive = rlItemLive;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDzjItemHomeRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDzjItemHomeRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching, when asked for, is a separate addView, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.home_dzj_item_home_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDzjItemHomeRecommendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // item_live is checked before item_live_time. If both are missing, the exception names
      // item_live.
      id = R.id.item_live;
      RoundAngleRatioImageView itemLive = ViewBindings.findChildViewById(rootView, id);
      if (itemLive == null) {
        break missingId;
      }

      id = R.id.item_live_time;
      TextView itemLiveTime = ViewBindings.findChildViewById(rootView, id);
      if (itemLiveTime == null) {
        break missingId;
      }

      // The root doubles as rlItemLive; the cast throws ClassCastException if the root is not a
      // RelativeLayout.
      RelativeLayout rlItemLive = (RelativeLayout) rootView;

      return new HomeDzjItemHomeRecommendBinding((RelativeLayout) rootView, itemLive, itemLiveTime,
          rlItemLive);
    }
    // Converts the id left by the failed step into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
