/*
 * Binds the title, description and three HomeVideoView players of home_content_video_live_view,
 * whose root is a LinearLayout. inflate builds the layout and hands it to bind, which resolves the
 * five children in order and either returns a binding with all of them set or throws with the
 * first missing id.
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
import com.lorvario.homedzj.view.customerviews.home.HomeVideoView;

public final class HomeContentVideoLiveViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final HomeVideoView videoBig;

  @NonNull
  public final HomeVideoView videoLeft;

  @NonNull
  public final HomeVideoView videoRight;

  private HomeContentVideoLiveViewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDesc,
      @NonNull TextView tvTitle, @NonNull HomeVideoView videoBig, @NonNull HomeVideoView videoLeft,
      @NonNull HomeVideoView videoRight) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.videoBig = videoBig;
    this.videoLeft = videoLeft;
    this.videoRight = videoRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeContentVideoLiveViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root not attached to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeContentVideoLiveViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so inflation itself never attaches; a null parent with
    // attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.home_content_video_live_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeContentVideoLiveViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run tvDesc, tvTitle, videoBig, videoLeft, videoRight; the first null leaves the
    // block with id naming that view.
    missingId: {
      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.video_big;
      HomeVideoView videoBig = ViewBindings.findChildViewById(rootView, id);
      if (videoBig == null) {
        break missingId;
      }

      id = R.id.video_left;
      HomeVideoView videoLeft = ViewBindings.findChildViewById(rootView, id);
      if (videoLeft == null) {
        break missingId;
      }

      id = R.id.video_right;
      HomeVideoView videoRight = ViewBindings.findChildViewById(rootView, id);
      if (videoRight == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new HomeContentVideoLiveViewBinding((LinearLayout) rootView, tvDesc, tvTitle, videoBig,
          videoLeft, videoRight);
    }
    // Resolves the failing id to its resource name so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
