/*
 * Binds the bottom bar of a live recommendation item to typed view fields. inflate always inflates
 * unattached, adds the root to parent only when asked, then calls bind. bind looks up ten children
 * by id in a fixed order and hands them, with the root, to the private constructor. The root must
 * be a ConstraintLayout, and the first missing child stops the lookup with a NullPointerException
 * naming its resource.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvario.homedzj.R;

public final class HomeDzjItemRecommendBottomLiveLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivApprove;

  @NonNull
  public final ImageView ivChange;

  @NonNull
  public final LinearLayout llApprove;

  /**
   * Same object as rootView. bind takes it from the root cast rather than from an id lookup.
   */
  @NonNull
  public final ConstraintLayout llBottom;

  @NonNull
  public final LinearLayout llOperation;

  @NonNull
  public final LinearLayout llRefreshItem;

  @NonNull
  public final TextView tvApproveCount;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvPlayCount;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final View vLine;

  private HomeDzjItemRecommendBottomLiveLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivApprove, @NonNull ImageView ivChange, @NonNull LinearLayout llApprove,
      @NonNull ConstraintLayout llBottom, @NonNull LinearLayout llOperation,
      @NonNull LinearLayout llRefreshItem, @NonNull TextView tvApproveCount,
      @NonNull TextView tvDuration, @NonNull TextView tvPlayCount, @NonNull TextView tvRefresh,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.ivApprove = ivApprove;
    this.ivChange = ivChange;
    this.llApprove = llApprove;
    this.llBottom = llBottom;
    this.llOperation = llOperation;
    this.llRefreshItem = llRefreshItem;
    this.tvApproveCount = tvApproveCount;
    this.tvDuration = tvDuration;
    this.tvPlayCount = tvPlayCount;
    this.tvRefresh = tvRefresh;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDzjItemRecommendBottomLiveLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDzjItemRecommendBottomLiveLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters for the root without
    // adding it. The addView below then attaches it only on request, and needs a non-null parent.
    View root = inflater.inflate(R.layout.home_dzj_item_recommend_bottom_live_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDzjItemRecommendBottomLiveLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; id then names the view that was not found.
    int id;
    // The order of lookups sets which id is reported. With both ll_approve and tv_refresh absent,
    // the break happens at ll_approve and that name is thrown.
    missingId: {
      id = R.id.iv_approve;
      ImageView ivApprove = ViewBindings.findChildViewById(rootView, id);
      if (ivApprove == null) {
        break missingId;
      }

      id = R.id.iv_change;
      ImageView ivChange = ViewBindings.findChildViewById(rootView, id);
      if (ivChange == null) {
        break missingId;
      }

      id = R.id.ll_approve;
      LinearLayout llApprove = ViewBindings.findChildViewById(rootView, id);
      if (llApprove == null) {
        break missingId;
      }

      // No lookup happens here, because the root itself is the bottom container. A root that is
      // not a ConstraintLayout fails with a ClassCastException rather than the missing-view
      // exception.
      ConstraintLayout llBottom = (ConstraintLayout) rootView;

      id = R.id.ll_operation;
      LinearLayout llOperation = ViewBindings.findChildViewById(rootView, id);
      if (llOperation == null) {
        break missingId;
      }

      id = R.id.ll_refresh_item;
      LinearLayout llRefreshItem = ViewBindings.findChildViewById(rootView, id);
      if (llRefreshItem == null) {
        break missingId;
      }

      id = R.id.tv_approve_count;
      TextView tvApproveCount = ViewBindings.findChildViewById(rootView, id);
      if (tvApproveCount == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_play_count;
      TextView tvPlayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayCount == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new HomeDzjItemRecommendBottomLiveLayoutBinding((ConstraintLayout) rootView, ivApprove,
          ivChange, llApprove, llBottom, llOperation, llRefreshItem, tvApproveCount, tvDuration,
          tvPlayCount, tvRefresh, vLine);
    }
    // getResourceName turns the int id into its full resource name for the message. id was set
    // just before the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
