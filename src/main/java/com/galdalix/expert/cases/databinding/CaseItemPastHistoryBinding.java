/*
 * Binds the case_item_past_history layout, a ConstraintLayout root with bottom_view, tv_title and
 * a TagFlowLayout under tf_past_history. The inflate methods create the tree and hand it to bind.
 * bind finds the three ids in order and returns a binding whose public fields point at them, or
 * throws for the first id absent.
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

/**
 * 来源：case_item_past_history.xml
 */
public final class CaseItemPastHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomView;

  /**
   * Typed as TagFlowLayout, so the view under tf_past_history must be that class or a subclass, or
   * bind throws ClassCastException at its lookup.
   */
  @NonNull
  public final TagFlowLayout tfPastHistory;

  @NonNull
  public final TextView tvTitle;

  private CaseItemPastHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomView, @NonNull TagFlowLayout tfPastHistory, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.tfPastHistory = tfPastHistory;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseItemPastHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseItemPastHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true the root is added with addView, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.case_item_past_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseItemPastHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.tf_past_history;
      TagFlowLayout tfPastHistory = ViewBindings.findChildViewById(rootView, id);
      if (tfPastHistory == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All three children were found non-null by this point; only the cast of rootView to
      // ConstraintLayout can still fail.
      return new CaseItemPastHistoryBinding((ConstraintLayout) rootView, bottomView,
          tfPastHistory, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
