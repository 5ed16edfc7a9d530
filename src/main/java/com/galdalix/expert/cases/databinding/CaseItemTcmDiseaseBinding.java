/*
 * Binds the layout case_item_tcm_disease, a LinearLayout holding a plain View, two TagFlowLayouts
 * and three TextViews, so callers reach them through typed fields. inflate builds the tree,
 * optionally adds it to a parent, and passes the root to bind. bind looks up all six children in a
 * fixed order and builds the binding only if every one is found; otherwise it throws, naming the
 * first missing id.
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
import com.zhy.view.flowlayout.TagFlowLayout;

public final class CaseItemTcmDiseaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final TagFlowLayout tagFlowMain;

  @NonNull
  public final TagFlowLayout tagFlowOther;

  @NonNull
  public final TextView tvMain;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvTitle;

  private CaseItemTcmDiseaseBinding(@NonNull LinearLayout rootView, @NonNull View bottomView,
      @NonNull TagFlowLayout tagFlowMain, @NonNull TagFlowLayout tagFlowOther,
      @NonNull TextView tvMain, @NonNull TextView tvOther, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.tagFlowMain = tagFlowMain;
    this.tagFlowOther = tagFlowOther;
    this.tvMain = tvMain;
    this.tvOther = tvOther;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseItemTcmDiseaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseItemTcmDiseaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only contributes layout params here; attaching is left to addView below, so
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.case_item_tcm_disease, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseItemTcmDiseaseBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to one shared error path; because id is assigned
    // before each lookup, it holds the id that was not found. For example, if tag_flow_other is
    // absent, bottom_view and tag_flow_main are found first, the break leaves id at
    // tag_flow_other, and the message reports that name.
    missingId: {
      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.tag_flow_main;
      TagFlowLayout tagFlowMain = ViewBindings.findChildViewById(rootView, id);
      if (tagFlowMain == null) {
        break missingId;
      }

      id = R.id.tag_flow_other;
      TagFlowLayout tagFlowOther = ViewBindings.findChildViewById(rootView, id);
      if (tagFlowOther == null) {
        break missingId;
      }

      id = R.id.tv_main;
      TextView tvMain = ViewBindings.findChildViewById(rootView, id);
      if (tvMain == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast to LinearLayout throws
      // ClassCastException for any other root type.
      return new CaseItemTcmDiseaseBinding((LinearLayout) rootView, bottomView, tagFlowMain,
          tagFlowOther, tvMain, tvOther, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
