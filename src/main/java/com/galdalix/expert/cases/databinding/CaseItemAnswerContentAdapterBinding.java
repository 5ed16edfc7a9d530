/*
 * Binds the answer-content item layout, exposing its LinearLayout root and four TextViews for the
 * answer count, an apply action, the content and the doctor. bind looks them up in that order and
 * stops at the first null, so a layout missing several of them reports only the earliest. The
 * holder is built only when all four are found. Both inflate overloads go through bind, so they
 * share its checks.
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

public final class CaseItemAnswerContentAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAnswerCount;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDoctor;

  private CaseItemAnswerContentAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAnswerCount, @NonNull TextView tvApply, @NonNull TextView tvContent,
      @NonNull TextView tvDoctor) {
    this.rootView = rootView;
    this.tvAnswerCount = tvAnswerCount;
    this.tvApply = tvApply;
    this.tvContent = tvContent;
    this.tvDoctor = tvDoctor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseItemAnswerContentAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseItemAnswerContentAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the parent's layout params while returning the item root itself,
    // which bind needs as its rootView.
    View root = inflater.inflate(R.layout.case_item_answer_content_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseItemAnswerContentAdapterBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id naming the view that
    // failed.
    missingId: {
      id = R.id.tv_answer_count;
      TextView tvAnswerCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerCount == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_doctor;
      TextView tvDoctor = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctor == null) {
        break missingId;
      }

      // The root must be a LinearLayout in the layout file, or this cast throws
      // ClassCastException.
      return new CaseItemAnswerContentAdapterBinding((LinearLayout) rootView, tvAnswerCount, tvApply,
          tvContent, tvDoctor);
    }
    // With tv_answer_count present but tv_apply absent, id is R.id.tv_apply and the exception
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
