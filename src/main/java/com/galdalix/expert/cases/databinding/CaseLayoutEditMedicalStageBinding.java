/*
 * Gives typed access to the views of the case_layout_edit_medical_stage layout: two ImageViews,
 * two LinearLayouts and two TextViews, found by id under a LinearLayout root. Inflation goes
 * through the inflate overloads into bind. Bind resolves all six ids in a fixed order and builds
 * the instance only when each view is present; otherwise it throws a NullPointerException that
 * names the first absent id. The object stores nothing but these references, and the views remain
 * owned by the hierarchy that holds the root.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.cases.R;

public final class CaseLayoutEditMedicalStageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAddMedicationRecord;

  @NonNull
  public final ImageView ivDelMedicinal;

  @NonNull
  public final LinearLayout llAddMedicationRecord;

  @NonNull
  public final LinearLayout llMedicationPlan;

  @NonNull
  public final TextView tvAddMedicationRecordText;

  @NonNull
  public final TextView tvMedicinalName;

  /**
   * Private, so every instance comes from bind with all six views already checked to be non-null.
   */
  private CaseLayoutEditMedicalStageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAddMedicationRecord, @NonNull ImageView ivDelMedicinal,
      @NonNull LinearLayout llAddMedicationRecord, @NonNull LinearLayout llMedicationPlan,
      @NonNull TextView tvAddMedicationRecordText, @NonNull TextView tvMedicinalName) {
    this.rootView = rootView;
    this.ivAddMedicationRecord = ivAddMedicationRecord;
    this.ivDelMedicinal = ivDelMedicinal;
    this.llAddMedicationRecord = llAddMedicationRecord;
    this.llMedicationPlan = llMedicationPlan;
    this.tvAddMedicationRecordText = tvAddMedicationRecordText;
    this.tvMedicinalName = tvMedicinalName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseLayoutEditMedicalStageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseLayoutEditMedicalStageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the inflater return the layout's own root rather than the
    // parent; the parent only supplies layout params here.
    View root = inflater.inflate(R.layout.case_layout_edit_medical_stage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseLayoutEditMedicalStageBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the missing view's id, so the thrown
    // message names it; for example, it ends in id/tv_medicinal_name if that view is absent.
    missingId: {
      id = R.id.iv_add_medication_record;
      ImageView ivAddMedicationRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivAddMedicationRecord == null) {
        break missingId;
      }

      id = R.id.iv_del_medicinal;
      ImageView ivDelMedicinal = ViewBindings.findChildViewById(rootView, id);
      if (ivDelMedicinal == null) {
        break missingId;
      }

      id = R.id.ll_add_medication_record;
      LinearLayout llAddMedicationRecord = ViewBindings.findChildViewById(rootView, id);
      if (llAddMedicationRecord == null) {
        break missingId;
      }

      id = R.id.ll_medication_plan;
      LinearLayout llMedicationPlan = ViewBindings.findChildViewById(rootView, id);
      if (llMedicationPlan == null) {
        break missingId;
      }

      id = R.id.tv_add_medication_record_text;
      TextView tvAddMedicationRecordText = ViewBindings.findChildViewById(rootView, id);
      if (tvAddMedicationRecordText == null) {
        break missingId;
      }

      id = R.id.tv_medicinal_name;
      TextView tvMedicinalName = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicinalName == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here even
      // though every child lookup succeeded.
      return new CaseLayoutEditMedicalStageBinding((LinearLayout) rootView, ivAddMedicationRecord,
          ivDelMedicinal, llAddMedicationRecord, llMedicationPlan, tvAddMedicationRecordText,
          tvMedicinalName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
