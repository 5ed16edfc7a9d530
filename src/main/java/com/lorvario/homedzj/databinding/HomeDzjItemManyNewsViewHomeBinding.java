/*
 * Binds the home_dzj_item_many_news_view_home layout: a title TextView, three
 * RoundAngleRatioImageViews, a LinearLayout, and a bottom section held as a nested
 * HomeDzjItemBottomHomeBinding. bind first finds the bottom container and passes it to
 * HomeDzjItemBottomHomeBinding.bind, then resolves the remaining views. inflate only creates the
 * tree before calling bind.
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

import com.common.base.view.widget.RoundAngleRatioImageView;
import com.lorvario.homedzj.R;

public final class HomeDzjItemManyNewsViewHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a whole child binding rather than a View. Its getRoot is the bottom_layout view, and its
   * six fields are reached through this one.
   */
  @NonNull
  public final HomeDzjItemBottomHomeBinding bottomLayout;

  /**
   * The three image fields are declared and looked up in the order one, three, two, and the
   * constructor takes them in that same order.
   */
  @NonNull
  public final RoundAngleRatioImageView ivManyOne;

  @NonNull
  public final RoundAngleRatioImageView ivManyThree;

  @NonNull
  public final RoundAngleRatioImageView ivManyTwo;

  @NonNull
  public final LinearLayout llManyView;

  @NonNull
  public final TextView tvNewsTitle;

  private HomeDzjItemManyNewsViewHomeBinding(@NonNull LinearLayout rootView,
      @NonNull HomeDzjItemBottomHomeBinding bottomLayout,
      @NonNull RoundAngleRatioImageView ivManyOne,
      @NonNull RoundAngleRatioImageView ivManyThree,
      @NonNull RoundAngleRatioImageView ivManyTwo,
      @NonNull LinearLayout llManyView,
      @NonNull TextView tvNewsTitle) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.ivManyOne = ivManyOne;
    this.ivManyThree = ivManyThree;
    this.ivManyTwo = ivManyTwo;
    this.llManyView = llManyView;
    this.tvNewsTitle = tvNewsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDzjItemManyNewsViewHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDzjItemManyNewsViewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.home_dzj_item_many_news_view_home, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static HomeDzjItemManyNewsViewHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_layout;
      // Found as a plain View because its typed children are resolved by the nested bind call
      // below, not here.
      View bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      // The nested bind casts bottom_layout to LinearLayout and looks up its own six ids. If one
      // is absent, its NullPointerException leaves this method directly rather than going through
      // the missingId path, and the images are never searched for.
      HomeDzjItemBottomHomeBinding binding_bottomLayout = HomeDzjItemBottomHomeBinding.bind(bottomLayout);

      id = R.id.iv_many_one;
      RoundAngleRatioImageView ivManyOne = ViewBindings.findChildViewById(rootView, id);
      if (ivManyOne == null) {
        break missingId;
      }

      id = R.id.iv_many_three;
      RoundAngleRatioImageView ivManyThree = ViewBindings.findChildViewById(rootView, id);
      if (ivManyThree == null) {
        break missingId;
      }

      id = R.id.iv_many_two;
      RoundAngleRatioImageView ivManyTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivManyTwo == null) {
        break missingId;
      }

      id = R.id.ll_many_view;
      LinearLayout llManyView = ViewBindings.findChildViewById(rootView, id);
      if (llManyView == null) {
        break missingId;
      }

      id = R.id.tv_news_title;
      TextView tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      // The image arguments go in as ivManyOne, ivManyThree, ivManyTwo. Because all three share a
      // type, swapping them would still compile.
      return new HomeDzjItemManyNewsViewHomeBinding((LinearLayout) rootView, binding_bottomLayout, ivManyOne, ivManyThree, ivManyTwo, llManyView, tvNewsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
