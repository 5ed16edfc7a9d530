/*
 * Binds the views of a layout that pairs a rounded image, a nested bottom row and a news title,
 * and gives typed access to each. The two inflate methods build the view tree and pass its root to
 * bind. bind looks up every required child by id and wraps the bottom row in its own binding. It
 * then either returns a filled binding or throws, naming the first id it could not find.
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

public final class HomeDzjItemBigNewsViewHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundAngleRatioImageView bigNewsView;

  @NonNull
  public final HomeDzjItemBottomHomeBinding bottomLayout;

  @NonNull
  public final TextView tvNewsTitle;

  private HomeDzjItemBigNewsViewHomeBinding(@NonNull LinearLayout rootView,
      @NonNull RoundAngleRatioImageView bigNewsView, @NonNull HomeDzjItemBottomHomeBinding bottomLayout,
      @NonNull TextView tvNewsTitle) {
    this.rootView = rootView;
    this.bigNewsView = bigNewsView;
    this.bottomLayout = bottomLayout;
    this.tvNewsTitle = tvNewsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDzjItemBigNewsViewHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params apply and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDzjItemBigNewsViewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and passes parent only so its layout params apply. Attaching is
    // done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.home_dzj_item_big_news_view_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDzjItemBigNewsViewHomeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id.
    int id;
    missingId: {
      RoundAngleRatioImageView bigNewsView = ViewBindings.findChildViewById(rootView, R.id.big_news_view);
      if (bigNewsView == null) {
        id = R.id.big_news_view;
        break missingId;
      }
      View bottomLayout = ViewBindings.findChildViewById(rootView, R.id.bottom_layout);
      if (bottomLayout == null) {
        id = R.id.bottom_layout;
        break missingId;
      }
      // The nested binding is built before tv_news_title is checked, so it is created even when
      // the title lookup then fails.
      HomeDzjItemBottomHomeBinding binding_bottomLayout = HomeDzjItemBottomHomeBinding.bind(bottomLayout);
      TextView tvNewsTitle = ViewBindings.findChildViewById(rootView, R.id.tv_news_title);
      if (tvNewsTitle == null) {
        id = R.id.tv_news_title;
        break missingId;
      }
      return new HomeDzjItemBigNewsViewHomeBinding((LinearLayout) rootView, bigNewsView,
          binding_bottomLayout, tvNewsTitle);
    }
    // Turns the failing numeric id into its resource name, so the exception says which child is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
