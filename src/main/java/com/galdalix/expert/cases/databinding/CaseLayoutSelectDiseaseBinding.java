/*
 * Binds case_layout_select_disease and exposes its ten child views as typed public fields: an
 * EditText, a TagsEditText, three LinearLayouts, a TagFlowLayout and four TextViews. Either
 * inflate overload ends in bind, which finds each child by id in field order and builds the
 * instance only after all ten are found. Nothing here reads or changes view state; callers use the
 * fields directly, and each field keeps pointing at the same view for the life of the instance.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.cases.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import mabbas007.tagsedittext.TagsEditText;

public final class CaseLayoutSelectDiseaseBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot; the cast in bind requires the inflated root to be
   * a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etMainDiseaseName;

  /**
   * This field is a TagsEditText while etMainDiseaseName is a plain EditText. In
   * CaseLayoutSelectDiseaseDoubleBinding both fields are TagsEditText, so code written against one
   * binding's etMainDiseaseName does not carry over to the other unchanged.
   */
  @NonNull
  public final TagsEditText etOtherDiseaseName;

  @NonNull
  public final LinearLayout llMainSearchList;

  @NonNull
  public final LinearLayout llOtherDiseaseText;

  @NonNull
  public final LinearLayout llOtherSearchList;

  @NonNull
  public final TextView mainDiseaseSign;

  @NonNull
  public final TagFlowLayout tflDiseaseLike;

  @NonNull
  public final TextView tvMainDiseaseNameChoice;

  @NonNull
  public final TextView tvMainDiseaseNameText;

  @NonNull
  public final TextView tvOtherDiseaseNameSelect;

  private CaseLayoutSelectDiseaseBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etMainDiseaseName, @NonNull TagsEditText etOtherDiseaseName,
      @NonNull LinearLayout llMainSearchList, @NonNull LinearLayout llOtherDiseaseText,
      @NonNull LinearLayout llOtherSearchList, @NonNull TextView mainDiseaseSign,
      @NonNull TagFlowLayout tflDiseaseLike, @NonNull TextView tvMainDiseaseNameChoice,
      @NonNull TextView tvMainDiseaseNameText, @NonNull TextView tvOtherDiseaseNameSelect) {
    this.rootView = rootView;
    this.etMainDiseaseName = etMainDiseaseName;
    this.etOtherDiseaseName = etOtherDiseaseName;
    this.llMainSearchList = llMainSearchList;
    this.llOtherDiseaseText = llOtherDiseaseText;
    this.llOtherSearchList = llOtherSearchList;
    this.mainDiseaseSign = mainDiseaseSign;
    this.tflDiseaseLike = tflDiseaseLike;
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
  public static CaseLayoutSelectDiseaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached, with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseLayoutSelectDiseaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching is requested, then adds the root with addView, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.case_layout_select_disease, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseLayoutSelectDiseaseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // On any failed lookup, control leaves the labeled block with id still set to the failing
    // view's id. The constructor is reached only when all ten lookups return non-null.
    missingId: {
      id = R.id.et_main_disease_name;
      // The result is assigned to the declared widget type, so a view of an unrelated class under
      // this id would fail with a ClassCastException at this assignment rather than reach the null
      // check.
      EditText etMainDiseaseName = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.main_disease_sign;
      TextView mainDiseaseSign = ViewBindings.findChildViewById(rootView, id);
      if (mainDiseaseSign == null) {
        break missingId;
      }

      id = R.id.tfl_disease_like;
      TagFlowLayout tflDiseaseLike = ViewBindings.findChildViewById(rootView, id);
      if (tflDiseaseLike == null) {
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

      // The arguments follow the constructor's parameter order, which matches the field order.
      // Adding a child means changing the lookup chain, this call and the constructor together.
      return new CaseLayoutSelectDiseaseBinding((LinearLayout) rootView, etMainDiseaseName,
          etOtherDiseaseName, llMainSearchList, llOtherDiseaseText, llOtherSearchList,
          mainDiseaseSign, tflDiseaseLike, tvMainDiseaseNameChoice, tvMainDiseaseNameText,
          tvOtherDiseaseNameSelect);
    }
    // The message comes from the last id tried. For example, a missing tfl_disease_like is the
    // seventh lookup: the six before it succeed, and the message ends in id/tfl_disease_like.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
