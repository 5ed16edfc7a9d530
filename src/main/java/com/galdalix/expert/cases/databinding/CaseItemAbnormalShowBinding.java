/*
 * Binds the case_item_abnormal_show layout, with a ConstraintLayout at the root, to a holder of
 * one ImageView and three TextViews found by ID. The inflate overloads build the tree and pass it
 * to bind. bind looks up the four children in a fixed order and builds the holder only when all
 * exist, otherwise it throws a NullPointerException with the first missing resource name.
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

/**
 * Shares iv_abnormal with the mid-alert binding, but needs three text views, so a tree that
 * satisfies one binding may fail the other.
 */
public final class CaseItemAbnormalShowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAbnormal;

  @NonNull
  public final TextView tvAbnormalName;

  @NonNull
  public final TextView tvAbnormalUnit;

  @NonNull
  public final TextView tvAbnormalValue;

  private CaseItemAbnormalShowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAbnormal, @NonNull TextView tvAbnormalName,
      @NonNull TextView tvAbnormalUnit, @NonNull TextView tvAbnormalValue) {
    this.rootView = rootView;
    this.ivAbnormal = ivAbnormal;
    this.tvAbnormalName = tvAbnormalName;
    this.tvAbnormalUnit = tvAbnormalUnit;
    this.tvAbnormalValue = tvAbnormalValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseItemAbnormalShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseItemAbnormalShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.case_item_abnormal_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout whose descendants carry all four IDs. Matching starts
   * beneath the root, not at it.
   */
  @NonNull
  public static CaseItemAbnormalShowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup first stores its ID in id. For example, if tv_abnormal_unit is missing, the
      // block is left with id equal to R.id.tv_abnormal_unit, and tv_abnormal_value is never
      // looked up.
      id = R.id.iv_abnormal;
      ImageView ivAbnormal = ViewBindings.findChildViewById(rootView, id);
      if (ivAbnormal == null) {
        break missingId;
      }

      id = R.id.tv_abnormal_name;
      TextView tvAbnormalName = ViewBindings.findChildViewById(rootView, id);
      if (tvAbnormalName == null) {
        break missingId;
      }

      id = R.id.tv_abnormal_unit;
      TextView tvAbnormalUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAbnormalUnit == null) {
        break missingId;
      }

      id = R.id.tv_abnormal_value;
      TextView tvAbnormalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAbnormalValue == null) {
        break missingId;
      }

      // Reached only after all four lookups returned views. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new CaseItemAbnormalShowBinding((ConstraintLayout) rootView, ivAbnormal,
          tvAbnormalName, tvAbnormalUnit, tvAbnormalValue);
    }
    // The message carries the resource name instead of the raw integer, so it identifies which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
