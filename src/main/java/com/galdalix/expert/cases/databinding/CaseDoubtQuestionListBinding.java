/*
 * Wraps the case_doubt_question_list layout, whose root is itself the LinearLayout exposed as
 * llDoubtQuestionList, so getRoot and that field return the same object. No child lookup happens;
 * bind only checks for null and casts.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galdalix.expert.cases.R;

public final class CaseDoubtQuestionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same instance as rootView, so views added here go straight under the layout root.
   */
  @NonNull
  public final LinearLayout llDoubtQuestionList;

  private CaseDoubtQuestionListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDoubtQuestionList) {
    this.rootView = rootView;
    this.llDoubtQuestionList = llDoubtQuestionList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseDoubtQuestionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseDoubtQuestionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.case_doubt_question_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseDoubtQuestionListBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null coming from Java callers. Casting null would succeed
    // silently and yield a binding with null fields, so this check fails early instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here; there is no resource ID to
    // report.
    LinearLayout llDoubtQuestionList = (LinearLayout) rootView;

    return new CaseDoubtQuestionListBinding((LinearLayout) rootView, llDoubtQuestionList);
  }
}
