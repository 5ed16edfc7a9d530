/*
 * Binds the top-bottom item, a LinearLayout root with two images, an approve container and three
 * text views, to typed fields. The single-argument inflate passes a null parent and false to the
 * three-argument inflate, which inflates unattached, adds the root to parent only on request, then
 * calls bind. bind finds six children by id in order and takes llTopBottom from the root cast. It
 * throws a NullPointerException naming the first id it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvario.homedzj.R;

public final class HomeDzjItemRecommendsTopBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivApprove;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout llApprove;

  /**
   * Same LinearLayout as rootView, filled from the cast root in bind rather than by id.
   */
  @NonNull
  public final LinearLayout llTopBottom;

  @NonNull
  public final TextView tvApproveCount;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvViewCount;

  private HomeDzjItemRecommendsTopBottomLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivApprove, @NonNull ImageView ivTop, @NonNull LinearLayout llApprove,
      @NonNull LinearLayout llTopBottom, @NonNull TextView tvApproveCount, @NonNull TextView tvTime,
      @NonNull TextView tvViewCount) {
    this.rootView = rootView;
    this.ivApprove = ivApprove;
    this.ivTop = ivTop;
    this.llApprove = llApprove;
    this.llTopBottom = llTopBottom;
    this.tvApproveCount = tvApproveCount;
    this.tvTime = tvTime;
    this.tvViewCount = tvViewCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDzjItemRecommendsTopBottomLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller adds getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDzjItemRecommendsTopBottomLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true calls parent.addView, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.home_dzj_item_recommends_top_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDzjItemRecommendsTopBottomLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; id then names the view that was not found.
    int id;
    // With iv_top missing, the first lookup passes, the second breaks, and the message names
    // iv_top; later ids are never checked.
    missingId: {
      id = R.id.iv_approve;
      ImageView ivApprove = ViewBindings.findChildViewById(rootView, id);
      if (ivApprove == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ll_approve;
      LinearLayout llApprove = ViewBindings.findChildViewById(rootView, id);
      if (llApprove == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after the first three
      // lookups succeed.
      LinearLayout llTopBottom = (LinearLayout) rootView;

      id = R.id.tv_approve_count;
      TextView tvApproveCount = ViewBindings.findChildViewById(rootView, id);
      if (tvApproveCount == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_view_count;
      TextView tvViewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvViewCount == null) {
        break missingId;
      }

      return new HomeDzjItemRecommendsTopBottomLayoutBinding((LinearLayout) rootView, ivApprove,
          ivTop, llApprove, llTopBottom, tvApproveCount, tvTime, tvViewCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
