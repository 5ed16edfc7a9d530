/*
 * Binds an item whose ConstraintLayout root holds a title, two subtitle text views each paired
 * with a TagFlowLayout, and a bottom view. bind searches six ids in alphabetical order of their
 * names and stops at the first missing one; only when all are found does it call the private
 * constructor, the sole way an instance is made. Both inflate overloads inflate the layout and
 * then call bind, so a layout lacking a view fails at once rather than when a field is later used.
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

public final class CaseItemSuspectedDiseasesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final TagFlowLayout tagFlowComplicationsSymptom;

  @NonNull
  public final TagFlowLayout tagFlowMainSymptom;

  @NonNull
  public final TextView tvSubTitleComplications;

  @NonNull
  public final TextView tvSubTitleMain;

  @NonNull
  public final TextView tvTitle;

  private CaseItemSuspectedDiseasesBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomView, @NonNull TagFlowLayout tagFlowComplicationsSymptom,
      @NonNull TagFlowLayout tagFlowMainSymptom, @NonNull TextView tvSubTitleComplications,
      @NonNull TextView tvSubTitleMain, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.tagFlowComplicationsSymptom = tagFlowComplicationsSymptom;
    this.tagFlowMainSymptom = tagFlowMainSymptom;
    this.tvSubTitleComplications = tvSubTitleComplications;
    this.tvSubTitleMain = tvSubTitleMain;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseItemSuspectedDiseasesBinding bind(@NonNull View rootView) {
    // Any missing child breaks out so its resource name can be reported.
    int id;
    // Example: if both tag_flow_main_symptom and tv_title are absent, the search breaks at
    // tag_flow_main_symptom, the third lookup, and tv_title is never checked, so only the first is
    // named in the exception.
    missingId: {
      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.tag_flow_complications_symptom;
      TagFlowLayout tagFlowComplicationsSymptom = ViewBindings.findChildViewById(rootView, id);
      if (tagFlowComplicationsSymptom == null) {
        break missingId;
      }

      id = R.id.tag_flow_main_symptom;
      TagFlowLayout tagFlowMainSymptom = ViewBindings.findChildViewById(rootView, id);
      if (tagFlowMainSymptom == null) {
        break missingId;
      }

      id = R.id.tv_sub_title_complications;
      TextView tvSubTitleComplications = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitleComplications == null) {
        break missingId;
      }

      id = R.id.tv_sub_title_main;
      TextView tvSubTitleMain = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitleMain == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CaseItemSuspectedDiseasesBinding((ConstraintLayout) rootView, bottomView,
          tagFlowComplicationsSymptom, tagFlowMainSymptom, tvSubTitleComplications, tvSubTitleMain,
          tvTitle);
    }
    // Every path that reaches here set id just before breaking, so it names exactly the view that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CaseItemSuspectedDiseasesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseItemSuspectedDiseasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value; with true the inflater would
    // return the parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.case_item_suspected_diseases, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
