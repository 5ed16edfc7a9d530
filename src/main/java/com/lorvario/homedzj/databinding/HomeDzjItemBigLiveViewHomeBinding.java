/*
 * Binds the home_dzj_item_big_live_view_home layout, a LinearLayout root containing a LiveView and
 * three text views, to typed fields. inflate builds the layout and passes the root to bind. bind
 * finds big_live_view, tv_live_show, tv_live_time and tv_live_title in that order, then either
 * builds the binding or throws for the first id that is absent. The binding keeps no other state.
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

public final class HomeDzjItemBigLiveViewHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LiveView, so in bind a view with id big_live_view that is of another class fails with
   * ClassCastException.
   */
  @NonNull
  public final LiveView bigLiveView;

  @NonNull
  public final TextView tvLiveShow;

  @NonNull
  public final TextView tvLiveTime;

  @NonNull
  public final TextView tvLiveTitle;

  private HomeDzjItemBigLiveViewHomeBinding(@NonNull LinearLayout rootView,
      @NonNull LiveView bigLiveView, @NonNull TextView tvLiveShow, @NonNull TextView tvLiveTime,
      @NonNull TextView tvLiveTitle) {
    this.rootView = rootView;
    this.bigLiveView = bigLiveView;
    this.tvLiveShow = tvLiveShow;
    this.tvLiveTime = tvLiveTime;
    this.tvLiveTitle = tvLiveTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDzjItemBigLiveViewHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDzjItemBigLiveViewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root layout params for that container. false keeps
    // inflate from attaching it, so addView below is the single attach point.
    View root = inflater.inflate(R.layout.home_dzj_item_big_live_view_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDzjItemBigLiveViewHomeBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id set.
    int id;
    missingId: {
      // Example: with tv_live_show and tv_live_title both absent, the first break happens at
      // tv_live_show and the message names only that id.
      id = R.id.big_live_view;
      LiveView bigLiveView = ViewBindings.findChildViewById(rootView, id);
      if (bigLiveView == null) {
        break missingId;
      }

      id = R.id.tv_live_show;
      TextView tvLiveShow = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveShow == null) {
        break missingId;
      }

      id = R.id.tv_live_time;
      TextView tvLiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTime == null) {
        break missingId;
      }

      id = R.id.tv_live_title;
      TextView tvLiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTitle == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout root; other roots throw ClassCastException after all
      // four lookups succeed.
      return new HomeDzjItemBigLiveViewHomeBinding((LinearLayout) rootView, bigLiveView,
          tvLiveShow, tvLiveTime, tvLiveTitle);
    }
    // getResourceName turns the int id back into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
