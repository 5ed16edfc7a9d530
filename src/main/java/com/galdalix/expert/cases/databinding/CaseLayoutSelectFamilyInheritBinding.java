/*
 * Binds case_layout_select_family_inherit, whose root is a RelativeLayout, and exposes a
 * CaseSelectPersonalHistoryView and a TextView as fields. Both inflate overloads lead into bind,
 * which requires both children to be present before it builds the binding.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.view.widget.caseEdit.CaseSelectPersonalHistoryView;

public final class CaseLayoutSelectFamilyInheritBinding implements ViewBinding {
  /**
   * Unlike the other bindings in this package, the root here is a RelativeLayout, and the cast in
   * bind fails for any other root type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CaseSelectPersonalHistoryView caseSelectPersonalHistory;

  @NonNull
  public final TextView tempSelectTag;

  private CaseLayoutSelectFamilyInheritBinding(@NonNull RelativeLayout rootView,
      @NonNull CaseSelectPersonalHistoryView caseSelectPersonalHistory,
      @NonNull TextView tempSelectTag) {
    this.rootView = rootView;
    this.caseSelectPersonalHistory = caseSelectPersonalHistory;
    this.tempSelectTag = tempSelectTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseLayoutSelectFamilyInheritBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseLayoutSelectFamilyInheritBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // At inflate time parent only provides layout params. Attaching is done by addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.case_layout_select_family_inherit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseLayoutSelectFamilyInheritBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // case_select_personal_history is checked first, so when both views are missing the exception
    // names it rather than temp_select_tag.
    missingId: {
      id = R.id.case_select_personal_history;
      // The found view is assigned to CaseSelectPersonalHistoryView, so a different widget class
      // under this id fails with a ClassCastException here instead of reaching the null check.
      CaseSelectPersonalHistoryView caseSelectPersonalHistory = ViewBindings.findChildViewById(rootView, id);
      if (caseSelectPersonalHistory == null) {
        break missingId;
      }

      id = R.id.temp_select_tag;
      TextView tempSelectTag = ViewBindings.findChildViewById(rootView, id);
      if (tempSelectTag == null) {
        break missingId;
      }

      return new CaseLayoutSelectFamilyInheritBinding((RelativeLayout) rootView,
          caseSelectPersonalHistory, tempSelectTag);
    }
    // Resolves the missing view's id into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
