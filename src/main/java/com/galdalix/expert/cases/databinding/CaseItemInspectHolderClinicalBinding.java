/*
 * Wraps the case_item_inspect_holder_clinical layout, whose root must be a LinearLayout, and
 * exposes its single CaseCheckReportLayoutV5 child as caseCheckView. inflate builds the tree from
 * the layout and hands it to bind, which looks up the one child and throws if it is absent, so a
 * returned binding always has both views set.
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
import com.galdalix.expert.cases.view.widget.CaseCheckReportLayoutV5;

public final class CaseItemInspectHolderClinicalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the case_check_view id; a view with that id of another class makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final CaseCheckReportLayoutV5 caseCheckView;

  private CaseItemInspectHolderClinicalBinding(@NonNull LinearLayout rootView,
      @NonNull CaseCheckReportLayoutV5 caseCheckView) {
    this.rootView = rootView;
    this.caseCheckView = caseCheckView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseItemInspectHolderClinicalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseItemInspectHolderClinicalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.case_item_inspect_holder_clinical, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException, since
    // inflation itself never attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseItemInspectHolderClinicalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.case_check_view;
      CaseCheckReportLayoutV5 caseCheckView = ViewBindings.findChildViewById(rootView, id);
      if (caseCheckView == null) {
        break missingId;
      }

      return new CaseItemInspectHolderClinicalBinding((LinearLayout) rootView, caseCheckView);
    }
    // With only one lookup, id here is always case_check_view, so the message always names that
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
