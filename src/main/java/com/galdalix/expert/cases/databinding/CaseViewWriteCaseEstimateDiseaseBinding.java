/*
 * Wraps the case_view_write_case_estimate_disease layout, exposing its LinearLayout root, two
 * LinearLayouts and two TagFlowLayouts as typed fields. Both inflate overloads build the tree and
 * hand it to bind, which checks every child id before constructing the binding, so a returned
 * instance never holds a null view.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.cases.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class CaseViewWriteCaseEstimateDiseaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout tcmBottom;

  /**
   * The field type comes from the com.zhy flowlayout library; the generic findChildViewById call
   * in bind returns it already typed, with no explicit cast.
   */
  @NonNull
  public final TagFlowLayout tcmTagEdit;

  @NonNull
  public final LinearLayout wmBottom;

  @NonNull
  public final TagFlowLayout wmTagEdit;

  private CaseViewWriteCaseEstimateDiseaseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout tcmBottom, @NonNull TagFlowLayout tcmTagEdit,
      @NonNull LinearLayout wmBottom, @NonNull TagFlowLayout wmTagEdit) {
    this.rootView = rootView;
    this.tcmBottom = tcmBottom;
    this.tcmTagEdit = tcmTagEdit;
    this.wmBottom = wmBottom;
    this.wmTagEdit = wmTagEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseViewWriteCaseEstimateDiseaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseViewWriteCaseEstimateDiseaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params for that parent;
    // attaching happens only through addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.case_view_write_case_estimate_disease, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseViewWriteCaseEstimateDiseaseBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    // Lookups run tcmBottom, tcmTagEdit, wmBottom, wmTagEdit; the first null breaks here to the
    // throw, so if both TagFlowLayouts were absent only tcmTagEdit would be named.
    missingId: {
      id = R.id.tcmBottom;
      LinearLayout tcmBottom = ViewBindings.findChildViewById(rootView, id);
      if (tcmBottom == null) {
        break missingId;
      }

      id = R.id.tcmTagEdit;
      TagFlowLayout tcmTagEdit = ViewBindings.findChildViewById(rootView, id);
      if (tcmTagEdit == null) {
        break missingId;
      }

      id = R.id.wmBottom;
      LinearLayout wmBottom = ViewBindings.findChildViewById(rootView, id);
      if (wmBottom == null) {
        break missingId;
      }

      id = R.id.wmTagEdit;
      TagFlowLayout wmTagEdit = ViewBindings.findChildViewById(rootView, id);
      if (wmTagEdit == null) {
        break missingId;
      }

      // The root passed to bind must itself be a LinearLayout; any other type fails with
      // ClassCastException.
      return new CaseViewWriteCaseEstimateDiseaseBinding((LinearLayout) rootView, tcmBottom,
          tcmTagEdit, wmBottom, wmTagEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
