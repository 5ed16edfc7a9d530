/*
 * Binds the main live-meeting screen, a FrameLayout root carrying a large speaker video, a cover
 * image, a BarrageView, a RecyclerView, two indicator views and a title bar. Callers get a binding
 * either by inflating the layout through one of the inflate overloads or by passing an existing
 * root to bind, and both paths end in bind. bind resolves seven children one by one and constructs
 * the binding only when every one is present, so holders of a binding can use all fields without
 * null checks. flChatPage is not a separate child but the root itself.
 */
package com.galdalix.expert.ameeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.ameeting.R;
import com.galdalix.expert.ameeting.view.live.AMeetingImageIndicatorView;
import com.galdalix.expert.ameeting.view.live.AMeetingIndicatorView;
import com.galdalix.expert.ameeting.view.live.AMeetingSpeakerVideoView;
import com.galdalix.expert.ameeting.view.live.AMeetingTitleBarView;
import com.galdalix.expert.ameeting.view.widget.BarrageView;

public final class AmeetingLiveViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AMeetingSpeakerVideoView chatBigVideo;

  @NonNull
  public final FrameLayout flChatPage;

  @NonNull
  public final AMeetingImageIndicatorView imageIndicatorView;

  @NonNull
  public final AMeetingIndicatorView indicatorView;

  @NonNull
  public final ImageView ivMeetingCoverImg;

  @NonNull
  public final BarrageView mvBarrage;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final AMeetingTitleBarView titleBarView;

  private AmeetingLiveViewBinding(@NonNull FrameLayout rootView,
      @NonNull AMeetingSpeakerVideoView chatBigVideo, @NonNull FrameLayout flChatPage,
      @NonNull AMeetingImageIndicatorView imageIndicatorView,
      @NonNull AMeetingIndicatorView indicatorView, @NonNull ImageView ivMeetingCoverImg,
      @NonNull BarrageView mvBarrage, @NonNull RecyclerView rv,
      @NonNull AMeetingTitleBarView titleBarView) {
    this.rootView = rootView;
    this.chatBigVideo = chatBigVideo;
    this.flChatPage = flChatPage;
    this.imageIndicatorView = imageIndicatorView;
    this.indicatorView = indicatorView;
    this.ivMeetingCoverImg = ivMeetingCoverImg;
    this.mvBarrage = mvBarrage;
    this.rv = rv;
    this.titleBarView = titleBarView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AmeetingLiveViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AmeetingLiveViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ameeting_live_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmeetingLiveViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id and leaves the block on null, so the code after the block
    // runs only on failure and reports the first missing child. For example, with chat_big_video
    // and image_indicator_view present but indicator_view missing, the message names
    // indicator_view and later children are never searched.
    missingId: {
      id = R.id.chat_big_video;
      AMeetingSpeakerVideoView chatBigVideo = ViewBindings.findChildViewById(rootView, id);
      if (chatBigVideo == null) {
        break missingId;
      }

      // The root doubles as flChatPage. It is cast rather than searched because findChildViewById
      // looks only beneath the root and never matches the root's own ID.
      FrameLayout flChatPage = (FrameLayout) rootView;

      id = R.id.image_indicator_view;
      AMeetingImageIndicatorView imageIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (imageIndicatorView == null) {
        break missingId;
      }

      id = R.id.indicator_view;
      AMeetingIndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.iv_meeting_cover_img;
      ImageView ivMeetingCoverImg = ViewBindings.findChildViewById(rootView, id);
      if (ivMeetingCoverImg == null) {
        break missingId;
      }

      id = R.id.mv_barrage;
      BarrageView mvBarrage = ViewBindings.findChildViewById(rootView, id);
      if (mvBarrage == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.title_bar_view;
      AMeetingTitleBarView titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout again for the rootView field, so getRoot() and flChatPage
      // return the same object.
      return new AmeetingLiveViewBinding((FrameLayout) rootView, chatBigVideo, flChatPage,
          imageIndicatorView, indicatorView, ivMeetingCoverImg, mvBarrage, rv, titleBarView);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
