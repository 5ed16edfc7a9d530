/*
 * Wraps the case_layout_previous_history layout so callers can reach its four AddSickViewLayoutV2
 * sections through typed fields instead of repeated id lookups. Both inflate overloads lead into
 * the three-argument one, which inflates the layout, attaches it if asked, and hands the root to
 * bind. Callers that already hold an inflated view call bind directly. The fields are set once in
 * the constructor, so an instance always describes the one tree it was bound to.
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

public final class CaseLayoutPreviousHistoryBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to LinearLayout, so the layout root must
   * be one or a ClassCastException is thrown.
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

  private CaseLayoutPreviousHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull AddSickViewLayoutV2 llAddAllergy,
      @NonNull AddSickViewLayoutV2 llAddInfectSickHistory,
      @NonNull AddSickViewLayoutV2 llAddOperationHistory,
      @NonNull AddSickViewLayoutV2 llAddOtherSickHistory) {
    this.rootView = rootView;
    this.llAddAllergy = llAddAllergy;
    this.llAddInfectSickHistory = llAddInfectSickHistory;
    this.llAddOperationHistory = llAddOperationHistory;
    this.llAddOtherSickHistory = llAddOtherSickHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseLayoutPreviousHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseLayoutPreviousHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated with attach set to false, so parent only supplies layout params
    // and addView does the attaching; when attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.case_layout_previous_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseLayoutPreviousHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before checking the result, so on the first missing view id still
    // holds that view's id when control leaves the block. For example, if ll_add_operation_history
    // is absent, the first two lookups succeed, the third breaks out, and the fourth is never
    // tried.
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

      return new CaseLayoutPreviousHistoryBinding((LinearLayout) rootView, llAddAllergy,
          llAddInfectSickHistory, llAddOperationHistory, llAddOtherSickHistory);
    }
    // getResourceName turns the int id back into its package:type/entry name, so the exception
    // message says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
