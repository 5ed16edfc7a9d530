/*
 * Binds the case_item_doubt_question_view layout, exposing two LinearLayout children of its
 * LinearLayout root. Both inflate overloads create the tree and hand it to bind, which requires
 * both ids and throws naming the first one it cannot find.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.cases.R;

public final class CaseItemDoubtQuestionViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAddEditView;

  @NonNull
  public final LinearLayout llClickAddView;

  private CaseItemDoubtQuestionViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAddEditView, @NonNull LinearLayout llClickAddView) {
    this.rootView = rootView;
    this.llAddEditView = llAddEditView;
    this.llClickAddView = llClickAddView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseItemDoubtQuestionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent to resolve its layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseItemDoubtQuestionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches manually afterwards; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.case_item_doubt_question_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseItemDoubtQuestionViewBinding bind(@NonNull View rootView) {
    int id;
    // ll_add_edit_view is checked before ll_click_add_view, so when both are absent the error
    // names ll_add_edit_view.
    missingId: {
      id = R.id.ll_add_edit_view;
      LinearLayout llAddEditView = ViewBindings.findChildViewById(rootView, id);
      if (llAddEditView == null) {
        break missingId;
      }

      id = R.id.ll_click_add_view;
      LinearLayout llClickAddView = ViewBindings.findChildViewById(rootView, id);
      if (llClickAddView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout and throws ClassCastException if the layout's top element
      // is of another type.
      return new CaseItemDoubtQuestionViewBinding((LinearLayout) rootView, llAddEditView,
          llClickAddView);
    }
    // Converts the int id left by the failed step into "package:id/name" text for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
