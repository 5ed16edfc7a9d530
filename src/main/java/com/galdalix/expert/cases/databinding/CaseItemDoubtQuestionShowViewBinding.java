/*
 * Binds the case_item_doubt_question_show_view layout: a LinearLayout root holding a title text
 * view and a content text view. Inflation always ends in bind, which requires both children and
 * otherwise fails, naming the missing id.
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

public final class CaseItemDoubtQuestionShowViewBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; this is the top view that callers place into a
   * container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDoubtQuestionContent;

  @NonNull
  public final TextView tvDoubtQuestionTitle;

  private CaseItemDoubtQuestionShowViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDoubtQuestionContent, @NonNull TextView tvDoubtQuestionTitle) {
    this.rootView = rootView;
    this.tvDoubtQuestionContent = tvDoubtQuestionContent;
    this.tvDoubtQuestionTitle = tvDoubtQuestionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseItemDoubtQuestionShowViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseItemDoubtQuestionShowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand when attachToParent is true, so parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.case_item_doubt_question_show_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseItemDoubtQuestionShowViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump straight to the error path while id still names
    // that lookup. Content is checked before title, so if both are absent, the content id is the
    // one reported.
    missingId: {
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

      // The cast assumes the layout's top element is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new CaseItemDoubtQuestionShowViewBinding((LinearLayout) rootView,
          tvDoubtQuestionContent, tvDoubtQuestionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
