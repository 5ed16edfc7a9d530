/*
 * Holds typed references to the views of the item_practice_dynamic layout, so callers do not
 * repeat view lookups. Both inflate overloads build the layout without attaching it, optionally
 * add it to a parent, and then pass the root to bind. bind looks up each required child by id and
 * builds the instance. If a child is missing, binding stops with an exception that names that id.
 */
package com.lorvario.medbrain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.view.widget.RoundAngleImageView;
import com.lorvario.medbrain.R;

/**
 * Instances are built only through bind, so every public field refers to a view in the same
 * inflated tree as rootView.
 */
public final class ItemPracticeDynamicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root itself instead of searching
   * for a child.
   */
  @NonNull
  public final ConstraintLayout clDynamicItem;

  @NonNull
  public final RoundAngleImageView ivTag;

  @NonNull
  public final LinearLayout llSource;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvTitle;

  private ItemPracticeDynamicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDynamicItem, @NonNull RoundAngleImageView ivTag,
      @NonNull LinearLayout llSource, @NonNull TextView time, @NonNull TextView tvSource,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clDynamicItem = clDynamicItem;
    this.ivTag = ivTag;
    this.llSource = llSource;
    this.time = time;
    this.tvSource = tvSource;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPracticeDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root's XML layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPracticeDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater create layout params from the
    // parent, and leaves the actual add to the addView below. parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_practice_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPracticeDynamicBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the one that
    // failed. For example, a layout without tv_source exits after the fourth lookup with id equal
    // to R.id.tv_source.
    missingId: {
      // Throws ClassCastException if the passed view is not a ConstraintLayout.
      ConstraintLayout clDynamicItem = (ConstraintLayout) rootView;

      id = R.id.iv_tag;
      RoundAngleImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.ll_source;
      LinearLayout llSource = ViewBindings.findChildViewById(rootView, id);
      if (llSource == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemPracticeDynamicBinding((ConstraintLayout) rootView, clDynamicItem, ivTag,
          llSource, time, tvSource, tvTitle);
    }
    // Converts the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
