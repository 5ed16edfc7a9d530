/*
 * Binds case_item_write_case_editable, whose root is a RelativeLayout. inflate builds the layout,
 * and bind collects four required children, a LinearLayout and three TextViews, before calling the
 * private constructor. A missing child makes bind throw a NullPointerException naming the first
 * absent id, so a returned binding always has every field set.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.cases.R;

public final class CaseItemWriteCaseEditableBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts it to RelativeLayout, so a layout whose top view has
   * another type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llWriteCaseContent;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvCompleteAndNext;

  @NonNull
  public final TextView tvWriteCaseTitle;

  private CaseItemWriteCaseEditableBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llWriteCaseContent, @NonNull TextView tvComplete,
      @NonNull TextView tvCompleteAndNext, @NonNull TextView tvWriteCaseTitle) {
    this.rootView = rootView;
    this.llWriteCaseContent = llWriteCaseContent;
    this.tvComplete = tvComplete;
    this.tvCompleteAndNext = tvCompleteAndNext;
    this.tvWriteCaseTitle = tvWriteCaseTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseItemWriteCaseEditableBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseItemWriteCaseEditableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, which runs only when attachToParent is true and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.case_item_write_case_editable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseItemWriteCaseEditableBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported.
    int id;
    missingId: {
      // Checked in this order: content, complete, complete-and-next, title; with tv_complete and
      // tv_write_case_title both missing, the message names tv_complete.
      id = R.id.ll_write_case_content;
      LinearLayout llWriteCaseContent = ViewBindings.findChildViewById(rootView, id);
      if (llWriteCaseContent == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_complete_and_next;
      TextView tvCompleteAndNext = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteAndNext == null) {
        break missingId;
      }

      id = R.id.tv_write_case_title;
      TextView tvWriteCaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWriteCaseTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the single cast of the root happens here.
      return new CaseItemWriteCaseEditableBinding((RelativeLayout) rootView, llWriteCaseContent,
          tvComplete, tvCompleteAndNext, tvWriteCaseTitle);
    }
    // Reached only through a break, so id holds the absent view, and its resource name ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
