/*
 * Binds the home_item_dataset_popularize_science layout. Its LinearLayout root holds nine
 * children: TextViews, ImageViews (a RatioImageView and an AppCompatImageView among them) and an
 * androidx.legacy Space. inflate creates the tree and calls bind. bind resolves the nine children
 * one by one in a fixed order and builds the binding only when every lookup succeeds. A single
 * missing id stops the whole bind with an exception naming that id, so all nine views have to
 * exist in the layout.
 */
package com.lorvario.homedzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.view.widget.RatioImageView;
import com.lorvario.homedzj.R;

public final class HomeItemDatasetPopularizeScienceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView introduction;

  @NonNull
  public final RatioImageView ivFlag;

  @NonNull
  public final ImageView ivPlayer;

  @NonNull
  public final AppCompatImageView ivToAll;

  /**
   * Space comes from androidx.legacy.widget rather than android.widget. The view in the layout has
   * to match this class, or the lookup assignment throws a ClassCastException.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView toAll;

  @NonNull
  public final ImageView topImg;

  @NonNull
  public final TextView value;

  private HomeItemDatasetPopularizeScienceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView introduction,
      @NonNull RatioImageView ivFlag,
      @NonNull ImageView ivPlayer,
      @NonNull AppCompatImageView ivToAll,
      @NonNull Space space,
      @NonNull TextView time,
      @NonNull TextView toAll,
      @NonNull ImageView topImg,
      @NonNull TextView value) {
    this.rootView = rootView;
    this.introduction = introduction;
    this.ivFlag = ivFlag;
    this.ivPlayer = ivPlayer;
    this.ivToAll = ivToAll;
    this.space = space;
    this.time = time;
    this.toAll = toAll;
    this.topImg = topImg;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemDatasetPopularizeScienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemDatasetPopularizeScienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.home_item_dataset_popularize_science, parent, false);
    if (attachToParent) {
      // A non-null parent is needed when attachToParent is true, because addView is called on it
      // without a check.
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static HomeItemDatasetPopularizeScienceBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order introduction, ivFlag, iv_player, ivToAll, space, time, toAll,
    // top_img, value. If several are missing, the one earliest in this order is the one reported.
    missingId: {
      id = R.id.introduction;
      TextView introduction = ViewBindings.findChildViewById(rootView, id);
      if (introduction == null) {
        break missingId;
      }

      id = R.id.ivFlag;
      // The id ivFlag must belong to a RatioImageView. A plain ImageView with this id would fail
      // the assignment with a ClassCastException, not with the missing-view exception.
      RatioImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.iv_player;
      ImageView ivPlayer = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayer == null) {
        break missingId;
      }

      id = R.id.ivToAll;
      // The ImageViews are typed differently. ivToAll must be an AppCompatImageView, while
      // iv_player and top_img accept any ImageView.
      AppCompatImageView ivToAll = ViewBindings.findChildViewById(rootView, id);
      if (ivToAll == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.toAll;
      TextView toAll = ViewBindings.findChildViewById(rootView, id);
      if (toAll == null) {
        break missingId;
      }

      id = R.id.top_img;
      ImageView topImg = ViewBindings.findChildViewById(rootView, id);
      if (topImg == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // All nine children are known to be non-null here. The arguments must stay in the same order
      // as the constructor parameters.
      return new HomeItemDatasetPopularizeScienceBinding((LinearLayout) rootView, introduction, ivFlag, ivPlayer, ivToAll, space, time, toAll, topImg, value);
    }
    // This line is reached only through a break, with id holding the first missing view's resource
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
