/*
 * Binds case_layout_select_disease_double, which has nine children: two TagsEditText fields, three
 * LinearLayouts and four TextViews. It matches CaseLayoutSelectDiseaseBinding without the
 * TagFlowLayout, with mainSign in place of mainDiseaseSign and a TagsEditText for the main name as
 * well as the other name. Both inflate overloads feed bind, and bind is the one place that checks
 * every child exists before an instance is built.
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

public final class CaseLayoutSelectDiseaseDoubleBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to LinearLayout, so the layout root has to be
   * one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the same id as the plain EditText in CaseLayoutSelectDiseaseBinding, but typed
   * TagsEditText here, so the field's type depends on which binding class is used.
   */
  @NonNull
  public final TagsEditText etMainDiseaseName;

  @NonNull
  public final TagsEditText etOtherDiseaseName;

  @NonNull
  public final LinearLayout llMainSearchList;

  @NonNull
  public final LinearLayout llOtherDiseaseText;

  @NonNull
  public final LinearLayout llOtherSearchList;

  /**
   * Bound from main_sign, not main_disease_sign as in the single-select layout.
   */
  @NonNull
  public final TextView mainSign;

  @NonNull
  public final TextView tvMainDiseaseNameChoice;

  @NonNull
  public final TextView tvMainDiseaseNameText;

  @NonNull
  public final TextView tvOtherDiseaseNameSelect;

  private CaseLayoutSelectDiseaseDoubleBinding(@NonNull LinearLayout rootView,
      @NonNull TagsEditText etMainDiseaseName, @NonNull TagsEditText etOtherDiseaseName,
      @NonNull LinearLayout llMainSearchList, @NonNull LinearLayout llOtherDiseaseText,
      @NonNull LinearLayout llOtherSearchList, @NonNull TextView mainSign,
      @NonNull TextView tvMainDiseaseNameChoice, @NonNull TextView tvMainDiseaseNameText,
      @NonNull TextView tvOtherDiseaseNameSelect) {
    this.rootView = rootView;
    this.etMainDiseaseName = etMainDiseaseName;
    this.etOtherDiseaseName = etOtherDiseaseName;
    this.llMainSearchList = llMainSearchList;
    this.llOtherDiseaseText = llOtherDiseaseText;
    this.llOtherSearchList = llOtherSearchList;
    this.mainSign = mainSign;
    this.tvMainDiseaseNameChoice = tvMainDiseaseNameChoice;
    this.tvMainDiseaseNameText = tvMainDiseaseNameText;
    this.tvOtherDiseaseNameSelect = tvOtherDiseaseNameSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseLayoutSelectDiseaseDoubleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the result is a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseLayoutSelectDiseaseDoubleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView keeps attaching under this
    // method's control. With attachToParent true and parent null, addView throws a
    // NullPointerException before bind runs.
    View root = inflater.inflate(R.layout.case_layout_select_disease_double, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseLayoutSelectDiseaseDoubleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the same order as the fields. The first null jumps past the return with id
    // naming that view, so later views are never looked up.
    missingId: {
      id = R.id.et_main_disease_name;
      TagsEditText etMainDiseaseName = ViewBindings.findChildViewById(rootView, id);
      if (etMainDiseaseName == null) {
        break missingId;
      }

      id = R.id.et_other_disease_name;
      TagsEditText etOtherDiseaseName = ViewBindings.findChildViewById(rootView, id);
      if (etOtherDiseaseName == null) {
        break missingId;
      }

      id = R.id.ll_main_search_list;
      LinearLayout llMainSearchList = ViewBindings.findChildViewById(rootView, id);
      if (llMainSearchList == null) {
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

      // If only this view is absent, the five lookups above succeed and the error message names
      // main_sign.
      id = R.id.main_sign;
      TextView mainSign = ViewBindings.findChildViewById(rootView, id);
      if (mainSign == null) {
        break missingId;
      }

      id = R.id.tv_main_disease_name_choice;
      TextView tvMainDiseaseNameChoice = ViewBindings.findChildViewById(rootView, id);
      if (tvMainDiseaseNameChoice == null) {
        break missingId;
      }

      id = R.id.tv_main_disease_name_text;
      TextView tvMainDiseaseNameText = ViewBindings.findChildViewById(rootView, id);
      if (tvMainDiseaseNameText == null) {
        break missingId;
      }

      id = R.id.tv_other_disease_name_select;
      TextView tvOtherDiseaseNameSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherDiseaseNameSelect == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters; several are the same type, so
      // a swap would still compile but bind views to the wrong fields.
      return new CaseLayoutSelectDiseaseDoubleBinding((LinearLayout) rootView, etMainDiseaseName,
          etOtherDiseaseName, llMainSearchList, llOtherDiseaseText, llOtherSearchList, mainSign,
          tvMainDiseaseNameChoice, tvMainDiseaseNameText, tvOtherDiseaseNameSelect);
    }
    // Reached only through a break; getResourceName maps the stored id back to its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
