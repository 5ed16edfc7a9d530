/*
 * Gives typed access to the views of the case_item_doubt_question layout so callers skip repeated
 * id lookups. Both inflate overloads create the view tree and pass it to bind, which finds each
 * required child by id, wraps the included header in its own binding, and builds an immutable
 * holder. bind can also be called on a view that was inflated elsewhere.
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

public final class CaseItemDoubtQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself instead of searching for a child, so both
   * fields refer to one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clItem;

  /**
   * Nested binding built over the included header view, so the header's children are reached
   * through this object rather than through the root.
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
  public final TextView tvAnswerItem;

  @NonNull
  public final TextView tvDoubtItem;

  private CaseItemDoubtQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull CaseItemCommonDoctorHeaderBinding includeHeader,
      @NonNull ImageView ivAcceptSolve, @NonNull LinearLayout llAcceptSolve,
      @NonNull TextView tvAcceptSolve, @NonNull TextView tvAnswerItem,
      @NonNull TextView tvDoubtItem) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.includeHeader = includeHeader;
    this.ivAcceptSolve = ivAcceptSolve;
    this.llAcceptSolve = llAcceptSolve;
    this.tvAcceptSolve = tvAcceptSolve;
    this.tvAnswerItem = tvAnswerItem;
    this.tvDoubtItem = tvDoubtItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseItemDoubtQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseItemDoubtQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the returned view is the layout root, not the parent; a given
    // parent still supplies layout parameters. When attachToParent is true, parent must be
    // non-null or addView fails.
    View root = inflater.inflate(R.layout.case_item_doubt_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseItemDoubtQuestionBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id holding the first absent
    // view in this order: include_header, iv_accept_solve, ll_accept_solve, tv_accept_solve,
    // tv_answer_item, tv_doubt_item.
    missingId: {
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      id = R.id.include_header;
      View includeHeader = ViewBindings.findChildViewById(rootView, id);
      if (includeHeader == null) {
        break missingId;
      }
      // Runs only after the included view is known to exist, and hands it to the header binding's
      // own bind.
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

      id = R.id.tv_answer_item;
      TextView tvAnswerItem = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerItem == null) {
        break missingId;
      }

      id = R.id.tv_doubt_item;
      TextView tvDoubtItem = ViewBindings.findChildViewById(rootView, id);
      if (tvDoubtItem == null) {
        break missingId;
      }

      return new CaseItemDoubtQuestionBinding((ConstraintLayout) rootView, clItem,
          binding_includeHeader, ivAcceptSolve, llAcceptSolve, tvAcceptSolve, tvAnswerItem,
          tvDoubtItem);
    }
    // getResourceName turns the int id into readable "package:id/name" text; if tv_answer_item is
    // the first absent view, the message ends in id/tv_answer_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
