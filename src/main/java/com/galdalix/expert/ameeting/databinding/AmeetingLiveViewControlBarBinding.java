/*
 * Binds the live-meeting control bar, a RelativeLayout root holding seven ImageViews, six
 * LinearLayouts and four TextViews, each exposed as a final field. The inflate overloads build the
 * layout and pass the root to bind. bind resolves these seventeen children in a fixed order and
 * builds the binding only after all are found, so every public field is non-null. rlControlBarView
 * is the root itself, not a child.
 */
package com.galdalix.expert.ameeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.ameeting.R;

public final class AmeetingLiveViewControlBarBinding implements ViewBinding {
  /**
   * Returned by getRoot(). It is the same object as rlControlBarView.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAmeetingClap;

  @NonNull
  public final ImageView ivAmeetingSendFlowers;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivScreenModel;

  @NonNull
  public final ImageView ivShareScreen;

  @NonNull
  public final ImageView ivSwitchVideo;

  @NonNull
  public final ImageView ivSwitchVoice;

  @NonNull
  public final LinearLayout llAliveSetting;

  @NonNull
  public final LinearLayout llAmeetingClap;

  @NonNull
  public final LinearLayout llAmeetingSendFlowers;

  @NonNull
  public final LinearLayout llJoinChannel;

  @NonNull
  public final LinearLayout llSpeaker;

  @NonNull
  public final LinearLayout llWatcher;

  @NonNull
  public final RelativeLayout rlControlBarView;

  @NonNull
  public final TextView tvAmeetingClap;

  @NonNull
  public final TextView tvAmeetingSendFlowers;

  @NonNull
  public final TextView tvPlateInvite;

  @NonNull
  public final TextView tvStartEndLiving;

  /**
   * Private, so the only way to obtain an instance is through bind, which has already verified
   * every argument.
   */
  private AmeetingLiveViewControlBarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAmeetingClap, @NonNull ImageView ivAmeetingSendFlowers,
      @NonNull ImageView ivMore, @NonNull ImageView ivScreenModel,
      @NonNull ImageView ivShareScreen, @NonNull ImageView ivSwitchVideo,
      @NonNull ImageView ivSwitchVoice, @NonNull LinearLayout llAliveSetting,
      @NonNull LinearLayout llAmeetingClap, @NonNull LinearLayout llAmeetingSendFlowers,
      @NonNull LinearLayout llJoinChannel, @NonNull LinearLayout llSpeaker,
      @NonNull LinearLayout llWatcher, @NonNull RelativeLayout rlControlBarView,
      @NonNull TextView tvAmeetingClap, @NonNull TextView tvAmeetingSendFlowers,
      @NonNull TextView tvPlateInvite, @NonNull TextView tvStartEndLiving) {
    this.rootView = rootView;
    this.ivAmeetingClap = ivAmeetingClap;
    this.ivAmeetingSendFlowers = ivAmeetingSendFlowers;
    this.ivMore = ivMore;
    this.ivScreenModel = ivScreenModel;
    this.ivShareScreen = ivShareScreen;
    this.ivSwitchVideo = ivSwitchVideo;
    this.ivSwitchVoice = ivSwitchVoice;
    this.llAliveSetting = llAliveSetting;
    this.llAmeetingClap = llAmeetingClap;
    this.llAmeetingSendFlowers = llAmeetingSendFlowers;
    this.llJoinChannel = llJoinChannel;
    this.llSpeaker = llSpeaker;
    this.llWatcher = llWatcher;
    this.rlControlBarView = rlControlBarView;
    this.tvAmeetingClap = tvAmeetingClap;
    this.tvAmeetingSendFlowers = tvAmeetingSendFlowers;
    this.tvPlateInvite = tvPlateInvite;
    this.tvStartEndLiving = tvStartEndLiving;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AmeetingLiveViewControlBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the caller to add the root to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because addView is called on it directly. When
   * attachToParent is false, the parent only shapes layout params and may be null.
   */
  @NonNull
  public static AmeetingLiveViewControlBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ameeting_live_view_control_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmeetingLiveViewControlBarBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress. When a null result breaks out of the
    // block, id identifies the missing child, so the exception after the block can name it.
    int id;
    missingId: {
      // Lookups run in the same order as the fields, and the first missing child ends the search.
      // If several are absent, only the earliest is reported; for example, iv_more is named when
      // both iv_more and ll_speaker are gone.
      id = R.id.iv_ameeting_clap;
      ImageView ivAmeetingClap = ViewBindings.findChildViewById(rootView, id);
      if (ivAmeetingClap == null) {
        break missingId;
      }

      id = R.id.iv_ameeting_send_flowers;
      ImageView ivAmeetingSendFlowers = ViewBindings.findChildViewById(rootView, id);
      if (ivAmeetingSendFlowers == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_screen_model;
      ImageView ivScreenModel = ViewBindings.findChildViewById(rootView, id);
      if (ivScreenModel == null) {
        break missingId;
      }

      id = R.id.iv_share_screen;
      ImageView ivShareScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivShareScreen == null) {
        break missingId;
      }

      id = R.id.iv_switch_video;
      ImageView ivSwitchVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchVideo == null) {
        break missingId;
      }

      id = R.id.iv_switch_voice;
      ImageView ivSwitchVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchVoice == null) {
        break missingId;
      }

      id = R.id.ll_alive_setting;
      LinearLayout llAliveSetting = ViewBindings.findChildViewById(rootView, id);
      if (llAliveSetting == null) {
        break missingId;
      }

      id = R.id.ll_ameeting_clap;
      LinearLayout llAmeetingClap = ViewBindings.findChildViewById(rootView, id);
      if (llAmeetingClap == null) {
        break missingId;
      }

      id = R.id.ll_ameeting_send_flowers;
      LinearLayout llAmeetingSendFlowers = ViewBindings.findChildViewById(rootView, id);
      if (llAmeetingSendFlowers == null) {
        break missingId;
      }

      id = R.id.ll_join_channel;
      LinearLayout llJoinChannel = ViewBindings.findChildViewById(rootView, id);
      if (llJoinChannel == null) {
        break missingId;
      }

      id = R.id.ll_speaker;
      LinearLayout llSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (llSpeaker == null) {
        break missingId;
      }

      id = R.id.ll_watcher;
      LinearLayout llWatcher = ViewBindings.findChildViewById(rootView, id);
      if (llWatcher == null) {
        break missingId;
      }

      // The root fills rlControlBarView by cast, since findChildViewById only searches beneath the
      // root. It is also the object returned by getRoot(). A ViewGroup root of another type throws
      // ClassCastException here, after the first thirteen lookups have succeeded.
      RelativeLayout rlControlBarView = (RelativeLayout) rootView;

      id = R.id.tv_ameeting_clap;
      TextView tvAmeetingClap = ViewBindings.findChildViewById(rootView, id);
      if (tvAmeetingClap == null) {
        break missingId;
      }

      id = R.id.tv_ameeting_send_flowers;
      TextView tvAmeetingSendFlowers = ViewBindings.findChildViewById(rootView, id);
      if (tvAmeetingSendFlowers == null) {
        break missingId;
      }

      id = R.id.tv_plate_invite;
      TextView tvPlateInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvPlateInvite == null) {
        break missingId;
      }

      id = R.id.tv_start_end_living;
      TextView tvStartEndLiving = ViewBindings.findChildViewById(rootView, id);
      if (tvStartEndLiving == null) {
        break missingId;
      }

      // Construction happens only here, after all seventeen lookups succeed. The argument order
      // must match the constructor's parameter list exactly, because neighbouring parameters often
      // share a type and a swap would still compile.
      return new AmeetingLiveViewControlBarBinding((RelativeLayout) rootView, ivAmeetingClap,
          ivAmeetingSendFlowers, ivMore, ivScreenModel, ivShareScreen, ivSwitchVideo, ivSwitchVoice,
          llAliveSetting, llAmeetingClap, llAmeetingSendFlowers, llJoinChannel, llSpeaker,
          llWatcher, rlControlBarView, tvAmeetingClap, tvAmeetingSendFlowers, tvPlateInvite,
          tvStartEndLiving);
    }
    // Runs only after a break. The NullPointerException carries the resource name rather than
    // coming from a null dereference, so callers see which ID the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
