/*
 * Binds a solution item with a LinearLayout root, exposing its container, an accept row, a content
 * text view and a nested binding for an included doctor header. bind searches the root's
 * descendants for six ids in turn; the header is found as a plain View and then handed to
 * CaseItemCommonDoctorHeaderBinding.bind so its own children are resolved too. Both inflate
 * overloads inflate the layout and delegate to bind, so either entry path applies the same checks.
 */
package com.galdalix.expert.cases.databinding;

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

import com.galdalix.expert.cases.R;

public final class CaseItemSolveSolutionViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clItem;

  /**
   * A nested binding rather than a View, so the header's children are reached through this field's
   * own members.
   */
  @NonNull
  public final CaseItemCommonDoctorHeaderBinding includeHeader;

  @NonNull
  public final ImageView ivAcceptSolve;

  @NonNull
  public final LinearLayout llAcceptSolve;

  @NonNull
  public final TextView tvAcceptSolve;

  @NonNull
  public final TextView tvContentSolve;

  private CaseItemSolveSolutionViewBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull CaseItemCommonDoctorHeaderBinding includeHeader,
      @NonNull ImageView ivAcceptSolve, @NonNull LinearLayout llAcceptSolve,
      @NonNull TextView tvAcceptSolve, @NonNull TextView tvContentSolve) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.includeHeader = includeHeader;
    this.ivAcceptSolve = ivAcceptSolve;
    this.llAcceptSolve = llAcceptSolve;
    this.tvAcceptSolve = tvAcceptSolve;
    this.tvContentSolve = tvContentSolve;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseItemSolveSolutionViewBinding bind(@NonNull View rootView) {
    // Any missing child breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.cl_item;
      ConstraintLayout clItem = ViewBindings.findChildViewById(rootView, id);
      if (clItem == null) {
        break missingId;
      }

      // The include is first fetched as a plain View and null-checked here, so a missing include
      // is reported by this method under include_header.
      id = R.id.include_header;
      View includeHeader = ViewBindings.findChildViewById(rootView, id);
      if (includeHeader == null) {
        break missingId;
      }
      // If the header view exists but lacks one of its own children, this nested bind throws with
      // that child's id, before iv_accept_solve and the later ids are checked.
      CaseItemCommonDoctorHeaderBinding binding_includeHeader = CaseItemCommonDoctorHeaderBinding.bind(includeHeader);

      id = R.id.iv_accept_solve;
      ImageView ivAcceptSolve = ViewBindings.findChildViewById(rootView, id);
      if (ivAcceptSolve == null) {
        break missingId;
      }

      id = R.id.ll_accept_solve;
      LinearLayout llAcceptSolve = ViewBindings.findChildViewById(rootView, id);
      if (llAcceptSolve == null) {
        break missingId;
      }

      id = R.id.tv_accept_solve;
      TextView tvAcceptSolve = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptSolve == null) {
        break missingId;
      }

      id = R.id.tv_content_solve;
      TextView tvContentSolve = ViewBindings.findChildViewById(rootView, id);
      if (tvContentSolve == null) {
        break missingId;
      }

      // Only reached once all six lookups and the nested bind succeeded; the cast then requires
      // the root itself to be a LinearLayout.
      return new CaseItemSolveSolutionViewBinding((LinearLayout) rootView, clItem,
          binding_includeHeader, ivAcceptSolve, llAcceptSolve, tvAcceptSolve, tvContentSolve);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CaseItemSolveSolutionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseItemSolveSolutionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.case_item_solve_solution_view, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it;
    // inflation itself never attaches, so bind always receives the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
