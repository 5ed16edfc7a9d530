/*
 * Wraps the layout case_item_tag_my_channel_tip, a RelativeLayout holding two TextViews, so
 * callers reach those views through typed fields instead of repeated lookups. Callers either call
 * inflate, which hands the new root to bind, or call bind on a view they already have. bind
 * resolves each child by id once and stores it next to the root.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.cases.R;

/**
 * 我的频道提示
 */
public final class CaseItemTagMyChannelTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvEditTag;

  @NonNull
  public final TextView tvMyChannelTip;

  private CaseItemTagMyChannelTipBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvEditTag, @NonNull TextView tvMyChannelTip) {
    this.rootView = rootView;
    this.tvEditTag = tvEditTag;
    this.tvMyChannelTip = tvMyChannelTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseItemTagMyChannelTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseItemTagMyChannelTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false, so parent only supplies layout params;
    // attaching is done by addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.case_item_tag_my_channel_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseItemTagMyChannelTipBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so when a break leaves this block, id names the first
    // view not found; a missing tv_my_channel_tip yields an exception naming that id.
    missingId: {
      id = R.id.tv_edit_tag;
      TextView tvEditTag = ViewBindings.findChildViewById(rootView, id);
      if (tvEditTag == null) {
        break missingId;
      }

      id = R.id.tv_my_channel_tip;
      TextView tvMyChannelTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMyChannelTip == null) {
        break missingId;
      }

      return new CaseItemTagMyChannelTipBinding((RelativeLayout) rootView, tvEditTag,
          tvMyChannelTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
