/*
 * Binds the case_item_treatment_history layout. inflate builds it, and bind finds its three
 * required children, a View, a CaseMedicationViewShowV4 and a TextView, then wraps them with the
 * LinearLayout root. A missing child makes bind throw a NullPointerException naming the first
 * absent id, so callers never get a half-filled binding.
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
import com.galdalix.expert.cases.view.widget.CaseMedicationViewShowV4;

public final class CaseItemTreatmentHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final CaseMedicationViewShowV4 caseMedicalCmv;

  @NonNull
  public final TextView tvTitle;

  private CaseItemTreatmentHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomView, @NonNull CaseMedicationViewShowV4 caseMedicalCmv,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.caseMedicalCmv = caseMedicalCmv;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseItemTreatmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseItemTreatmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on; parent only informs layout params, and addView below
    // attaches when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.case_item_treatment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseItemTreatmentHistoryBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported.
    int id;
    missingId: {
      // Checked in the order bottom_view, case_medical_cmv, tv_title; if the last two are both
      // missing, the message names case_medical_cmv.
      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.case_medical_cmv;
      CaseMedicationViewShowV4 caseMedicalCmv = ViewBindings.findChildViewById(rootView, id);
      if (caseMedicalCmv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; otherwise a ClassCastException is thrown even
      // though all three lookups succeeded.
      return new CaseItemTreatmentHistoryBinding((LinearLayout) rootView, bottomView, caseMedicalCmv,
          tvTitle);
    }
    // id holds the lookup that returned null when the break ran, and its resource name is put into
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
