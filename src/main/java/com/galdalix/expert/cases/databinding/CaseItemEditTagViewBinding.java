/*
 * Binds the case_item_edit_tag_view layout: a ConstraintLayout root holding a text input, a remove
 * icon and three labels (cancel, sure, tag). Either inflate overload creates the tree and hands
 * its root to bind. Bind looks up all five children once and fails on the first one absent, so a
 * returned binding always has every field set. The constructor is private, so bind is the only way
 * to get an instance.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.cases.R;

public final class CaseItemEditTagViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etDescribe;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTag;

  private CaseItemEditTagViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etDescribe, @NonNull ImageView ivRemove, @NonNull TextView tvCancel,
      @NonNull TextView tvSure, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.etDescribe = etDescribe;
    this.ivRemove = ivRemove;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseItemEditTagViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseItemEditTagViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater apply the parent's layout params to the
    // root while still returning the root itself; addView then attaches it only when asked.
    View root = inflater.inflate(R.layout.case_item_edit_tag_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseItemEditTagViewBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order describe, remove, cancel, sure, tag, and id is updated before
    // each one. For example, if et_describe and iv_remove are found but tv_cancel is not, the
    // break leaves id at R.id.tv_cancel and the message names that view.
    missingId: {
      id = R.id.et_describe;
      EditText etDescribe = ViewBindings.findChildViewById(rootView, id);
      if (etDescribe == null) {
        break missingId;
      }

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

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // Casting throws ClassCastException if the layout root is not a ConstraintLayout.
      return new CaseItemEditTagViewBinding((ConstraintLayout) rootView, etDescribe, ivRemove,
          tvCancel, tvSure, tvTag);
    }
    // Resolves the id to its full resource name for the message; the NullPointerException carries
    // that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
