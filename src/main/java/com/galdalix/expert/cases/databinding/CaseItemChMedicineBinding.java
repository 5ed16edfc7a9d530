/*
 * Binds one medicine-entry row whose RelativeLayout root holds two EditTexts for amount and
 * production, a delete ImageView, name and unit TextViews, and four plain Views named line1,
 * line2, vFalse and vTrue. bind looks the nine children up in a fixed order and builds the holder
 * only when all are found; otherwise it throws naming the first absent ID. The EditTexts are
 * public final fields, so callers can read and write them through this holder.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.cases.R;

public final class CaseItemChMedicineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etMedicineMount;

  @NonNull
  public final EditText etMedicineProduction;

  @NonNull
  public final ImageView ivDelMedicinal;

  /**
   * line1, line2, vFalse and vTrue are typed as plain View, so the layout may use any view class
   * for them without breaking the binding.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView tvMedicineName;

  @NonNull
  public final TextView tvMedicineUnit;

  @NonNull
  public final View vFalse;

  @NonNull
  public final View vTrue;

  private CaseItemChMedicineBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etMedicineMount, @NonNull EditText etMedicineProduction,
      @NonNull ImageView ivDelMedicinal, @NonNull View line1, @NonNull View line2,
      @NonNull TextView tvMedicineName, @NonNull TextView tvMedicineUnit, @NonNull View vFalse,
      @NonNull View vTrue) {
    this.rootView = rootView;
    this.etMedicineMount = etMedicineMount;
    this.etMedicineProduction = etMedicineProduction;
    this.ivDelMedicinal = ivDelMedicinal;
    this.line1 = line1;
    this.line2 = line2;
    this.tvMedicineName = tvMedicineName;
    this.tvMedicineUnit = tvMedicineUnit;
    this.vFalse = vFalse;
    this.vTrue = vTrue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseItemChMedicineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseItemChMedicineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag returns the row root itself with parent-derived layout params; attaching
    // happens only through the explicit addView below.
    View root = inflater.inflate(R.layout.case_item_ch_medicine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseItemChMedicineBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // IDs are checked in the same order as the constructor's parameters, so for a layout missing
    // both iv_del_medicinal and v_true the error names iv_del_medicinal.
    missingId: {
      id = R.id.et_medicine_mount;
      EditText etMedicineMount = ViewBindings.findChildViewById(rootView, id);
      if (etMedicineMount == null) {
        break missingId;
      }

      id = R.id.et_medicine_production;
      EditText etMedicineProduction = ViewBindings.findChildViewById(rootView, id);
      if (etMedicineProduction == null) {
        break missingId;
      }

      id = R.id.iv_del_medicinal;
      ImageView ivDelMedicinal = ViewBindings.findChildViewById(rootView, id);
      if (ivDelMedicinal == null) {
        break missingId;
      }

      id = R.id.line1;
      // Plain View targets need no subclass cast, so this lookup can only fail by returning null.
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.tv_medicine_name;
      TextView tvMedicineName = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicineName == null) {
        break missingId;
      }

      id = R.id.tv_medicine_unit;
      TextView tvMedicineUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicineUnit == null) {
        break missingId;
      }

      id = R.id.v_false;
      View vFalse = ViewBindings.findChildViewById(rootView, id);
      if (vFalse == null) {
        break missingId;
      }

      id = R.id.v_true;
      View vTrue = ViewBindings.findChildViewById(rootView, id);
      if (vTrue == null) {
        break missingId;
      }

      // This line is reached only when all nine lookups succeeded; the root must be a
      // RelativeLayout or the cast throws ClassCastException.
      return new CaseItemChMedicineBinding((RelativeLayout) rootView, etMedicineMount,
          etMedicineProduction, ivDelMedicinal, line1, line2, tvMedicineName, tvMedicineUnit, vFalse,
          vTrue);
    }
    // id holds the last ID assigned before the break, which is the missing view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
