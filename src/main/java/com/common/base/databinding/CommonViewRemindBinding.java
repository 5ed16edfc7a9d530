/*
 * Binds the common_view_remind layout by holding direct references to its RelativeLayout root, one
 * image view, an inner icon container and two text views. Both inflate overloads inflate the
 * layout and pass the result to bind. bind looks up each child by id in a fixed order and builds
 * the binding only if every child is found. Otherwise it throws a NullPointerException naming the
 * first id it failed to find. Callers use the public fields for the children and getRoot for the
 * root.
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

public final class CommonViewRemindBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final RelativeLayout rlIcon;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvUnreadCount;

  private CommonViewRemindBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImage,
      @NonNull RelativeLayout rlIcon, @NonNull TextView tvDesc, @NonNull TextView tvUnreadCount) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.rlIcon = rlIcon;
    this.tvDesc = tvDesc;
    this.tvUnreadCount = tvUnreadCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonViewRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonViewRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so it only supplies layout parameters;
    // attaching is done separately below, and a null parent is then inflated without
    // parent-derived parameters.
    View root = inflater.inflate(R.layout.common_view_remind, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonViewRemindBinding bind(@NonNull View rootView) {
    int id;
    // Each break jumps past the return to the error path, with id still holding the id whose
    // lookup came back null.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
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

      id = R.id.tv_unread_count;
      TextView tvUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadCount == null) {
        break missingId;
      }

      // The cast requires the given view to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new CommonViewRemindBinding((RelativeLayout) rootView, ivImage, rlIcon, tvDesc,
          tvUnreadCount);
    }
    // The integer id is turned into its full resource name so the exception message shows a
    // readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
