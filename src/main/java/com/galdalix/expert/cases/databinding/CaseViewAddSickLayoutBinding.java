/*
 * Gives typed access to the layout case_view_add_sick_layout: a LinearLayout root with a
 * LinearLayout child and a TextView child. Both inflate methods pass the new root to bind, which
 * finds the two children by id and throws a NullPointerException naming the first one missing.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.cases.R;

public final class CaseViewAddSickLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llList;

  @NonNull
  public final TextView tvAddSickTag;

  private CaseViewAddSickLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llList, @NonNull TextView tvAddSickTag) {
    this.rootView = rootView;
    this.llList = llList;
    this.tvAddSickTag = tvAddSickTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseViewAddSickLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false, so the inflater returns the new root and not the parent, and bind
   * works on the right view. Attaching is left to addView, which needs a non-null parent whenever
   * attachToParent is true.
   */
  @NonNull
  public static CaseViewAddSickLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.case_view_add_sick_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ll_list is checked before tv_add_sick_tag. When both are missing, the message names only
   * ll_list, because the block is left at the first null.
   */
  @NonNull
  public static CaseViewAddSickLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds that child's id for the error message.
    int id;
    missingId: {
      id = R.id.ll_list;
      LinearLayout llList = ViewBindings.findChildViewById(rootView, id);
      if (llList == null) {
        break missingId;
      }

      id = R.id.tv_add_sick_tag;
      TextView tvAddSickTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAddSickTag == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new CaseViewAddSickLayoutBinding((LinearLayout) rootView, llList, tvAddSickTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
