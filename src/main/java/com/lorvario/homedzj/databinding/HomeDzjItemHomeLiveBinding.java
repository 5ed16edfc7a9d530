/*
 * Gives typed access to five views under the home_dzj_item_home_live layout's LinearLayout root: a
 * LiveView, two TextViews, a nested LinearLayout and a RelativeLayout. inflate builds the tree and
 * relies on bind, which resolves each id beneath the root in declaration order and stops at the
 * first one that is absent.
 */
package com.lorvario.homedzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvario.homedzj.view.customerviews.homeViewV2.LiveView;
import com.lorvario.homedzj.R;

public final class HomeDzjItemHomeLiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * findChildViewById returns the view already typed, so if the layout declares another class
   * under item_live, the assignment in bind throws ClassCastException instead of taking the
   * missing-id path.
   */
  @NonNull
  public final LiveView itemLive;

  @NonNull
  public final TextView itemLiveTime;

  /**
   * This LinearLayout is a different view from rootView. Both share the class, but only rootView
   * is returned by getRoot.
   */
  @NonNull
  public final LinearLayout itemLiveTimeLl;

  @NonNull
  public final RelativeLayout rlItemLive;

  @NonNull
  public final TextView tvLiveShow;

  private HomeDzjItemHomeLiveBinding(@NonNull LinearLayout rootView,
      @NonNull LiveView itemLive,
      @NonNull TextView itemLiveTime,
      @NonNull LinearLayout itemLiveTimeLl,
      @NonNull RelativeLayout rlItemLive,
      @NonNull TextView tvLiveShow) {
    this.rootView = rootView;
    this.itemLive = itemLive;
    this.itemLiveTime = itemLiveTime;
    this.itemLiveTimeLl = itemLiveTimeLl;
    this.rlItemLive = rlItemLive;
    this.tvLiveShow = tvLiveShow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDzjItemHomeLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDzjItemHomeLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.home_dzj_item_home_live, parent, false);
    // The order is: inflate unattached, attach here, then bind. A true attachToParent with a null
    // parent fails at this call.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static HomeDzjItemHomeLiveBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups share one id variable. For instance, if rl_item_live is missing, id was
    // last set to R.id.rl_item_live and tv_live_show is never looked up.
    missingId: {
      id = R.id.item_live;
      LiveView itemLive = ViewBindings.findChildViewById(rootView, id);
      if (itemLive == null) {
        break missingId;
      }

      id = R.id.item_live_time;
      TextView itemLiveTime = ViewBindings.findChildViewById(rootView, id);
      if (itemLiveTime == null) {
        break missingId;
      }

      id = R.id.item_live_time_ll;
      LinearLayout itemLiveTimeLl = ViewBindings.findChildViewById(rootView, id);
      if (itemLiveTimeLl == null) {
        break missingId;
      }

      id = R.id.rl_item_live;
      RelativeLayout rlItemLive = ViewBindings.findChildViewById(rootView, id);
      if (rlItemLive == null) {
        break missingId;
      }

      id = R.id.tv_live_show;
      TextView tvLiveShow = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveShow == null) {
        break missingId;
      }

      return new HomeDzjItemHomeLiveBinding((LinearLayout) rootView, itemLive, itemLiveTime, itemLiveTimeLl, rlItemLive, tvLiveShow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
