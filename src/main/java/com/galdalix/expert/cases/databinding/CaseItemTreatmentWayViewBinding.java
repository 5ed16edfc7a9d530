/*
 * Binds case_item_treatment_way_view, whose root is a ConstraintLayout. bind finds seven required
 * children plus an included header. The header view is passed to
 * CaseItemCommonDoctorHeaderBinding.bind, and the resulting nested binding, not the view, is
 * stored in includeHeader. Lookups stop at the first missing id, and bind then throws a
 * NullPointerException naming it. The inflate overloads only build the layout and call bind.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.cases.R;

public final class CaseItemTreatmentWayViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItem;

  /**
   * Holds a binding object for the included header rather than a view, so the header's views are
   * reached through this field's own fields.
   */
  @NonNull
  public final CaseItemCommonDoctorHeaderBinding includeHeader;

  @NonNull
  public final ImageView ivAcceptSolve;

  @NonNull
  public final LinearLayout llAcceptSolve;

  @NonNull
  public final LinearLayout llAddTreatment;

  @NonNull
  public final RelativeLayout rlyTitle;

  @NonNull
  public final TextView tvAcceptSolve;

  @NonNull
  public final TextView tvCardProviderName;

  private CaseItemTreatmentWayViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull CaseItemCommonDoctorHeaderBinding includeHeader,
      @NonNull ImageView ivAcceptSolve, @NonNull LinearLayout llAcceptSolve,
      @NonNull LinearLayout llAddTreatment, @NonNull RelativeLayout rlyTitle,
      @NonNull TextView tvAcceptSolve, @NonNull TextView tvCardProviderName) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.includeHeader = includeHeader;
    this.ivAcceptSolve = ivAcceptSolve;
    this.llAcceptSolve = llAcceptSolve;
    this.llAddTreatment = llAddTreatment;
    this.rlyTitle = rlyTitle;
    this.tvAcceptSolve = tvAcceptSolve;
    this.tvCardProviderName = tvCardProviderName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseItemTreatmentWayViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseItemTreatmentWayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does so only when asked, and a null parent then
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.case_item_treatment_way_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseItemTreatmentWayViewBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported.
    int id;
    missingId: {
      // cl_item is the first id checked, so if it is absent no other lookup, including the
      // header's, runs.
      id = R.id.cl_item;
      ConstraintLayout clItem = ViewBindings.findChildViewById(rootView, id);
      if (clItem == null) {
        break missingId;
      }

      id = R.id.include_header;
      // Only the presence of the header view is checked here; its own children are checked by the
      // nested bind on the next line.
      View includeHeader = ViewBindings.findChildViewById(rootView, id);
      if (includeHeader == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any exception it throws leaves this
      // method here and iv_accept_solve and the later ids are never checked.
      CaseItemCommonDoctorHeaderBinding binding_includeHeader = CaseItemCommonDoctorHeaderBinding.bind(includeHeader);

      id = R.id.iv_accept_solve;
      ImageView ivAcceptSolve = ViewBindings.findChildViewById(rootView, id);
      if (ivAcceptSolve == null) {
        break missingId;
      }

      id = R.id.ll_accept_solve;
      LinearLayout llAcceptSolve = ViewBindings.findChildViewById(rootView, id);
      if (llAcceptSolve == null) {
        break missingId;
      }

      id = R.id.ll_add_treatment;
      LinearLayout llAddTreatment = ViewBindings.findChildViewById(rootView, id);
      if (llAddTreatment == null) {
        break missingId;
      }

      id = R.id.rlyTitle;
      RelativeLayout rlyTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlyTitle == null) {
        break missingId;
      }

      id = R.id.tv_accept_solve;
      TextView tvAcceptSolve = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptSolve == null) {
        break missingId;
      }

      id = R.id.tv_card_provider_name;
      TextView tvCardProviderName = ViewBindings.findChildViewById(rootView, id);
      if (tvCardProviderName == null) {
        break missingId;
      }

      // Reached only when every lookup and the nested bind succeeded; the root must be a
      // ConstraintLayout or the cast throws ClassCastException.
      return new CaseItemTreatmentWayViewBinding((ConstraintLayout) rootView, clItem,
          binding_includeHeader, ivAcceptSolve, llAcceptSolve, llAddTreatment, rlyTitle,
          tvAcceptSolve, tvCardProviderName);
    }
    // id still holds the failed lookup; a missing include_header, for example, yields a name
    // ending in id/include_header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
