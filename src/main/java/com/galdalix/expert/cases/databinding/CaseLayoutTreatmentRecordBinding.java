/*
 * Binds the case_layout_treatment_record layout, a LinearLayout root holding an ImageView, two
 * LinearLayouts and a TextView. The inflate overloads create the tree and delegate to bind. bind
 * requires all four children by id and otherwise throws naming the first absent one.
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

public final class CaseLayoutTreatmentRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAddMedicationRecord;

  @NonNull
  public final LinearLayout llMedicationRecord;

  @NonNull
  public final LinearLayout rlAddMedicationRecord;

  @NonNull
  public final TextView tvAddMedicationRecordText;

  /**
   * Private. Only bind calls it, after confirming each of the four children exists.
   */
  private CaseLayoutTreatmentRecordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAddMedicationRecord, @NonNull LinearLayout llMedicationRecord,
      @NonNull LinearLayout rlAddMedicationRecord, @NonNull TextView tvAddMedicationRecordText) {
    this.rootView = rootView;
    this.ivAddMedicationRecord = ivAddMedicationRecord;
    this.llMedicationRecord = llMedicationRecord;
    this.rlAddMedicationRecord = rlAddMedicationRecord;
    this.tvAddMedicationRecordText = tvAddMedicationRecordText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseLayoutTreatmentRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseLayoutTreatmentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the layout's own root rather than the
    // parent, so bind always receives that root. Attaching follows via addView when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.case_layout_treatment_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseLayoutTreatmentRecordBinding bind(@NonNull View rootView) {
    int id;
    // If iv_add_medication_record is absent, the break happens at once and the message names it
    // even when later views are also missing. Lookups after the first failure never run.
    missingId: {
      id = R.id.iv_add_medication_record;
      ImageView ivAddMedicationRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivAddMedicationRecord == null) {
        break missingId;
      }

      id = R.id.ll_medication_record;
      LinearLayout llMedicationRecord = ViewBindings.findChildViewById(rootView, id);
      if (llMedicationRecord == null) {
        break missingId;
      }

      id = R.id.rl_add_medication_record;
      // The generic lookup is assigned to a LinearLayout, so a view of another class with this id
      // would throw ClassCastException here instead of reaching the missing-id path.
      LinearLayout rlAddMedicationRecord = ViewBindings.findChildViewById(rootView, id);
      if (rlAddMedicationRecord == null) {
        break missingId;
      }

      id = R.id.tv_add_medication_record_text;
      TextView tvAddMedicationRecordText = ViewBindings.findChildViewById(rootView, id);
      if (tvAddMedicationRecordText == null) {
        break missingId;
      }

      return new CaseLayoutTreatmentRecordBinding((LinearLayout) rootView, ivAddMedicationRecord,
          llMedicationRecord, rlAddMedicationRecord, tvAddMedicationRecordText);
    }
    // The resource name comes from the id left by the last lookup, so it is the view that broke
    // the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
