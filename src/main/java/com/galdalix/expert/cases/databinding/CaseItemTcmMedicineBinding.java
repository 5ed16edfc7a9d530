/*
 * Binds the layout case_item_tcm_medicine, whose root is itself a single TextView; bind casts that
 * root and exposes it both through getRoot and as tvTcmMedicine.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galdalix.expert.cases.R;

public final class CaseItemTcmMedicineBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTcmMedicine;

  private CaseItemTcmMedicineBinding(@NonNull TextView rootView, @NonNull TextView tvTcmMedicine) {
    this.rootView = rootView;
    this.tvTcmMedicine = tvTcmMedicine;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseItemTcmMedicineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseItemTcmMedicineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.case_item_tcm_medicine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseItemTcmMedicineBinding bind(@NonNull View rootView) {
    // No child lookup happens here, so this explicit check is the only null failure, and it is
    // reported with the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvTcmMedicine and rootView refer to the same view; the cast throws ClassCastException if the
    // layout root is not a TextView.
    TextView tvTcmMedicine = (TextView) rootView;

    return new CaseItemTcmMedicineBinding((TextView) rootView, tvTcmMedicine);
  }
}
