/*
 * Binds the people_center_activity_avatar layout: a LinearLayout root with an ImageView and a
 * TextView found by id. Both inflate variants end in bind, which looks up the two ids in order and
 * throws if either is absent, so a constructed binding never holds a null view.
 */
package com.galdalix.expert.peoplecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.peoplecenter.R;

public final class PeopleCenterActivityAvatarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ratioIvAvatar;

  @NonNull
  public final TextView tvChangeAvatar;

  private PeopleCenterActivityAvatarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ratioIvAvatar,
      @NonNull TextView tvChangeAvatar) {
    this.rootView = rootView;
    this.ratioIvAvatar = ratioIvAvatar;
    this.tvChangeAvatar = tvChangeAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeopleCenterActivityAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeopleCenterActivityAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent set only the root's LayoutParams; addView below
    // attaches it, and parent must be non-null when attachToParent is true.
    View view = inflater.inflate(R.layout.people_center_activity_avatar, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static PeopleCenterActivityAvatarBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up; after a break it names the absent view, for example
    // R.id.tv_change_avatar if only the text view is missing.
    int id;
    missingId: {
      id = R.id.ratio_iv_avatar;
      ImageView ratioIvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ratioIvAvatar == null) {
        break missingId;
      }

      id = R.id.tv_change_avatar;
      TextView tvChangeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeAvatar == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new PeopleCenterActivityAvatarBinding((LinearLayout) rootView, ratioIvAvatar, tvChangeAvatar);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
