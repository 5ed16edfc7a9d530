/*
 * Binds the symptom item layout, a LinearLayout root holding two inner linear layouts, a tag flow
 * layout, two text views and an included line. inflate produces the root, and bind resolves the
 * five plain children plus the include, which it wraps in its own
 * CommonIncludeLineHorizontalBinding. Any missing ID, the include's among them, makes bind throw
 * with that ID's resource name.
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

import com.common.base.databinding.CommonIncludeLineHorizontalBinding;
import com.galdalix.expert.cases.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class CaseItemClinicalSymptomLinearLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEditSymptom;

  @NonNull
  public final LinearLayout llSymptom;

  @NonNull
  public final TagFlowLayout tflSymptom;

  @NonNull
  public final TextView tvEditSymptom;

  @NonNull
  public final TextView tvSymptomTitle;

  /**
   * Holds the included layout's binding rather than a view, so the line view itself is reached
   * through vLine.getRoot().
   */
  @NonNull
  public final CommonIncludeLineHorizontalBinding vLine;

  /**
   * Private; only bind calls it, once every child and the include's binding exist.
   */
  private CaseItemClinicalSymptomLinearLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llEditSymptom, @NonNull LinearLayout llSymptom,
      @NonNull TagFlowLayout tflSymptom, @NonNull TextView tvEditSymptom,
      @NonNull TextView tvSymptomTitle, @NonNull CommonIncludeLineHorizontalBinding vLine) {
    this.rootView = rootView;
    this.llEditSymptom = llEditSymptom;
    this.llSymptom = llSymptom;
    this.tflSymptom = tflSymptom;
    this.tvEditSymptom = tvEditSymptom;
    this.tvSymptomTitle = tvSymptomTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseItemClinicalSymptomLinearLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseItemClinicalSymptomLinearLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here and done by addView below only when asked, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.case_item_clinical_symptom_linear_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseItemClinicalSymptomLinearLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block and is reported by ID.
    int id;
    // id is reassigned before each lookup, so after a break it names the child that was not found,
    // for example v_line if the five before it exist.
    missingId: {
      id = R.id.ll_edit_symptom;
      LinearLayout llEditSymptom = ViewBindings.findChildViewById(rootView, id);
      if (llEditSymptom == null) {
        break missingId;
      }

      id = R.id.ll_symptom;
      LinearLayout llSymptom = ViewBindings.findChildViewById(rootView, id);
      if (llSymptom == null) {
        break missingId;
      }

      id = R.id.tfl_symptom;
      TagFlowLayout tflSymptom = ViewBindings.findChildViewById(rootView, id);
      if (tflSymptom == null) {
        break missingId;
      }

      id = R.id.tv_edit_symptom;
      TextView tvEditSymptom = ViewBindings.findChildViewById(rootView, id);
      if (tvEditSymptom == null) {
        break missingId;
      }

      id = R.id.tv_symptom_title;
      TextView tvSymptomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSymptomTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      // The include is found by its ID like any child, as a plain View, because the binding for
      // its contents is built from it on the next step.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }
      // Wraps the found view in the include's binding class before the outer binding is built, so
      // the field exposes that binding and not the raw view.
      CommonIncludeLineHorizontalBinding binding_vLine = CommonIncludeLineHorizontalBinding.bind(vLine);

      // The root cast requires the layout's root to be a LinearLayout, or ClassCastException is
      // thrown here.
      return new CaseItemClinicalSymptomLinearLayoutBinding((LinearLayout) rootView, llEditSymptom,
          llSymptom, tflSymptom, tvEditSymptom, tvSymptomTitle, binding_vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
