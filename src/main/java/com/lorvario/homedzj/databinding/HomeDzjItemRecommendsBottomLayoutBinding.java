/*
 * Binds the recommendation item bottom bar to typed fields. Callers get a binding from inflate,
 * which inflates without attaching, adds the root to parent only on request and calls bind, or
 * from bind on an existing view. bind checks eleven children by id in a fixed order, casting the
 * ConstraintLayout root partway through. It builds the binding only when all are found; otherwise
 * it throws a NullPointerException naming the first missing id.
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

public final class HomeDzjItemRecommendsBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivApprove;

  @NonNull
  public final ImageView ivChange;

  @NonNull
  public final LinearLayout llApprove;

  /**
   * Shares its object with rootView: it is the cast root, not a separately found child.
   */
  @NonNull
  public final ConstraintLayout llBottom;

  /**
   * Present here but not in the live bottom layout binding, which instead has tvDuration and
   * tvPlayCount and no tvTime or tvViewCount.
   */
  @NonNull
  public final LinearLayout llDisplay;

  @NonNull
  public final LinearLayout llOperation;

  @NonNull
  public final LinearLayout llRefreshItem;

  @NonNull
  public final TextView tvApproveCount;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvViewCount;

  @NonNull
  public final View vLine;

  private HomeDzjItemRecommendsBottomLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivApprove, @NonNull ImageView ivChange, @NonNull LinearLayout llApprove,
      @NonNull ConstraintLayout llBottom, @NonNull LinearLayout llDisplay,
      @NonNull LinearLayout llOperation, @NonNull LinearLayout llRefreshItem,
      @NonNull TextView tvApproveCount, @NonNull TextView tvRefresh, @NonNull TextView tvTime,
      @NonNull TextView tvViewCount, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivApprove = ivApprove;
    this.ivChange = ivChange;
    this.llApprove = llApprove;
    this.llBottom = llBottom;
    this.llDisplay = llDisplay;
    this.llOperation = llOperation;
    this.llRefreshItem = llRefreshItem;
    this.tvApproveCount = tvApproveCount;
    this.tvRefresh = tvRefresh;
    this.tvTime = tvTime;
    this.tvViewCount = tvViewCount;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDzjItemRecommendsBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent for layout parameters and nothing to
    // attach to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDzjItemRecommendsBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. When attachToParent is true, the root is added with
    // addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.home_dzj_item_recommends_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDzjItemRecommendsBottomLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; id then names the view that was not found.
    int id;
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

      // The cast sits between lookups. A wrong root type throws ClassCastException only after
      // iv_approve, iv_change and ll_approve were found; if one of them is missing, the
      // NullPointerException comes first.
      ConstraintLayout llBottom = (ConstraintLayout) rootView;

      id = R.id.ll_display;
      LinearLayout llDisplay = ViewBindings.findChildViewById(rootView, id);
      if (llDisplay == null) {
        break missingId;
      }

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

      id = R.id.tv_refresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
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

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Passes rootView twice, once as the root and once as llBottom, both through a
      // ConstraintLayout cast.
      return new HomeDzjItemRecommendsBottomLayoutBinding((ConstraintLayout) rootView, ivApprove,
          ivChange, llApprove, llBottom, llDisplay, llOperation, llRefreshItem, tvApproveCount,
          tvRefresh, tvTime, tvViewCount, vLine);
    }
    // id is the last value assigned before the break. If only v_line is absent, all ten earlier
    // lookups succeed and the message names v_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
