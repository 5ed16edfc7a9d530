/*
 * Binds the case_accept_submit_view layout into one object with a public final field per view; its
 * root is a ConstraintLayout holding an EditText, a NestedScrollView, two TextViews and a plain
 * View. Callers either use an inflate overload, which inflates the layout and then calls bind, or
 * pass an already inflated root to bind directly. bind checks every required child before the
 * constructor runs, so a returned instance never holds a null view.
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

public final class CaseAcceptSubmitViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etAcceptContent;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final TextView tvAcceptTitle;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final View viewLine;

  /**
   * Private, so instances only come from bind after each view has been found.
   */
  private CaseAcceptSubmitViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etAcceptContent, @NonNull NestedScrollView nsv,
      @NonNull TextView tvAcceptTitle, @NonNull TextView tvSubmit, @NonNull View viewLine) {
    this.rootView = rootView;
    this.etAcceptContent = etAcceptContent;
    this.nsv = nsv;
    this.tvAcceptTitle = tvAcceptTitle;
    this.tvSubmit = tvSubmit;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseAcceptSubmitViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The checks run in field order, so only the first missing id is reported: if tv_submit and
    // view_line were both absent, the error names tv_submit and view_line is never looked up.
    missingId: {
      id = R.id.et_accept_content;
      EditText etAcceptContent = ViewBindings.findChildViewById(rootView, id);
      if (etAcceptContent == null) {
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

      // The cast assumes the root is a ConstraintLayout and throws ClassCastException for any
      // other root type.
      return new CaseAcceptSubmitViewBinding((ConstraintLayout) rootView, etAcceptContent, nsv,
          tvAcceptTitle, tvSubmit, viewLine);
    }
    // getResourceName turns the int id into a readable name of the form package:id/tv_submit for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CaseAcceptSubmitViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseAcceptSubmitViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than parent, and bind needs
    // that root; when attachToParent is true the root is added by hand, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.case_accept_submit_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
