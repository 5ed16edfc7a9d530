/*
 * Gives typed access to the views of a live or video feed entry whose root is a RelativeLayout.
 * Inflation produces the tree, and bind checks six child IDs in order, then wraps them together
 * with the root. A missing child stops the binding with an exception naming that ID. One field
 * holds the root itself rather than a child.
 */
package com.lorvario.homedzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.view.widget.RoundAngleRatioImageView;
import com.lorvario.homedzj.R;
import com.lorvario.homedzj.view.customerviews.homeViewV2.LiveView;

public final class HomeFeedLiveVideoViewContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundAngleRatioImageView ivImg;

  @NonNull
  public final ImageView ivStatus;

  /**
   * linearLayout holds the same RelativeLayout object that getRoot returns, despite its name and
   * field type differing only in spelling from a child lookup.
   */
  @NonNull
  public final RelativeLayout linearLayout;

  @NonNull
  public final TextView liveShow;

  @NonNull
  public final TextView liveTime;

  @NonNull
  public final LiveView liveView;

  @NonNull
  public final TextView title;

  private HomeFeedLiveVideoViewContentBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundAngleRatioImageView ivImg, @NonNull ImageView ivStatus,
      @NonNull RelativeLayout linearLayout, @NonNull TextView liveShow,
      @NonNull TextView liveTime, @NonNull LiveView liveView, @NonNull TextView title) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.ivStatus = ivStatus;
    this.linearLayout = linearLayout;
    this.liveShow = liveShow;
    this.liveTime = liveTime;
    this.liveView = liveView;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFeedLiveVideoViewContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFeedLiveVideoViewContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always receives the layout's own root; the caller's
    // parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.home_feed_live_video_view_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFeedLiveVideoViewContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivImg;
      RoundAngleRatioImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      // linearLayout is taken by casting the root, not by a lookup, so it has no null check and
      // does not change id; a root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout linearLayout = (RelativeLayout) rootView;

      id = R.id.liveShow;
      TextView liveShow = ViewBindings.findChildViewById(rootView, id);
      if (liveShow == null) {
        break missingId;
      }

      id = R.id.liveTime;
      TextView liveTime = ViewBindings.findChildViewById(rootView, id);
      if (liveTime == null) {
        break missingId;
      }

      id = R.id.liveView;
      // liveView is bound with its project-specific LiveView type, so a plain view with this ID in
      // the layout would fail the cast at this assignment.
      LiveView liveView = ViewBindings.findChildViewById(rootView, id);
      if (liveView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new HomeFeedLiveVideoViewContentBinding((RelativeLayout) rootView, ivImg, ivStatus,
          linearLayout, liveShow, liveTime, liveView, title);
    }
    // If title is missing, the five earlier lookups have passed and id still holds the title ID,
    // whose resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
