/*
 * Wraps the case_view_write_case_doubt_item layout, exposing its root and six child views (an
 * EditText, two ImageViews, two LinearLayouts and a TextView) as typed final fields. Both inflate
 * overloads build the view tree and pass it to bind, which resolves every child id in a fixed
 * order and is the only caller of the private constructor. A root inflated elsewhere can go
 * straight to bind, and the same checks apply.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.cases.R;

/**
 * Immutable once built: each field is set exactly once, from a view bind has already found
 * non-null.
 */
public final class CaseViewWriteCaseDoubtItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDoubtfulQuestion;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDeleteRecommendDoubtProblem;

  @NonNull
  public final LinearLayout llRecommendDoubtContent;

  @NonNull
  public final LinearLayout llRecommendView;

  @NonNull
  public final TextView tvDoubtQuestions;

  private CaseViewWriteCaseDoubtItemBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etDoubtfulQuestion, @NonNull ImageView ivClose,
      @NonNull ImageView ivDeleteRecommendDoubtProblem,
      @NonNull LinearLayout llRecommendDoubtContent, @NonNull LinearLayout llRecommendView,
      @NonNull TextView tvDoubtQuestions) {
    this.rootView = rootView;
    this.etDoubtfulQuestion = etDoubtfulQuestion;
    this.ivClose = ivClose;
    this.ivDeleteRecommendDoubtProblem = ivDeleteRecommendDoubtProblem;
    this.llRecommendDoubtContent = llRecommendDoubtContent;
    this.llRecommendView = llRecommendView;
    this.tvDoubtQuestions = tvDoubtQuestions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseViewWriteCaseDoubtItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a container; the
    // caller adds it wherever needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseViewWriteCaseDoubtItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params; attaching is
    // done by the explicit addView below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.case_view_write_case_doubt_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseViewWriteCaseDoubtItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    // The six lookups run in declaration order and any miss breaks out to the throw with id still
    // set to that view; with et_doubtful_question found and iv_close absent, the error names
    // iv_close and no later id is checked.
    missingId: {
      id = R.id.et_doubtful_question;
      EditText etDoubtfulQuestion = ViewBindings.findChildViewById(rootView, id);
      if (etDoubtfulQuestion == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_delete_recommend_doubt_problem;
      ImageView ivDeleteRecommendDoubtProblem = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteRecommendDoubtProblem == null) {
        break missingId;
      }

      id = R.id.ll_recommend_doubt_content;
      LinearLayout llRecommendDoubtContent = ViewBindings.findChildViewById(rootView, id);
      if (llRecommendDoubtContent == null) {
        break missingId;
      }

      id = R.id.ll_recommend_view;
      LinearLayout llRecommendView = ViewBindings.findChildViewById(rootView, id);
      if (llRecommendView == null) {
        break missingId;
      }

      id = R.id.tv_doubt_questions;
      TextView tvDoubtQuestions = ViewBindings.findChildViewById(rootView, id);
      if (tvDoubtQuestions == null) {
        break missingId;
      }

      // Requires the root passed to bind to be a LinearLayout; a different root type fails with
      // ClassCastException.
      return new CaseViewWriteCaseDoubtItemBinding((LinearLayout) rootView, etDoubtfulQuestion,
          ivClose, ivDeleteRecommendDoubtProblem, llRecommendDoubtContent, llRecommendView,
          tvDoubtQuestions);
    }
    // getResourceName returns the full package:type/entry name, so the message identifies the
    // layout id exactly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
