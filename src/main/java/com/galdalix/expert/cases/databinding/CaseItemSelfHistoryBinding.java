/*
 * Wraps one item layout whose root is a ConstraintLayout and exposes its bottom view, tag flow and
 * title text as typed fields. Callers either pass an existing view to bind or call an inflate
 * overload, which inflates the layout and then hands it to bind. bind looks up each child once and
 * throws if any is absent, so a constructed instance holds all three views.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.cases.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class CaseItemSelfHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final TagFlowLayout tagFlowSelfHistory;

  @NonNull
  public final TextView tvTitle;

  private CaseItemSelfHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomView, @NonNull TagFlowLayout tagFlowSelfHistory,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.tagFlowSelfHistory = tagFlowSelfHistory;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Checks children in a fixed order and stops at the first null; id still holds that child's id,
   * so the error names the first missing view, not every missing one.
   */
  @NonNull
  public static CaseItemSelfHistoryBinding bind(@NonNull View rootView) {
    // Any missing child breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.tag_flow_self_history;
      TagFlowLayout tagFlowSelfHistory = ViewBindings.findChildViewById(rootView, id);
      if (tagFlowSelfHistory == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout fails here with
      // ClassCastException even when every child was found.
      return new CaseItemSelfHistoryBinding((ConstraintLayout) rootView, bottomView,
          tagFlowSelfHistory, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CaseItemSelfHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseItemSelfHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root, which bind needs; the
    // parent is still passed so its layout params apply to that root.
    View root = inflater.inflate(R.layout.case_item_self_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
