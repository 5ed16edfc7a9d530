/*
 * Wraps the inflated home video thumbnail layout, a RelativeLayout root, exposing its status icon,
 * rounded ratio image and duration text as typed fields. The inflate overloads inflate the layout
 * and send the root to bind. bind resolves the three children in order and either builds the
 * binding or throws with the resource name of the first child missing.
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

public final class HomeDzjViewVideoHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivVideoStatus;

  @NonNull
  public final RoundAngleRatioImageView raiVideo;

  @NonNull
  public final TextView tvVideoDuration;

  /**
   * Private so every instance comes from bind with all three children already found.
   */
  private HomeDzjViewVideoHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivVideoStatus, @NonNull RoundAngleRatioImageView raiVideo,
      @NonNull TextView tvVideoDuration) {
    this.rootView = rootView;
    this.ivVideoStatus = ivVideoStatus;
    this.raiVideo = raiVideo;
    this.tvVideoDuration = tvVideoDuration;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDzjViewVideoHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDzjViewVideoHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and attached afterwards only on request. attachToParent true
    // with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.home_dzj_view_video_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDzjViewVideoHomeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // iv_video_status is checked first, then rai_video, then tv_video_duration. For example,
      // with rai_video and tv_video_duration both missing, the message names rai_video.
      id = R.id.iv_video_status;
      ImageView ivVideoStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoStatus == null) {
        break missingId;
      }

      id = R.id.rai_video;
      RoundAngleRatioImageView raiVideo = ViewBindings.findChildViewById(rootView, id);
      if (raiVideo == null) {
        break missingId;
      }

      id = R.id.tv_video_duration;
      TextView tvVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDuration == null) {
        break missingId;
      }

      // Unlike the item bindings, no field aliases the root. The RelativeLayout cast happens only
      // here, so a root of another type throws ClassCastException only after all three lookups
      // succeed.
      return new HomeDzjViewVideoHomeBinding((RelativeLayout) rootView, ivVideoStatus, raiVideo,
          tvVideoDuration);
    }
    // Reached only via a break, so id is the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
