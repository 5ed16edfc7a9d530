/*
 * Gives typed access to the six child views of case_accept_not_submit_view under its
 * ConstraintLayout root: an EditText, a NestedScrollView, three TextViews and one plain View. bind
 * checks the six IDs in a fixed order and stops at the first one missing, which it turns into a
 * NullPointerException carrying the resource name. The holder is built only when all six are
 * found. Both inflate overloads inflate the root detached and then pass it to bind.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.cases.R;

/**
 * 不接诊填写不接诊原因view
 */
public final class CaseAcceptNotSubmitViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etNotAcceptContent;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final TextView tvAcceptTitle;

  @NonNull
  public final TextView tvMust;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Typed only as View, so the lookup accepts whatever class the layout uses for this ID.
   */
  @NonNull
  public final View viewLine;

  private CaseAcceptNotSubmitViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etNotAcceptContent, @NonNull NestedScrollView nsv,
      @NonNull TextView tvAcceptTitle, @NonNull TextView tvMust, @NonNull TextView tvSubmit,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.etNotAcceptContent = etNotAcceptContent;
    this.nsv = nsv;
    this.tvAcceptTitle = tvAcceptTitle;
    this.tvMust = tvMust;
    this.tvSubmit = tvSubmit;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseAcceptNotSubmitViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseAcceptNotSubmitViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.case_accept_not_submit_view, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseAcceptNotSubmitViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookup order decides which ID is reported: if both the EditText and the submit view were
      // absent, the message would name et_not_accept_content.
      id = R.id.et_not_accept_content;
      EditText etNotAcceptContent = ViewBindings.findChildViewById(rootView, id);
      if (etNotAcceptContent == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.tv_accept_title;
      TextView tvAcceptTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptTitle == null) {
        break missingId;
      }

      id = R.id.tv_must;
      TextView tvMust = ViewBindings.findChildViewById(rootView, id);
      if (tvMust == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root cast needs a ConstraintLayout as the
      // layout's top element.
      return new CaseAcceptNotSubmitViewBinding((ConstraintLayout) rootView, etNotAcceptContent,
          nsv, tvAcceptTitle, tvMust, tvSubmit, viewLine);
    }
    // Reached only by a break above, with id still holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
