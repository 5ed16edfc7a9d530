/*
 * Binds the case_layout_previous_history_v4 layout, which has the same four AddSickViewLayoutV2
 * sections as CaseLayoutPreviousHistoryBinding plus a TagFlowLayout, and exposes each as a typed
 * field. Calls from either inflate overload end in bind, which resolves all five children in a
 * fixed order and stops at the first one that is absent. An instance is built only when every
 * child is found.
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
import com.galdalix.expert.cases.view.widget.AddSickViewLayoutV2;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class CaseLayoutPreviousHistoryV4Binding implements ViewBinding {
  /**
   * Returned by getRoot; because bind casts its argument, the layout root must be a LinearLayout
   * or a ClassCastException is thrown.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AddSickViewLayoutV2 llAddAllergy;

  @NonNull
  public final AddSickViewLayoutV2 llAddInfectSickHistory;

  @NonNull
  public final AddSickViewLayoutV2 llAddOperationHistory;

  @NonNull
  public final AddSickViewLayoutV2 llAddOtherSickHistory;

  @NonNull
  public final TagFlowLayout tagFlSelectPastHistory;

  private CaseLayoutPreviousHistoryV4Binding(@NonNull LinearLayout rootView,
      @NonNull AddSickViewLayoutV2 llAddAllergy, @NonNull AddSickViewLayoutV2 llAddInfectSickHistory,
      @NonNull AddSickViewLayoutV2 llAddOperationHistory,
      @NonNull AddSickViewLayoutV2 llAddOtherSickHistory,
      @NonNull TagFlowLayout tagFlSelectPastHistory) {
    this.rootView = rootView;
    this.llAddAllergy = llAddAllergy;
    this.llAddInfectSickHistory = llAddInfectSickHistory;
    this.llAddOperationHistory = llAddOperationHistory;
    this.llAddOtherSickHistory = llAddOtherSickHistory;
    this.tagFlSelectPastHistory = tagFlSelectPastHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseLayoutPreviousHistoryV4Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseLayoutPreviousHistoryV4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflate time, so parent only supplies layout params. The addView
    // call below does the attaching, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.case_layout_previous_history_v4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseLayoutPreviousHistoryV4Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id is updated
    // before each lookup, so it always names the view that was not found.
    missingId: {
      id = R.id.ll_add_allergy;
      AddSickViewLayoutV2 llAddAllergy = ViewBindings.findChildViewById(rootView, id);
      if (llAddAllergy == null) {
        break missingId;
      }

      id = R.id.ll_add_infect_sick_history;
      AddSickViewLayoutV2 llAddInfectSickHistory = ViewBindings.findChildViewById(rootView, id);
      if (llAddInfectSickHistory == null) {
        break missingId;
      }

      id = R.id.ll_add_operation_history;
      AddSickViewLayoutV2 llAddOperationHistory = ViewBindings.findChildViewById(rootView, id);
      if (llAddOperationHistory == null) {
        break missingId;
      }

      id = R.id.ll_add_other_sick_history;
      AddSickViewLayoutV2 llAddOtherSickHistory = ViewBindings.findChildViewById(rootView, id);
      if (llAddOtherSickHistory == null) {
        break missingId;
      }

      // This lookup runs last, so it is reached only when all four AddSickViewLayoutV2 sections
      // exist. If only this tag view is missing, the exception names tag_fl_select_past_history.
      id = R.id.tag_fl_select_past_history;
      TagFlowLayout tagFlSelectPastHistory = ViewBindings.findChildViewById(rootView, id);
      if (tagFlSelectPastHistory == null) {
        break missingId;
      }

      return new CaseLayoutPreviousHistoryV4Binding((LinearLayout) rootView, llAddAllergy,
          llAddInfectSickHistory, llAddOperationHistory, llAddOtherSickHistory,
          tagFlSelectPastHistory);
    }
    // Converts the failing id to its resource name for a readable message. The thrown type is
    // NullPointerException, so any caller that handles a missing view must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
