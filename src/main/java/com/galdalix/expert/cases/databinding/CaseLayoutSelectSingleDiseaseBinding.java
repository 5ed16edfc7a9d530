/*
 * Binds the case_layout_select_single_disease layout: a LinearLayout root plus five required
 * descendants, including a TagsEditText and a plain View. inflate produces the tree and passes it
 * to bind. bind finds each child by id in a fixed order and stops at the first absent one. Callers
 * get either a binding whose five public fields are all non-null or a NullPointerException naming
 * the missing id.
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

import mabbas007.tagsedittext.TagsEditText;

public final class CaseLayoutSelectSingleDiseaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TagsEditText etOtherDiseaseName;

  @NonNull
  public final LinearLayout llOtherDiseaseText;

  @NonNull
  public final LinearLayout llOtherSearchList;

  @NonNull
  public final TextView tvOtherDiseaseNameSelect;

  /**
   * Typed as plain View, so any widget with id view_line1 satisfies the lookup.
   */
  @NonNull
  public final View viewLine1;

  /**
   * Private. bind is the only path that fills these fields, and it calls this only after all five
   * lookups return non-null.
   */
  private CaseLayoutSelectSingleDiseaseBinding(@NonNull LinearLayout rootView,
      @NonNull TagsEditText etOtherDiseaseName, @NonNull LinearLayout llOtherDiseaseText,
      @NonNull LinearLayout llOtherSearchList, @NonNull TextView tvOtherDiseaseNameSelect,
      @NonNull View viewLine1) {
    this.rootView = rootView;
    this.etOtherDiseaseName = etOtherDiseaseName;
    this.llOtherDiseaseText = llOtherDiseaseText;
    this.llOtherSearchList = llOtherSearchList;
    this.tvOtherDiseaseNameSelect = tvOtherDiseaseNameSelect;
    this.viewLine1 = viewLine1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseLayoutSelectSingleDiseaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseLayoutSelectSingleDiseaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and parent only supplies layout params. Attaching
    // happens through addView below when requested, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.case_layout_select_single_disease, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseLayoutSelectSingleDiseaseBinding bind(@NonNull View rootView) {
    int id;
    // Each step overwrites id before searching, so after a break id is the failing one. For
    // example, if et_other_disease_name and ll_other_disease_text are found but
    // ll_other_search_list is not, the block exits with id equal to R.id.ll_other_search_list. The
    // message then ends in a name of the form package:id/ll_other_search_list.
    missingId: {
      id = R.id.et_other_disease_name;
      TagsEditText etOtherDiseaseName = ViewBindings.findChildViewById(rootView, id);
      if (etOtherDiseaseName == null) {
        break missingId;
      }

      id = R.id.ll_other_disease_text;
      LinearLayout llOtherDiseaseText = ViewBindings.findChildViewById(rootView, id);
      if (llOtherDiseaseText == null) {
        break missingId;
      }

      id = R.id.ll_other_search_list;
      LinearLayout llOtherSearchList = ViewBindings.findChildViewById(rootView, id);
      if (llOtherSearchList == null) {
        break missingId;
      }

      id = R.id.tv_other_disease_name_select;
      TextView tvOtherDiseaseNameSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherDiseaseNameSelect == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      return new CaseLayoutSelectSingleDiseaseBinding((LinearLayout) rootView, etOtherDiseaseName,
          llOtherDiseaseText, llOtherSearchList, tvOtherDiseaseNameSelect, viewLine1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
