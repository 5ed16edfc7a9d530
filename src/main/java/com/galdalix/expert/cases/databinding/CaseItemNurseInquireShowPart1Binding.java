/*
 * Builds a typed holder for the views of the first part of the nurse inquiry display layout, whose
 * root is a LinearLayout. As in the other bindings, inflate creates the layout and hands its root
 * to bind, which checks that each required child exists before building the instance. The root is
 * stored twice: once as the root and once as the physical-state container field.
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

import com.common.base.view.widget.PhotoShowView;
import com.galdalix.expert.cases.R;

public final class CaseItemNurseInquireShowPart1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the very same object as rootView, so changing this view's visibility or children
   * also changes what getRoot returns.
   */
  @NonNull
  public final LinearLayout llItemNursePhysicalState;

  @NonNull
  public final LinearLayout llMentalStatus;

  @NonNull
  public final LinearLayout llNursingHistory;

  @NonNull
  public final LinearLayout llPhysiologicalState;

  @NonNull
  public final PhotoShowView photoShowView;

  @NonNull
  public final TextView tvMentalStatus;

  @NonNull
  public final TextView tvNursingHistory;

  @NonNull
  public final TextView tvPhysiologicalState;

  private CaseItemNurseInquireShowPart1Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llItemNursePhysicalState, @NonNull LinearLayout llMentalStatus,
      @NonNull LinearLayout llNursingHistory, @NonNull LinearLayout llPhysiologicalState,
      @NonNull PhotoShowView photoShowView, @NonNull TextView tvMentalStatus,
      @NonNull TextView tvNursingHistory, @NonNull TextView tvPhysiologicalState) {
    this.rootView = rootView;
    this.llItemNursePhysicalState = llItemNursePhysicalState;
    this.llMentalStatus = llMentalStatus;
    this.llNursingHistory = llNursingHistory;
    this.llPhysiologicalState = llPhysiologicalState;
    this.photoShowView = photoShowView;
    this.tvMentalStatus = tvMentalStatus;
    this.tvNursingHistory = tvNursingHistory;
    this.tvPhysiologicalState = tvPhysiologicalState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseItemNurseInquireShowPart1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, since addView is called on it
   * directly.
   */
  @NonNull
  public static CaseItemNurseInquireShowPart1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.case_item_nurse_inquire_show_part_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseItemNurseInquireShowPart1Binding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the return to the exception at the end, with id left at the failing
    // lookup's value.
    missingId: {
      // The root layout itself serves as the physical state container.
      LinearLayout llItemNursePhysicalState = (LinearLayout) rootView;

      // The root is not looked up by id, because findChildViewById only searches below rootView;
      // the cast in the unnumbered line above throws ClassCastException if the root is not a
      // LinearLayout.
      id = R.id.ll_mental_status;
      LinearLayout llMentalStatus = ViewBindings.findChildViewById(rootView, id);
      if (llMentalStatus == null) {
        break missingId;
      }

      id = R.id.ll_nursing_history;
      LinearLayout llNursingHistory = ViewBindings.findChildViewById(rootView, id);
      if (llNursingHistory == null) {
        break missingId;
      }

      id = R.id.ll_physiological_state;
      LinearLayout llPhysiologicalState = ViewBindings.findChildViewById(rootView, id);
      if (llPhysiologicalState == null) {
        break missingId;
      }

      id = R.id.photo_show_view;
      // A view with this id must be a PhotoShowView or a subclass, or the assignment throws
      // ClassCastException.
      PhotoShowView photoShowView = ViewBindings.findChildViewById(rootView, id);
      if (photoShowView == null) {
        break missingId;
      }

      id = R.id.tv_mental_status;
      TextView tvMentalStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMentalStatus == null) {
        break missingId;
      }

      id = R.id.tv_nursing_history;
      TextView tvNursingHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvNursingHistory == null) {
        break missingId;
      }

      id = R.id.tv_physiological_state;
      TextView tvPhysiologicalState = ViewBindings.findChildViewById(rootView, id);
      if (tvPhysiologicalState == null) {
        break missingId;
      }

      // Both the first and second arguments are the same root LinearLayout.
      return new CaseItemNurseInquireShowPart1Binding((LinearLayout) rootView,
          llItemNursePhysicalState, llMentalStatus, llNursingHistory, llPhysiologicalState,
          photoShowView, tvMentalStatus, tvNursingHistory, tvPhysiologicalState);
    }
    // Example: if only tv_nursing_history is absent, id holds R.id.tv_nursing_history here, and
    // the message ends in "<package>:id/tv_nursing_history"; the remaining lookup is skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
