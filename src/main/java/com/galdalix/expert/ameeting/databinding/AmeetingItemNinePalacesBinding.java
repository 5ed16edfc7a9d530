/*
 * Binds the nine-grid video item, whose RelativeLayout root contains an ImageView and a name
 * TextView. inflate builds the layout and forwards to bind, which resolves the children in order,
 * reuses the root itself for the rlItemNineVideo field, and throws if either child cannot be
 * found. The same RelativeLayout object is therefore reachable both through getRoot() and as
 * rlItemNineVideo.
 */
package com.galdalix.expert.ameeting.databinding;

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

import com.galdalix.expert.ameeting.R;

public final class AmeetingItemNinePalacesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNineVideo;

  @NonNull
  public final RelativeLayout rlItemNineVideo;

  @NonNull
  public final TextView tvNineName;

  private AmeetingItemNinePalacesBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivNineVideo, @NonNull RelativeLayout rlItemNineVideo,
      @NonNull TextView tvNineName) {
    this.rootView = rootView;
    this.ivNineVideo = ivNineVideo;
    this.rlItemNineVideo = rlItemNineVideo;
    this.tvNineName = tvNineName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AmeetingItemNinePalacesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AmeetingItemNinePalacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ameeting_item_nine_palaces, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmeetingItemNinePalacesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_nine_video;
      ImageView ivNineVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivNineVideo == null) {
        break missingId;
      }

      // The root is taken by cast rather than looked up, because findChildViewById searches only
      // beneath the root and never matches the root's own ID. A root that is not a RelativeLayout
      // raises ClassCastException here, before tv_nine_name is checked.
      RelativeLayout rlItemNineVideo = (RelativeLayout) rootView;

      id = R.id.tv_nine_name;
      TextView tvNineName = ViewBindings.findChildViewById(rootView, id);
      if (tvNineName == null) {
        break missingId;
      }

      return new AmeetingItemNinePalacesBinding((RelativeLayout) rootView, ivNineVideo,
          rlItemNineVideo, tvNineName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
