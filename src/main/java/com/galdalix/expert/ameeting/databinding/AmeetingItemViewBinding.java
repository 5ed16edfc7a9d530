/*
 * Binds a single-speaker item layout, a RelativeLayout root wrapping one AMeetingSpeakerVideoView.
 * inflate creates the view tree from the layout resource and forwards to bind, which finds the
 * video view. If the video view is absent, bind fails with the resource name of its ID; otherwise
 * it returns a binding holding the root and the video view.
 */
package com.galdalix.expert.ameeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.ameeting.R;
import com.galdalix.expert.ameeting.view.live.AMeetingSpeakerVideoView;

public final class AmeetingItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AMeetingSpeakerVideoView itemSpeakerVideo;

  private AmeetingItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AMeetingSpeakerVideoView itemSpeakerVideo) {
    this.rootView = rootView;
    this.itemSpeakerVideo = itemSpeakerVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AmeetingItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AmeetingItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The inflater only uses the parent to generate layout
    // params, and the optional addView below does the attaching, so inflate(inflater) yields a
    // detached root with no params taken from a parent.
    View root = inflater.inflate(R.layout.ameeting_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmeetingItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_speaker_video;
      AMeetingSpeakerVideoView itemSpeakerVideo = ViewBindings.findChildViewById(rootView, id);
      if (itemSpeakerVideo == null) {
        break missingId;
      }

      return new AmeetingItemViewBinding((RelativeLayout) rootView, itemSpeakerVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
