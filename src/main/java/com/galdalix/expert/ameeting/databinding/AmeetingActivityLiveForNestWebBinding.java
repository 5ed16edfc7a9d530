/*
 * Holds typed references to the views of a live meeting layout whose views include a banner area,
 * a tab row, a view pager and a coordinator with an app bar, alongside the player, control bar and
 * interaction views. Callers inflate through either inflate overload or hand an existing root to
 * bind. bind resolves each required child by id in a fixed order, stops at the first one absent
 * and throws a NullPointerException carrying that resource's name. Only after all lookups succeed
 * does it call the private constructor; the root is reused as rvRoot, and the xi_head view is
 * wrapped in a CommonIncludeTitleBinding.
 */
package com.galdalix.expert.ameeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.common.base.databinding.CommonIncludeTitleBinding;
import com.common.base.view.widget.BannerView;
import com.lorvario.vodplayerview.dzjplayer.DzjVideoView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.galdalix.expert.ameeting.R;
import com.galdalix.expert.ameeting.view.live.AMeetingInteractionView;
import com.galdalix.expert.ameeting.view.live.AMeetingLiveControlBarView;
import com.galdalix.expert.ameeting.view.live.AMeetingLiveView;

public final class AmeetingActivityLiveForNestWebBinding implements ViewBinding {
  /**
   * Root of the layout returned by getRoot; rvRoot is the same instance.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AMeetingLiveView ameetingLiveView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final BannerView bannerView;

  @NonNull
  public final CoordinatorLayout clLiveContent;

  @NonNull
  public final AMeetingLiveControlBarView controlBarView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final AMeetingInteractionView interactionView;

  @NonNull
  public final ImageView ivBannerClose;

  @NonNull
  public final ImageView ivLiveReSee;

  @NonNull
  public final ImageView ivLiveStatusIcon;

  @NonNull
  public final LinearLayout llLiveContent;

  @NonNull
  public final LinearLayout llLiveStatus;

  @NonNull
  public final RelativeLayout rlBannerView;

  /**
   * Not looked up by id: bind fills it with the root view cast to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rvRoot;

  @NonNull
  public final TabLayout tabType;

  @NonNull
  public final TextView tvLiveAlert;

  @NonNull
  public final TextView tvWatchNumber;

  @NonNull
  public final View vLine3;

  @NonNull
  public final DzjVideoView videoView;

  @NonNull
  public final ViewPager vpContent;

  /**
   * Wraps the view found under xi_head so the header's own children are reachable.
   */
  @NonNull
  public final CommonIncludeTitleBinding xiHead;

