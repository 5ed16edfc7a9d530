/*
 * Binds one patient-selection row from case_item_choose_patients: a RelativeLayout root with a
 * portrait image, a selection image, and text views for address, age, gender and name. Both
 * inflate forms produce the row and hand it to bind, which requires every child to be present. The
 * first absent id stops the lookups and becomes the text of a NullPointerException. All fields are
 * final, so a binding keeps pointing at the views of the row it was bound to.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.cases.R;

public final class CaseItemChoosePatientsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPatientHeader;

  /**
   * Distinct from ivPatientHeader; both are required, so a layout lacking either fails in bind.
   */
  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvName;

  private CaseItemChoosePatientsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPatientHeader, @NonNull ImageView ivSelect, @NonNull TextView tvAddress,
      @NonNull TextView tvAge, @NonNull TextView tvGender, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivPatientHeader = ivPatientHeader;
    this.ivSelect = ivSelect;
    this.tvAddress = tvAddress;
    this.tvAge = tvAge;
    this.tvGender = tvGender;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseItemChoosePatientsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout width and height are not turned into parent LayoutParams;
    // for list rows, use the overload that takes the list as parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseItemChoosePatientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is the row itself; attaching, if requested, is done by
    // addView afterwards.
    View root = inflater.inflate(R.layout.case_item_choose_patients, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseItemChoosePatientsBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which id is reported when several are absent: iv_patient_header is
    // checked first, so it is named ahead of any later missing view.
    missingId: {
      id = R.id.iv_patient_header;
      ImageView ivPatientHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivPatientHeader == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all six children were found; the root must be a RelativeLayout for the
      // cast to succeed.
      return new CaseItemChoosePatientsBinding((RelativeLayout) rootView, ivPatientHeader, ivSelect,
          tvAddress, tvAge, tvGender, tvName);
    }
    // Only reached through a break, so id is one of the R.id values checked above, and the message
    // names it in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
