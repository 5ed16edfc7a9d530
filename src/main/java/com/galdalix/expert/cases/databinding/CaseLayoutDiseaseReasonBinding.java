/*
 * Binds the case_layout_disease_reason layout, whose root must be a ConstraintLayout, to an object
 * that holds an EditText and a LinearLayout found by id. The inflate overloads create the tree and
 * pass it to bind, which looks up both views in order and either builds the instance or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.cases.R;

public final class CaseLayoutDiseaseReasonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etDiseaseReason;

  @NonNull
  public final LinearLayout llOcrDiseaseReason;

  private CaseLayoutDiseaseReasonBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etDiseaseReason, @NonNull LinearLayout llOcrDiseaseReason) {
    this.rootView = rootView;
    this.etDiseaseReason = etDiseaseReason;
    this.llOcrDiseaseReason = llOcrDiseaseReason;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseLayoutDiseaseReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseLayoutDiseaseReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root, where true would return the
    // parent; if attaching is requested, it happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.case_layout_disease_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseLayoutDiseaseReasonBinding bind(@NonNull View rootView) {
    int id;
    // Any break here jumps past the constructor to the error path below, with id still set to the
    // view that was missing.
    missingId: {
      id = R.id.et_disease_reason;
      EditText etDiseaseReason = ViewBindings.findChildViewById(rootView, id);
      if (etDiseaseReason == null) {
        break missingId;
      }

      id = R.id.ll_ocr_disease_reason;
      LinearLayout llOcrDiseaseReason = ViewBindings.findChildViewById(rootView, id);
      if (llOcrDiseaseReason == null) {
        break missingId;
      }

      // Both lookups succeeded; the cast still throws ClassCastException if the layout's root is
      // not a ConstraintLayout.
      return new CaseLayoutDiseaseReasonBinding((ConstraintLayout) rootView, etDiseaseReason,
          llOcrDiseaseReason);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
