/*
 * Binds the case_item_medicinal_foot layout: a LinearLayout root plus an ImageView and a TextView
 * found beneath it. It uses the same inflate-then-bind path as the body binding and fails with a
 * NullPointerException that names the first missing id.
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

public final class CaseItemMedicinalFootBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAddMedicationRecord;

  /**
   * Holds the same object as rootView, so llAddMedicationRecord and getRoot() return one
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout llAddMedicationRecord;

  @NonNull
  public final TextView tvAddMedicationRecordText;

  private CaseItemMedicinalFootBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAddMedicationRecord, @NonNull LinearLayout llAddMedicationRecord,
      @NonNull TextView tvAddMedicationRecordText) {
    this.rootView = rootView;
    this.ivAddMedicationRecord = ivAddMedicationRecord;
    this.llAddMedicationRecord = llAddMedicationRecord;
    this.tvAddMedicationRecordText = tvAddMedicationRecordText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseItemMedicinalFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseItemMedicinalFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null. Here parent is passed only so the
    // inflater can derive LayoutParams.
    View root = inflater.inflate(R.layout.case_item_medicinal_foot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseItemMedicinalFootBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.iv_add_medication_record;
      ImageView ivAddMedicationRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivAddMedicationRecord == null) {
        break missingId;
      }

      // Taken from the root itself rather than searched for, because findChildViewById looks only
      // below rootView. No null check is needed, but a root that is not a LinearLayout fails this
      // cast with ClassCastException before the text lookup runs.
      LinearLayout llAddMedicationRecord = (LinearLayout) rootView;

      id = R.id.tv_add_medication_record_text;
      TextView tvAddMedicationRecordText = ViewBindings.findChildViewById(rootView, id);
      if (tvAddMedicationRecordText == null) {
        break missingId;
      }

      return new CaseItemMedicinalFootBinding((LinearLayout) rootView, ivAddMedicationRecord,
          llAddMedicationRecord, tvAddMedicationRecordText);
    }
    // id still holds whichever of the two lookups failed. For example, it names
    // tv_add_medication_record_text when only the image is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
