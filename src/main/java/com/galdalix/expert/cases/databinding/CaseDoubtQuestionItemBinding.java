/*
 * Holds typed references to the views of the case_doubt_question_item layout: a ConstraintLayout
 * root with one EditText and two TextViews. Callers either inflate the layout, which then runs
 * bind, or pass an already inflated view straight to bind. On both paths, bind looks up every
 * child by ID and fails with a NullPointerException naming the first one it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.cases.R;

public final class CaseDoubtQuestionItemBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind casts the passed view to ConstraintLayout, so
   * a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etAnswerContent;

  @NonNull
  public final TextView tvDoubtContent;

  @NonNull
  public final TextView tvQuestionNum;

  private CaseDoubtQuestionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etAnswerContent, @NonNull TextView tvDoubtContent,
      @NonNull TextView tvQuestionNum) {
    this.rootView = rootView;
    this.etAnswerContent = etAnswerContent;
    this.tvDoubtContent = tvDoubtContent;
    this.tvQuestionNum = tvQuestionNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseDoubtQuestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseDoubtQuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself rather than
    // the parent. Attaching is done by hand below, and attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.case_doubt_question_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseDoubtQuestionItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so when a lookup returns null and the break leaves the
    // block, id still names the missing view. The lookups run in the order shown, so only the
    // first missing view is reported.
    missingId: {
      id = R.id.et_answer_content;
      EditText etAnswerContent = ViewBindings.findChildViewById(rootView, id);
      if (etAnswerContent == null) {
        break missingId;
      }

      id = R.id.tv_doubt_content;
      TextView tvDoubtContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDoubtContent == null) {
        break missingId;
      }

      id = R.id.tv_question_num;
      TextView tvQuestionNum = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionNum == null) {
        break missingId;
      }

      return new CaseDoubtQuestionItemBinding((ConstraintLayout) rootView, etAnswerContent,
          tvDoubtContent, tvQuestionNum);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
