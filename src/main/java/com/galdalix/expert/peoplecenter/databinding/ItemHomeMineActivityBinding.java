/*
 * Gives typed, direct access to the views of the item_home_mine_activity layout, whose root is a
 * ConstraintLayout. inflate builds that tree and hands its root to bind, and bind can also be
 * called on a tree that is already inflated. bind looks up each required child by ID and builds
 * the binding only if all are present; otherwise it throws naming the first missing ID.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.view.widget.RoundAngleImageView;
import com.galdalix.expert.peoplecenter.R;

/**
 * Instances are created only in bind, because the constructor is private; each field refers to a
 * view inside the tree returned by getRoot.
 */
public final class ItemHomeMineActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundAngleImageView ivImg;

  @NonNull
  public final ImageView ivJoinsIcon;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final ImageView ivViewsIcon;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final TextView tvJoins;

  @NonNull
  public final TextView tvSignUp;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViews;

  /**
   * Only stores the views; bind has already checked that none of them is null.
   */
  private ItemHomeMineActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundAngleImageView ivImg, @NonNull ImageView ivJoinsIcon, @NonNull ImageView ivLabel,
      @NonNull ImageView ivViewsIcon, @NonNull LinearLayout llAll, @NonNull TextView tvJoins,
      @NonNull TextView tvSignUp, @NonNull TextView tvTitle, @NonNull TextView tvViews) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.ivJoinsIcon = ivJoinsIcon;
    this.ivLabel = ivLabel;
    this.ivViewsIcon = ivViewsIcon;
    this.llAll = llAll;
    this.tvJoins = tvJoins;
    this.tvSignUp = tvSignUp;
    this.tvTitle = tvTitle;
    this.tvViews = tvViews;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeMineActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no layout params from a
    // container; the caller must add it to a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeMineActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only to build layout params, because attachToRoot is false;
    // attaching happens in the next step, so bind always sees the layout's own root.
    View root = inflater.inflate(R.layout.item_home_mine_activity, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeMineActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break jumps past the return to the error path, and id still holds the ID whose lookup
    // failed.
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so if iv_img and tv_title are
      // both absent, only iv_img is named.
      id = R.id.iv_img;
      RoundAngleImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_joins_icon;
      ImageView ivJoinsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivJoinsIcon == null) {
        break missingId;
      }

      id = R.id.iv_label;
      ImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.iv_views_icon;
      ImageView ivViewsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivViewsIcon == null) {
        break missingId;
      }

      id = R.id.ll_all;
      LinearLayout llAll = ViewBindings.findChildViewById(rootView, id);
      if (llAll == null) {
        break missingId;
      }

      id = R.id.tv_joins;
      TextView tvJoins = ViewBindings.findChildViewById(rootView, id);
      if (tvJoins == null) {
        break missingId;
      }

      id = R.id.tv_sign_up;
      TextView tvSignUp = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUp == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_views;
      TextView tvViews = ViewBindings.findChildViewById(rootView, id);
      if (tvViews == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast throws ClassCastException if the
      // root passed in is not a ConstraintLayout.
      return new ItemHomeMineActivityBinding((ConstraintLayout) rootView, ivImg, ivJoinsIcon,
          ivLabel, ivViewsIcon, llAll, tvJoins, tvSignUp, tvTitle, tvViews);
    }
    // Converts the failing numeric ID into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
