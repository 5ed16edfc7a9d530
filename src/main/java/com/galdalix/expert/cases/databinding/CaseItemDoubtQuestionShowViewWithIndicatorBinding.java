/*
 * Binds the case_item_doubt_question_show_view_with_indicator layout to typed fields: an answer
 * container, four text views and one plain view under a LinearLayout root. Callers inflate through
 * either overload or bind an existing tree; in both cases bind resolves every child and builds the
 * holder only if all are present. The structure is the same as the v4 binding, pointed at a
 * different layout resource.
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

public final class CaseItemDoubtQuestionShowViewWithIndicatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout doubtAnswerLl;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvAnswerContent;

  @NonNull
  public final TextView tvDoubtQuestionContent;

  @NonNull
  public final TextView tvDoubtQuestionTitle;

  /**
   * Declared as View rather than a specific widget, so any view type with this id satisfies the
   * lookup.
   */
  @NonNull
  public final View tvLineMedication;

  private CaseItemDoubtQuestionShowViewWithIndicatorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout doubtAnswerLl, @NonNull TextView title,
      @NonNull TextView tvAnswerContent, @NonNull TextView tvDoubtQuestionContent,
      @NonNull TextView tvDoubtQuestionTitle, @NonNull View tvLineMedication) {
    this.rootView = rootView;
    this.doubtAnswerLl = doubtAnswerLl;
    this.title = title;
    this.tvAnswerContent = tvAnswerContent;
    this.tvDoubtQuestionContent = tvDoubtQuestionContent;
    this.tvDoubtQuestionTitle = tvDoubtQuestionTitle;
    this.tvLineMedication = tvLineMedication;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseItemDoubtQuestionShowViewWithIndicatorBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for creating a detached tree: no parent for layout parameters and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseItemDoubtQuestionShowViewWithIndicatorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding afterwards keeps the return value as this layout's root; a
    // non-null parent is still needed whenever attachToParent is true.
    View root = inflater.inflate(R.layout.case_item_doubt_question_show_view_with_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseItemDoubtQuestionShowViewWithIndicatorBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search, so leaving the block early keeps the id of the view
    // that failed; checks run doubt_answer_ll, title, tv_answer_content,
    // tv_doubt_question_content, tv_doubt_question_title, then tv_line_medication.
    missingId: {
      id = R.id.doubt_answer_ll;
      LinearLayout doubtAnswerLl = ViewBindings.findChildViewById(rootView, id);
      if (doubtAnswerLl == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_answer_content;
      TextView tvAnswerContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerContent == null) {
        break missingId;
      }

      id = R.id.tv_doubt_question_content;
      TextView tvDoubtQuestionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDoubtQuestionContent == null) {
        break missingId;
      }

      id = R.id.tv_doubt_question_title;
      TextView tvDoubtQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDoubtQuestionTitle == null) {
        break missingId;
      }

      id = R.id.tv_line_medication;
      View tvLineMedication = ViewBindings.findChildViewById(rootView, id);
      if (tvLineMedication == null) {
        break missingId;
      }

      // Builds the holder only after every lookup returned a view; the LinearLayout cast on the
      // root fails with ClassCastException if the XML root differs.
      return new CaseItemDoubtQuestionShowViewWithIndicatorBinding((LinearLayout) rootView, doubtAnswerLl, title,
          tvAnswerContent, tvDoubtQuestionContent, tvDoubtQuestionTitle, tvLineMedication);
    }
    // The resource name makes the message readable; for example a missing tv_answer_content gives
    // text ending in id/tv_answer_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
