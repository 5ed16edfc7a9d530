/*
 * Binds the live-setting item layout, a LinearLayout root holding one ImageView and one TextView
 * exposed as final fields. The one-argument inflate delegates with no parent and no attachment.
 * The three-argument form inflates, optionally adds the root to the parent, then calls bind. bind
 * looks the children up in order and returns a binding only once both are found.
 */
package com.galdalix.expert.ameeting.databinding;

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

import com.galdalix.expert.ameeting.R;

public final class AmeetingItemLiveSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemSettingCheck;

  @NonNull
  public final TextView tvItemSettingName;

  private AmeetingItemLiveSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItemSettingCheck, @NonNull TextView tvItemSettingName) {
    this.rootView = rootView;
    this.ivItemSettingCheck = ivItemSettingCheck;
    this.tvItemSettingName = tvItemSettingName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AmeetingItemLiveSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AmeetingItemLiveSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ameeting_item_live_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmeetingItemLiveSettingBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when a lookup returns null and the block is exited it still
    // holds that child's ID for the error message. For example, with the image present but the
    // text absent, it ends as tv_item_setting_name.
    int id;
    missingId: {
      id = R.id.iv_item_setting_check;
      ImageView ivItemSettingCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivItemSettingCheck == null) {
        break missingId;
      }

      id = R.id.tv_item_setting_name;
      TextView tvItemSettingName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSettingName == null) {
        break missingId;
      }

      return new AmeetingItemLiveSettingBinding((LinearLayout) rootView, ivItemSettingCheck,
          tvItemSettingName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
