/*
 * Binds an item layout with a ConstraintLayout root, a title, a TagFlowLayout of symptoms and a
 * bottom view. bind checks bottom_view, tag_flow_symptom and tv_title in that order and throws a
 * NullPointerException naming the first that is absent; the inflate overloads build the view tree
 * and route it through bind.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.cases.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class CaseItemSymptomAndDescBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so bind accepts whatever view class carries bottom_view and callers get
   * only View methods.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final TagFlowLayout tagFlowSymptom;

  @NonNull
  public final TextView tvTitle;

  private CaseItemSymptomAndDescBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomView, @NonNull TagFlowLayout tagFlowSymptom, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.tagFlowSymptom = tagFlowSymptom;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseItemSymptomAndDescBinding bind(@NonNull View rootView) {
    // Any missing child breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.tag_flow_symptom;
      TagFlowLayout tagFlowSymptom = ViewBindings.findChildViewById(rootView, id);
      if (tagFlowSymptom == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reaching this return means all three lookups succeeded; the cast then requires the root
      // itself to be a ConstraintLayout.
      return new CaseItemSymptomAndDescBinding((ConstraintLayout) rootView, bottomView,
          tagFlowSymptom, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CaseItemSymptomAndDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseItemSymptomAndDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.case_item_symptom_and_desc, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since addView is called on it; the root is added only after
      // inflation, which was done without attaching.
      parent.addView(root);
    }
    return bind(root);
  }
}
