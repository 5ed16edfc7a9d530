/*
 * Holds typed references to the remove icon and the cancel and tag labels of the
 * case_item_edit_past_history_view layout, whose root is a ConstraintLayout. Both inflate
 * overloads build the view tree and pass its root to bind, which finds each child by id once so
 * callers can read the final fields instead of searching the tree again.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.cases.R;

public final class CaseItemEditPastHistoryViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTag;

  private CaseItemEditPastHistoryViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRemove, @NonNull TextView tvCancel, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.ivRemove = ivRemove;
    this.tvCancel = tvCancel;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseItemEditPastHistoryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseItemEditPastHistoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching
    // stays false here and is done by addView below, so root is the layout's own top view rather
    // than the parent.
    View root = inflater.inflate(R.layout.case_item_edit_past_history_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseItemEditPastHistoryViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id at the first child not
    // found, checked in the order remove, cancel, tag.
    missingId: {
      id = R.id.iv_remove;
      ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; a root of any other type makes this cast throw
      // ClassCastException.
      return new CaseItemEditPastHistoryViewBinding((ConstraintLayout) rootView, ivRemove, tvCancel,
          tvTag);
    }
    // Turns the numeric id into its full resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
