/*
 * Binds layout case_item_medicine_symptoms: a title label and a TagFlowLayout from the flowlayout
 * library. Both inflate paths end in bind, which requires both children under a LinearLayout root.
 * If a child is missing, bind throws instead of returning a partly filled binding. Fields are
 * final and set once.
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
import com.zhy.view.flowlayout.TagFlowLayout;

public final class CaseItemMedicineSymptomsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TagFlowLayout tfSymptoms;

  @NonNull
  public final TextView tvTitle;

  private CaseItemMedicineSymptomsBinding(@NonNull LinearLayout rootView,
      @NonNull TagFlowLayout tfSymptoms, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tfSymptoms = tfSymptoms;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseItemMedicineSymptomsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseItemMedicineSymptomsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating so bind works on the inflated root. A null parent
    // with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.case_item_medicine_symptoms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * tf_symptoms is looked up first, then tv_title. The first one not found ends the block with id
   * pointing at it. If both are absent, only tf_symptoms is reported.
   */
  @NonNull
  public static CaseItemMedicineSymptomsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.tf_symptoms;
      TagFlowLayout tfSymptoms = ViewBindings.findChildViewById(rootView, id);
      if (tfSymptoms == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CaseItemMedicineSymptomsBinding((LinearLayout) rootView, tfSymptoms, tvTitle);
    }
    // Runs only after a break, to turn the failing id into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
