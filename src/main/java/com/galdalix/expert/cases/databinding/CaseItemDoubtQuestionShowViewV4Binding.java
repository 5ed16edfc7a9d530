/*
 * Binds the case_item_doubt_question_show_view_v4 layout: a LinearLayout root with title, question
 * and answer text views, an answer container and one plain view. bind checks six ids in a fixed
 * order and stops at the first absent one; the inflate overloads only build the tree and defer to
 * bind. Its fields and lookup order match the with-indicator binding, and only the layout resource
 * differs.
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

public final class CaseItemDoubtQuestionShowViewV4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child container found by id, distinct from the root; the root itself is reachable only
   * through getRoot.
   */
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
   * Typed as plain View, so the layout may use any view class for this id without the binding
   * changing.
   */
  @NonNull
  public final View tvLineMedication;

  private CaseItemDoubtQuestionShowViewV4Binding(@NonNull LinearLayout rootView,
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
  public static CaseItemDoubtQuestionShowViewV4Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root's layout parameters from the XML are not applied until
    // a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseItemDoubtQuestionShowViewV4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false in the inflater call so the root itself comes back; with
    // attachToParent true the root is then added to parent.
    View root = inflater.inflate(R.layout.case_item_doubt_question_show_view_v4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseItemDoubtQuestionShowViewV4Binding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides the error: if both title and tv_line_medication are absent, the break
    // happens at title, the second check, and title's id is reported.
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

      // Only reached when all six lookups succeeded; the root is cast to LinearLayout, which
      // throws ClassCastException if the layout's top element is another type.
      return new CaseItemDoubtQuestionShowViewV4Binding((LinearLayout) rootView, doubtAnswerLl,
          title, tvAnswerContent, tvDoubtQuestionContent, tvDoubtQuestionTitle, tvLineMedication);
    }
    // Turns the stored int into a "package:id/name" string so the exception names the absent view
    // instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
