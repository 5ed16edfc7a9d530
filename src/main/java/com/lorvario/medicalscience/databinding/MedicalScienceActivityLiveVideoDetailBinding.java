/*
 * Typed handle on the live video detail layout: the LinearLayout root plus eleven child views,
 * among them a draggable button, an empty view, a player container, a swipe layout, tabs, two text
 * views, a video view and a pager. inflate creates the tree from its layout resource and passes it
 * to bind. bind looks up every required id beneath the root in the order of the fields and stops
 * at the first absent one with a NullPointerException naming it. A returned instance therefore has
 * all twelve references non-null.
 */
package com.lorvario.medicalscience.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.view.widget.CommonEmptyView;
import com.common.base.view.widget.CustomViewPager;
import com.common.base.view.widget.DraggableButton;
import com.common.base.view.widget.IntegralActivitiesView;
import com.common.base.view.widget.VpSwipeRefreshLayout;
import com.google.android.material.tabs.TabLayout;
import com.lorvario.medicalscience.R;
import com.lorvario.vodplayerview.dzjplayer.DzjVideoView;

public final class MedicalScienceActivityLiveVideoDetailBinding implements ViewBinding {
  /**
   * The inflated root is returned by getRoot and is the view to put on screen; the child fields
   * point into its tree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DraggableButton draggableButton;

  @NonNull
  public final CommonEmptyView emptyView;

  @NonNull
  public final IntegralActivitiesView integralActivitiesView;

  @NonNull
  public final LinearLayout llPlayer;

  @NonNull
  public final VpSwipeRefreshLayout swipeLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvLiveAlert;

  @NonNull
  public final TextView tvWatchCount;

  @NonNull
  public final DzjVideoView videoView;

  @NonNull
  public final CustomViewPager viewPager;

  /**
   * The constructor is private, so only bind creates instances, and only once every lookup has
   * succeeded.
   */
  private MedicalScienceActivityLiveVideoDetailBinding(@NonNull LinearLayout rootView,
      @NonNull DraggableButton draggableButton,
      @NonNull CommonEmptyView emptyView,
      @NonNull IntegralActivitiesView integralActivitiesView,
      @NonNull LinearLayout llPlayer,
      @NonNull VpSwipeRefreshLayout swipeLayout,
      @NonNull TabLayout tabLayout,
      @NonNull View topView,
      @NonNull TextView tvLiveAlert,
      @NonNull TextView tvWatchCount,
      @NonNull DzjVideoView videoView,
      @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.draggableButton = draggableButton;
    this.emptyView = emptyView;
    this.integralActivitiesView = integralActivitiesView;
    this.llPlayer = llPlayer;
    this.swipeLayout = swipeLayout;
    this.tabLayout = tabLayout;
    this.topView = topView;
    this.tvLiveAlert = tvLiveAlert;
    this.tvWatchCount = tvWatchCount;
    this.videoView = videoView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MedicalScienceActivityLiveVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MedicalScienceActivityLiveVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params during inflation; attaching happens below, and
    // only on request.
    View view = inflater.inflate(R.layout.medical_science_activity_live_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static MedicalScienceActivityLiveVideoDetailBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when a break happens it holds the id that could not be found.
    int id;
    // A break from any check jumps past the return to the error at the end. Falling through all
    // eleven checks builds the binding.
    missingId: {
      id = R.id.draggableButton;
      DraggableButton draggableButton = ViewBindings.findChildViewById(rootView, id);
      if (draggableButton == null) {
        break missingId;
      }

      id = R.id.empty_view;
      CommonEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.integralActivitiesView;
      IntegralActivitiesView integralActivitiesView = ViewBindings.findChildViewById(rootView, id);
      if (integralActivitiesView == null) {
        break missingId;
      }

      id = R.id.ll_player;
      LinearLayout llPlayer = ViewBindings.findChildViewById(rootView, id);
      if (llPlayer == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      VpSwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.topView;
      // This is typed as plain View, so any view class with this id satisfies the check.
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_live_alert;
      // The two text views are checked in field order like the rest, so if several ids are absent,
      // the earliest one in this sequence is the one reported.
      TextView tvLiveAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveAlert == null) {
        break missingId;
      }

      id = R.id.tv_watch_count;
      TextView tvWatchCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchCount == null) {
        break missingId;
      }

      id = R.id.video_view;
      DzjVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root class fails here with a cast error.
      return new MedicalScienceActivityLiveVideoDetailBinding((LinearLayout) rootView, draggableButton, emptyView, integralActivitiesView, llPlayer, swipeLayout, tabLayout, topView, tvLiveAlert, tvWatchCount, videoView, viewPager);
    }
    // Resolves the failing id to its full resource name so the message shows the entry name rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
