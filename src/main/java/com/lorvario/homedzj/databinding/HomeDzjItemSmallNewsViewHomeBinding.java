/*
 * Gives typed access to the views of home_dzj_item_small_news_view_home, including a nested
 * binding for its bottom_layout child. bind checks four children in order and throws on the first
 * absent one. The bottom_layout view is handed to HomeDzjItemBottomHomeBinding.bind as soon as it
 * is found, before the two image views and the title are looked up. Both inflate overloads end in
 * bind, and the root must be a LinearLayoutCompat for the final cast to succeed.
 */
package com.lorvario.homedzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.view.widget.RoundAngleRatioImageView;
import com.lorvario.homedzj.R;

public final class HomeDzjItemSmallNewsViewHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Holds a binding, not a view; the children under bottom_layout are reached through this
   * object's own fields.
   */
  @NonNull
  public final HomeDzjItemBottomHomeBinding bottomLayout;

  @NonNull
  public final RoundAngleRatioImageView smallLeftNewsView;

  @NonNull
  public final RoundAngleRatioImageView smallRightNewsView;

  @NonNull
  public final TextView tvNewsTitle;

  private HomeDzjItemSmallNewsViewHomeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull HomeDzjItemBottomHomeBinding bottomLayout,
      @NonNull RoundAngleRatioImageView smallLeftNewsView,
      @NonNull RoundAngleRatioImageView smallRightNewsView, @NonNull TextView tvNewsTitle) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.smallLeftNewsView = smallLeftNewsView;
    this.smallRightNewsView = smallRightNewsView;
    this.tvNewsTitle = tvNewsTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDzjItemSmallNewsViewHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDzjItemSmallNewsViewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.home_dzj_item_small_news_view_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDzjItemSmallNewsViewHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.bottom_layout;
      // Fetched as a plain View because only its presence is checked here; its own children are
      // resolved by the nested bind call.
      View bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      // Runs before the later lookups, so anything it throws comes ahead of a missing
      // small_left_news_view, small_right_news_view or tv_news_title.
      HomeDzjItemBottomHomeBinding binding_bottomLayout = HomeDzjItemBottomHomeBinding.bind(bottomLayout);

      id = R.id.small_left_news_view;
      RoundAngleRatioImageView smallLeftNewsView = ViewBindings.findChildViewById(rootView, id);
      if (smallLeftNewsView == null) {
        break missingId;
      }

      id = R.id.small_right_news_view;
      RoundAngleRatioImageView smallRightNewsView = ViewBindings.findChildViewById(rootView, id);
      if (smallRightNewsView == null) {
        break missingId;
      }

      id = R.id.tv_news_title;
      TextView tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      return new HomeDzjItemSmallNewsViewHomeBinding((LinearLayoutCompat) rootView,
          binding_bottomLayout, smallLeftNewsView, smallRightNewsView, tvNewsTitle);
    }
    // id still holds the last value assigned, e.g. R.id.tv_news_title when only the title is
    // missing, so the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
