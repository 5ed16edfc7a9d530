/*
 * Binds the common_view_work_icon layout by holding direct references to its RelativeLayout root,
 * three image views, an inner icon container and two text views. Both inflate overloads inflate
 * the layout and hand the result to bind. bind checks each child by id in a fixed order and builds
 * the binding only when all six are present. The public fields give callers direct access to each
 * child, and getRoot returns the root.
 */
package com.common.base.databinding;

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

import com.common.base.R;

public final class CommonViewWorkIconBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivNotice;

  @NonNull
  public final ImageView ivPoint;

  @NonNull
  public final RelativeLayout rlIcon;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvMessageDot;

  private CommonViewWorkIconBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImage,
      @NonNull ImageView ivNotice, @NonNull ImageView ivPoint, @NonNull RelativeLayout rlIcon,
      @NonNull TextView tvDesc, @NonNull TextView tvMessageDot) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivNotice = ivNotice;
    this.ivPoint = ivPoint;
    this.rlIcon = rlIcon;
    this.tvDesc = tvDesc;
    this.tvMessageDot = tvMessageDot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonViewWorkIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonViewWorkIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here so the parent only provides layout parameters;
    // attaching happens explicitly below.
    View root = inflater.inflate(R.layout.common_view_work_icon, parent, false);
    // When attachToParent is true the parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonViewWorkIconBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order iv_image, iv_notice, iv_point, rl_icon, tv_desc,
    // tv_message_dot, and the first null one stops the search. For example, if both iv_notice and
    // tv_desc are absent, only iv_notice is reported.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_notice;
      ImageView ivNotice = ViewBindings.findChildViewById(rootView, id);
      if (ivNotice == null) {
        break missingId;
      }

      id = R.id.iv_point;
      ImageView ivPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint == null) {
        break missingId;
      }

      id = R.id.rl_icon;
      RelativeLayout rlIcon = ViewBindings.findChildViewById(rootView, id);
      if (rlIcon == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_message_dot;
      TextView tvMessageDot = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageDot == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a view of any other type fails with
      // ClassCastException.
      return new CommonViewWorkIconBinding((RelativeLayout) rootView, ivImage, ivNotice, ivPoint,
          rlIcon, tvDesc, tvMessageDot);
    }
    // id holds the failed lookup's id, and getResourceName converts it into a readable name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
