/*
 * Gives typed, final-field access to the views of the home_dzj_item_small_live_view_home layout,
 * so callers don't need repeated id lookups. Callers either inflate the layout, which then binds
 * the new tree, or pass an existing tree to bind. bind looks up eight children in a fixed order
 * and throws at the first one it cannot find, so a returned object never holds a null view. The
 * root is cast to ConstraintLayout, so a tree with another root type fails with a
 * ClassCastException.
 */
package com.lorvario.homedzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvario.homedzj.R;
import com.lorvario.homedzj.view.customerviews.homeViewV2.LiveView;

public final class HomeDzjItemSmallLiveViewHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBottomSign;

  @NonNull
  public final LinearLayout llyLiveShow;

  @NonNull
  public final LiveView smallLeftLiveView;

  @NonNull
  public final LiveView smallRightLiveView;

  @NonNull
  public final TextView tvLiveShow;

  @NonNull
  public final TextView tvLiveTime;

  @NonNull
  public final TextView tvLiveTitle;

  @NonNull
  public final TextView watchCount;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed
   * its null check there.
   */
  private HomeDzjItemSmallLiveViewHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBottomSign, @NonNull LinearLayout llyLiveShow,
      @NonNull LiveView smallLeftLiveView, @NonNull LiveView smallRightLiveView,
      @NonNull TextView tvLiveShow, @NonNull TextView tvLiveTime, @NonNull TextView tvLiveTitle,
      @NonNull TextView watchCount) {
    this.rootView = rootView;
    this.ivBottomSign = ivBottomSign;
    this.llyLiveShow = llyLiveShow;
    this.smallLeftLiveView = smallLeftLiveView;
    this.smallRightLiveView = smallRightLiveView;
    this.tvLiveShow = tvLiveShow;
    this.tvLiveTime = tvLiveTime;
    this.tvLiveTitle = tvLiveTitle;
    this.watchCount = watchCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDzjItemSmallLiveViewHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDzjItemSmallLiveViewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is left to addView below. If attachToParent is true, parent must be non-null or
    // that call throws a NullPointerException.
    View root = inflater.inflate(R.layout.home_dzj_item_small_live_view_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDzjItemSmallLiveViewHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still names the missing child. For
      // example, if tv_live_time is absent, the five lookups before it succeed and id holds
      // R.id.tv_live_time.
      id = R.id.iv_bottom_sign;
      ImageView ivBottomSign = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomSign == null) {
        break missingId;
      }

      id = R.id.lly_live_show;
      LinearLayout llyLiveShow = ViewBindings.findChildViewById(rootView, id);
      if (llyLiveShow == null) {
        break missingId;
      }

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

      id = R.id.watch_count;
      TextView watchCount = ViewBindings.findChildViewById(rootView, id);
      if (watchCount == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed.
      return new HomeDzjItemSmallLiveViewHomeBinding((ConstraintLayout) rootView, ivBottomSign,
          llyLiveShow, smallLeftLiveView, smallRightLiveView, tvLiveShow, tvLiveTime, tvLiveTitle,
          watchCount);
    }
    // getResourceName turns the integer id into a package:type/entry string, here ending in
    // id/tv_live_time, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
