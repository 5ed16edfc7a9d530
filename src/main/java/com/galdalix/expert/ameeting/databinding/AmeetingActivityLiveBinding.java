/*
 * Holds typed references to the views of the live meeting screen layout, so callers need no
 * findViewById. Either inflate overload creates the layout and passes its root to bind. bind looks
 * up each required child by id and only then calls the private constructor, so every public field
 * is set once it returns. The first id not found aborts the lookup and raises a
 * NullPointerException naming that resource. The root itself doubles as rvRoot, and the title
 * header is exposed through its own CommonIncludeTitleBinding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.databinding.CommonIncludeTitleBinding;
import com.common.base.view.widget.DraggableButton;
import com.common.base.view.widget.IntegralActivitiesView;
import com.lorvario.vodplayerview.dzjplayer.DzjVideoView;
import com.galdalix.expert.ameeting.R;
import com.galdalix.expert.ameeting.view.live.AMeetingInteractionView;
import com.galdalix.expert.ameeting.view.live.AMeetingLiveControlBarView;
import com.galdalix.expert.ameeting.view.live.AMeetingLiveView;

public final class AmeetingActivityLiveBinding implements ViewBinding {
  /**
   * The layout's root; getRoot returns it, and rvRoot refers to the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AMeetingLiveView ameetingLiveView;

  @NonNull
  public final AMeetingLiveControlBarView controlBarView;

  @NonNull
  public final DraggableButton draggableButton;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final IntegralActivitiesView integralActivitiesView;

  @NonNull
  public final AMeetingInteractionView interactionView;

  @NonNull
  public final ImageView ivLiveReSee;

  @NonNull
  public final ImageView ivLiveStatusIcon;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llLiveContent;

  @NonNull
  public final LinearLayout llLiveStatus;

  @NonNull
  public final RelativeLayout rvRoot;

  @NonNull
  public final TextView tvLiveAlert;

  @NonNull
  public final TextView tvWatchNumber;

  @NonNull
  public final DzjVideoView videoView;

  /**
   * Binding built from the view with id xi_head, so the header's children are reached through this
   * field.
   */
  @NonNull
  public final CommonIncludeTitleBinding xiHead;

  /**
   * Only called by bind after every lookup has succeeded, so no field can hold null.
   */
  private AmeetingActivityLiveBinding(@NonNull RelativeLayout rootView,
      @NonNull AMeetingLiveView ameetingLiveView, @NonNull AMeetingLiveControlBarView controlBarView,
      @NonNull DraggableButton draggableButton, @NonNull FrameLayout flContent,
      @NonNull FrameLayout frameLayout, @NonNull IntegralActivitiesView integralActivitiesView,
      @NonNull AMeetingInteractionView interactionView, @NonNull ImageView ivLiveReSee,
      @NonNull ImageView ivLiveStatusIcon, @NonNull View line, @NonNull LinearLayout llLiveContent,
      @NonNull LinearLayout llLiveStatus, @NonNull RelativeLayout rvRoot,
      @NonNull TextView tvLiveAlert, @NonNull TextView tvWatchNumber,
      @NonNull DzjVideoView videoView, @NonNull CommonIncludeTitleBinding xiHead) {
    this.rootView = rootView;
    this.ameetingLiveView = ameetingLiveView;
    this.controlBarView = controlBarView;
    this.draggableButton = draggableButton;
    this.flContent = flContent;
    this.frameLayout = frameLayout;
    this.integralActivitiesView = integralActivitiesView;
    this.interactionView = interactionView;
    this.ivLiveReSee = ivLiveReSee;
    this.ivLiveStatusIcon = ivLiveStatusIcon;
    this.line = line;
    this.llLiveContent = llLiveContent;
    this.llLiveStatus = llLiveStatus;
    this.rvRoot = rvRoot;
    this.tvLiveAlert = tvLiveAlert;
    this.tvWatchNumber = tvWatchNumber;
    this.videoView = videoView;
    this.xiHead = xiHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AmeetingActivityLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller must place getRoot in a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AmeetingActivityLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching, because inflate would otherwise return
    // the parent instead of the layout root. A non-null parent still supplies layout params, and
    // the root is added by hand next.
    View root = inflater.inflate(R.layout.ameeting_activity_live, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmeetingActivityLiveBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the id that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the error code after it; falling
    // through to the return means all views were found.
    missingId: {
      id = R.id.ameeting_live_view;
      // Looks the id up among the views under rootView and returns null when none matches.
      AMeetingLiveView ameetingLiveView = ViewBindings.findChildViewById(rootView, id);
      if (ameetingLiveView == null) {
        break missingId;
      }

      id = R.id.control_bar_view;
      AMeetingLiveControlBarView controlBarView = ViewBindings.findChildViewById(rootView, id);
      if (controlBarView == null) {
        break missingId;
      }

      id = R.id.draggableButton;
      DraggableButton draggableButton = ViewBindings.findChildViewById(rootView, id);
      if (draggableButton == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.integralActivitiesView;
      IntegralActivitiesView integralActivitiesView = ViewBindings.findChildViewById(rootView, id);
      if (integralActivitiesView == null) {
        break missingId;
      }

      id = R.id.interaction_view;
      AMeetingInteractionView interactionView = ViewBindings.findChildViewById(rootView, id);
      if (interactionView == null) {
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

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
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

      // The root is used directly rather than looked up by id; a root that is not a RelativeLayout
      // fails this cast with a ClassCastException.
      RelativeLayout rvRoot = (RelativeLayout) rootView;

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

      id = R.id.video_view;
      DzjVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.xi_head;
      // Kept as a plain View because it is handed to CommonIncludeTitleBinding.bind next, which
      // gives typed access to its children.
      View xiHead = ViewBindings.findChildViewById(rootView, id);
      if (xiHead == null) {
        break missingId;
      }
      CommonIncludeTitleBinding binding_xiHead = CommonIncludeTitleBinding.bind(xiHead);

      // Arguments follow the constructor's parameter order; the same root is passed both as
      // rootView and as rvRoot.
      return new AmeetingActivityLiveBinding((RelativeLayout) rootView, ameetingLiveView,
          controlBarView, draggableButton, flContent, frameLayout, integralActivitiesView,
          interactionView, ivLiveReSee, ivLiveStatusIcon, line, llLiveContent, llLiveStatus,
          rvRoot, tvLiveAlert, tvWatchNumber, videoView, binding_xiHead);
    }
    // Turns the numeric id into its full resource name; for example, a missing tv_watch_number is
    // reported as package:id/tv_watch_number.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time rather than leaving a null field to fail later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