  /**
   * Private so that instances only come from bind, after each view has been found; that is what
   * keeps every public field non-null.
   */
  private AmeetingActivityLiveForNestWebBinding(@NonNull RelativeLayout rootView,
      @NonNull AMeetingLiveView ameetingLiveView, @NonNull AppBarLayout appbar,
      @NonNull BannerView bannerView, @NonNull CoordinatorLayout clLiveContent,
      @NonNull AMeetingLiveControlBarView controlBarView, @NonNull FrameLayout flContent,
      @NonNull AMeetingInteractionView interactionView, @NonNull ImageView ivBannerClose,
      @NonNull ImageView ivLiveReSee, @NonNull ImageView ivLiveStatusIcon,
      @NonNull LinearLayout llLiveContent, @NonNull LinearLayout llLiveStatus,
      @NonNull RelativeLayout rlBannerView, @NonNull RelativeLayout rvRoot,
      @NonNull TabLayout tabType, @NonNull TextView tvLiveAlert, @NonNull TextView tvWatchNumber,
      @NonNull View vLine3, @NonNull DzjVideoView videoView, @NonNull ViewPager vpContent,
      @NonNull CommonIncludeTitleBinding xiHead) {
    this.rootView = rootView;
    this.ameetingLiveView = ameetingLiveView;
    this.appbar = appbar;
    this.bannerView = bannerView;
    this.clLiveContent = clLiveContent;
    this.controlBarView = controlBarView;
    this.flContent = flContent;
    this.interactionView = interactionView;
    this.ivBannerClose = ivBannerClose;
    this.ivLiveReSee = ivLiveReSee;
    this.ivLiveStatusIcon = ivLiveStatusIcon;
    this.llLiveContent = llLiveContent;
    this.llLiveStatus = llLiveStatus;
    this.rlBannerView = rlBannerView;
    this.rvRoot = rvRoot;
    this.tabType = tabType;
    this.tvLiveAlert = tvLiveAlert;
    this.tvWatchNumber = tvWatchNumber;
    this.vLine3 = vLine3;
    this.videoView = videoView;
    this.vpContent = vpContent;
    this.xiHead = xiHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AmeetingActivityLiveForNestWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching, so placing getRoot into a hierarchy is
    // left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AmeetingActivityLiveForNestWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because inflate would otherwise return the parent, not this
    // layout's root; a non-null parent still gives the root matching layout params.
    View root = inflater.inflate(R.layout.ameeting_activity_live_for_nest_web, parent, false);
    // With this flag true, parent must be non-null, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmeetingActivityLiveForNestWebBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the failure path can name the id last tried, which is the
    // missing one.
    int id;
    // Any missing view breaks out of this block; only a complete set of views reaches the return
    // inside it.
    missingId: {
      id = R.id.ameeting_live_view;
      // Searches the views under rootView for the id; a null result means the layout lacks this
      // view.
      AMeetingLiveView ameetingLiveView = ViewBindings.findChildViewById(rootView, id);
      if (ameetingLiveView == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.banner_view;
      BannerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.cl_live_content;
      CoordinatorLayout clLiveContent = ViewBindings.findChildViewById(rootView, id);
      if (clLiveContent == null) {
        break missingId;
      }

      id = R.id.control_bar_view;
      AMeetingLiveControlBarView controlBarView = ViewBindings.findChildViewById(rootView, id);
      if (controlBarView == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.interaction_view;
      AMeetingInteractionView interactionView = ViewBindings.findChildViewById(rootView, id);
      if (interactionView == null) {
        break missingId;
      }

      id = R.id.iv_banner_close;
      ImageView ivBannerClose = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerClose == null) {
        break missingId;
      }

      id = R.id.iv_live_re_see;
      ImageView ivLiveReSee = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveReSee == null) {
        break missingId;
      }

      id = R.id.iv_live_status_icon;
      ImageView ivLiveStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveStatusIcon == null) {
        break missingId;
      }

      id = R.id.ll_live_content;
      LinearLayout llLiveContent = ViewBindings.findChildViewById(rootView, id);
      if (llLiveContent == null) {
        break missingId;
      }

      id = R.id.ll_live_status;
      LinearLayout llLiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (llLiveStatus == null) {
        break missingId;
      }

      id = R.id.rl_banner_view;
      RelativeLayout rlBannerView = ViewBindings.findChildViewById(rootView, id);
      if (rlBannerView == null) {
        break missingId;
      }

      // Taken from the root itself; if the layout root were another type, this cast would throw
      // ClassCastException before any later lookup runs.
      RelativeLayout rvRoot = (RelativeLayout) rootView;

      id = R.id.tab_type;
      TabLayout tabType = ViewBindings.findChildViewById(rootView, id);
      if (tabType == null) {
        break missingId;
      }

      id = R.id.tv_live_alert;
      TextView tvLiveAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveAlert == null) {
        break missingId;
      }

      id = R.id.tv_watch_number;
      TextView tvWatchNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchNumber == null) {
        break missingId;
      }

      id = R.id.v_line_3;
      View vLine3 = ViewBindings.findChildViewById(rootView, id);
      if (vLine3 == null) {
        break missingId;
      }

      id = R.id.video_view;
      DzjVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      id = R.id.xi_head;
      // Kept as a plain View since its typed access comes from CommonIncludeTitleBinding.bind in
      // the next statement.
      View xiHead = ViewBindings.findChildViewById(rootView, id);
      if (xiHead == null) {
        break missingId;
      }
      CommonIncludeTitleBinding binding_xiHead = CommonIncludeTitleBinding.bind(xiHead);

      // Argument order must match the constructor; rootView appears twice, as the root and as
      // rvRoot.
      return new AmeetingActivityLiveForNestWebBinding((RelativeLayout) rootView, ameetingLiveView,
          appbar, bannerView, clLiveContent, controlBarView, flContent, interactionView,
          ivBannerClose, ivLiveReSee, ivLiveStatusIcon, llLiveContent, llLiveStatus, rlBannerView,
          rvRoot, tabType, tvLiveAlert, tvWatchNumber, vLine3, videoView, vpContent, binding_xiHead);
    }
    // Only reached after a break; resolves the id to a name such as package:id/vp_content for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown so a layout missing a required view fails at bind time instead of at the first use of
    // a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
