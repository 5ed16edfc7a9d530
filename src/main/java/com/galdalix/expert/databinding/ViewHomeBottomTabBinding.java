/*
 * Binds the view_home_bottom_tab layout: a RelativeLayout root with two icon containers, two
 * icons, a title and a number label. inflate creates the layout and calls bind, which checks all
 * six ids in a fixed order. Only when every lookup succeeds is the private constructor called, so
 * each public field of a returned binding is non-null.
 */
package com.galdalix.expert.databinding;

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

import com.galdalix.expert.R;

public final class ViewHomeBottomTabBinding implements ViewBinding {
  /**
   * Root of the tab, cast to RelativeLayout in bind after all children are found.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCircleIcon;

  @NonNull
  public final ImageView ivIcon;

  /**
   * A TextView under id number; any digits shown in it are set by callers, not by this binding.
   */
  @NonNull
  public final TextView number;

  @NonNull
  public final RelativeLayout rlIcon;

  @NonNull
  public final RelativeLayout rlyCircleIcon;

  @NonNull
  public final TextView tvTitle;

  /**
   * Argument order matches the lookup order in bind. ivCircleIcon and ivIcon share a type, as do
   * rlIcon and rlyCircleIcon, so swapping either pair would still compile but bind the wrong
   * views.
   */
  private ViewHomeBottomTabBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCircleIcon, @NonNull ImageView ivIcon, @NonNull TextView number,
      @NonNull RelativeLayout rlIcon, @NonNull RelativeLayout rlyCircleIcon,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCircleIcon = ivCircleIcon;
    this.ivIcon = ivIcon;
    this.number = number;
    this.rlIcon = rlIcon;
    this.rlyCircleIcon = rlyCircleIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeBottomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeBottomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No attaching by the inflater, so the call yields the tab root and, given a parent, applies
    // its layout parameters.
    View root = inflater.inflate(R.layout.view_home_bottom_tab, parent, false);
    // With attachToParent true, parent has to be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeBottomTabBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so leaving the block early keeps the id of the view that was not
    // found.
    missingId: {
      id = R.id.iv_circle_icon;
      ImageView ivCircleIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCircleIcon == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.rl_icon;
      RelativeLayout rlIcon = ViewBindings.findChildViewById(rootView, id);
      if (rlIcon == null) {
        break missingId;
      }

      id = R.id.rly_circle_icon;
      RelativeLayout rlyCircleIcon = ViewBindings.findChildViewById(rootView, id);
      if (rlyCircleIcon == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast happens only here, after all six children were found.
      return new ViewHomeBottomTabBinding((RelativeLayout) rootView, ivCircleIcon, ivIcon, number,
          rlIcon, rlyCircleIcon, tvTitle);
    }
    // Reports the first missing id in the order iv_circle_icon, ivIcon, number, rl_icon,
    // rly_circle_icon, tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
