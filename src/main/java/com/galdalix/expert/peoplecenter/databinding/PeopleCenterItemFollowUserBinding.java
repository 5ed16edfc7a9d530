/*
 * Binds the people_center_item_follow_user layout, whose root is a ConstraintLayout with an avatar
 * image and two text views. inflate builds the tree and passes its root to bind. bind casts the
 * root, then looks up ivAvatar, tv_name and tv_red_num in turn. It builds the binding only when
 * all three are found; otherwise it throws naming the first missing id.
 */
package com.galdalix.expert.peoplecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.peoplecenter.R;

public final class PeopleCenterItemFollowUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root ConstraintLayout itself, cast in bind; clMineCard and getRoot() are the same object.
   */
  @NonNull
  public final ConstraintLayout clMineCard;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRedNum;

  private PeopleCenterItemFollowUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMineCard, @NonNull AppCompatImageView ivAvatar,
      @NonNull TextView tvName, @NonNull TextView tvRedNum) {
    this.rootView = rootView;
    this.clMineCard = clMineCard;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.tvRedNum = tvRedNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeopleCenterItemFollowUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created without container LayoutParams and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeopleCenterItemFollowUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this item's root; when attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.people_center_item_follow_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeopleCenterItemFollowUserBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // Done first, before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any missing child can be reported.
      ConstraintLayout clMineCard = (ConstraintLayout) rootView;

      id = R.id.ivAvatar;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_red_num;
      TextView tvRedNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRedNum == null) {
        break missingId;
      }

      return new PeopleCenterItemFollowUserBinding((ConstraintLayout) rootView, clMineCard, ivAvatar,
          tvName, tvRedNum);
    }
    // Reached only through a break; for example, with tv_name absent, id is R.id.tv_name and
    // tv_red_num was never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
