/*
 * Wraps one inflated instance of the case_item_technical_disease layout, a LinearLayout root with
 * six child views. inflate inflates the layout, may add it to a parent, then calls bind. bind
 * looks up each child id in order, throws on the first one missing and otherwise builds the
 * object. The fields are set once and only read afterwards.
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

public final class CaseItemTechnicalDiseaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final TagFlowLayout tagFlowMainDisease;

  @NonNull
  public final TagFlowLayout tagFlowOtherDisease;

  @NonNull
  public final TextView tvMainTitle;

  @NonNull
  public final TextView tvOtherTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters after the root follow field order. The two TagFlowLayouts and the three TextViews
   * each share a type, so swapping two of them in the call from bind would still compile.
   */
  private CaseItemTechnicalDiseaseBinding(@NonNull LinearLayout rootView, @NonNull View bottomView,
      @NonNull TagFlowLayout tagFlowMainDisease, @NonNull TagFlowLayout tagFlowOtherDisease,
      @NonNull TextView tvMainTitle, @NonNull TextView tvOtherTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.tagFlowMainDisease = tagFlowMainDisease;
    this.tagFlowOtherDisease = tagFlowOtherDisease;
    this.tvMainTitle = tvMainTitle;
    this.tvOtherTitle = tvOtherTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseItemTechnicalDiseaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseItemTechnicalDiseaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, while passing parent still lets
    // the inflater give that root LayoutParams from parent; with attachToParent true, parent must
    // not be null.
    View root = inflater.inflate(R.layout.case_item_technical_disease, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseItemTechnicalDiseaseBinding bind(@NonNull View rootView) {
    // Any lookup that finds no view leaves the block and reports the id it was looking for.
    int id;
    missingId: {
      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      // Both TagFlowLayout lookups and the TextView lookups below cast on assignment, so a view of
      // another class under one of these ids throws ClassCastException rather than taking the null
      // branch.
      id = R.id.tag_flow_main_disease;
      TagFlowLayout tagFlowMainDisease = ViewBindings.findChildViewById(rootView, id);
      if (tagFlowMainDisease == null) {
        break missingId;
      }

      id = R.id.tag_flow_other_disease;
      TagFlowLayout tagFlowOtherDisease = ViewBindings.findChildViewById(rootView, id);
      if (tagFlowOtherDisease == null) {
        break missingId;
      }

      id = R.id.tv_main_title;
      TextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = R.id.tv_other_title;
      TextView tvOtherTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all six children are found. For example, if
      // tv_other_title is absent, id holds R.id.tv_other_title at the break and the message built
      // below names it.
      return new CaseItemTechnicalDiseaseBinding((LinearLayout) rootView, bottomView,
          tagFlowMainDisease, tagFlowOtherDisease, tvMainTitle, tvOtherTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
