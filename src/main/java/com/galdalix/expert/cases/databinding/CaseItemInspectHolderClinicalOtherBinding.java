/*
 * Wraps the case_item_inspect_holder_clinical_other layout with a LinearLayout root and exposes
 * one child, a NurseInquirePatientPhysicalExaminationV4, as caseCheckView. The id it looks up is
 * the same case_check_view used by the clinical binding, but here the found view must be of this
 * other class. inflate produces the tree and passes it to bind, which either returns a fully set
 * binding or throws.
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
import com.galdalix.expert.cases.view.widget.NurseInquirePatientPhysicalExaminationV4;

public final class CaseItemInspectHolderClinicalOtherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NurseInquirePatientPhysicalExaminationV4 caseCheckView;

  private CaseItemInspectHolderClinicalOtherBinding(@NonNull LinearLayout rootView,
      @NonNull NurseInquirePatientPhysicalExaminationV4 caseCheckView) {
    this.rootView = rootView;
    this.caseCheckView = caseCheckView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseItemInspectHolderClinicalOtherBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater builds no layout params for the root and its
    // layout_width and layout_height attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseItemInspectHolderClinicalOtherBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.case_item_inspect_holder_clinical_other, parent, false);
    // When attachToParent is true, parent must be non-null; the add happens before bind, so a
    // later missing-view error leaves the root already in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseItemInspectHolderClinicalOtherBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.case_check_view;
      NurseInquirePatientPhysicalExaminationV4 caseCheckView = ViewBindings.findChildViewById(rootView, id);
      if (caseCheckView == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if bind is handed a root of another
      // type, even after the child lookup passed.
      return new CaseItemInspectHolderClinicalOtherBinding((LinearLayout) rootView, caseCheckView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
