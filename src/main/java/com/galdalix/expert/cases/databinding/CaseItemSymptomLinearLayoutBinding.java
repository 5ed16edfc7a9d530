/*
 * Binds a symptom section with a LinearLayout root: a title, a TagFlowLayout, two LinearLayout
 * containers, an edit text view and an included horizontal line whose binding comes from the
 * common base module. bind looks up six ids in order and, for v_line, wraps the found view with
 * CommonIncludeLineHorizontalBinding.bind, which resolves the line layout's own children. The
 * inflate overloads always end in bind, so a returned instance holds non-null views and a bound
 * line.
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

public final class CaseItemSymptomLinearLayoutBinding implements ViewBinding {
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
   * Typed as the included layout's binding, so its children are reached through it rather than
   * through fields of this class.
   */
  @NonNull
  public final CommonIncludeLineHorizontalBinding vLine;

  private CaseItemSymptomLinearLayoutBinding(@NonNull LinearLayout rootView,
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
  public static CaseItemSymptomLinearLayoutBinding bind(@NonNull View rootView) {
    // Any missing child breaks out so its resource name can be reported.
    int id;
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

      // Last lookup: the plain View is null-checked here so a missing include is reported under
      // v_line before the nested bind sees it.
      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }
      // A failure inside this nested bind throws from there, naming the line layout's missing
      // child rather than an id of this layout.
      CommonIncludeLineHorizontalBinding binding_vLine = CommonIncludeLineHorizontalBinding.bind(vLine);

      // The cast requires the root to be a LinearLayout; otherwise ClassCastException is thrown
      // even though every lookup succeeded.
      return new CaseItemSymptomLinearLayoutBinding((LinearLayout) rootView, llEditSymptom,
          llSymptom, tflSymptom, tvEditSymptom, tvSymptomTitle, binding_vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CaseItemSymptomLinearLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, so it gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseItemSymptomLinearLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.case_item_symptom_linear_layout, parent, false);
    // attachToParent true needs a non-null parent because addView is called on it; inflation
    // itself never attaches, so bind receives the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
