/*
 * Binds the case_layout_symptom_and_disease_history layout, a LinearLayout root with seven
 * required children: three EditTexts, two LinearLayouts and two TextViews. inflate builds the
 * tree, optionally adds it to a parent, and hands it to bind. bind looks the children up by id one
 * after another in a labeled block. The first miss jumps out and ends in a NullPointerException
 * naming that id, while a full set yields a binding whose public fields are all non-null and fixed
 * for its life.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.cases.R;

public final class CaseLayoutSymptomAndDiseaseHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPresentHistoryTaking;

  @NonNull
  public final EditText etPresentHistoryTakingTime;

  @NonNull
  public final EditText etSymptoms;

  @NonNull
  public final LinearLayout llPresentHistoryTaking;

  @NonNull
  public final LinearLayout llSymptoms;

  @NonNull
  public final TextView tvPresentHistoryTakingTime;

  @NonNull
  public final TextView tvPresentHistoryTakingTimeText;

  /**
   * Reached only from bind, with every argument already checked non-null.
   */
  private CaseLayoutSymptomAndDiseaseHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etPresentHistoryTaking, @NonNull EditText etPresentHistoryTakingTime,
      @NonNull EditText etSymptoms, @NonNull LinearLayout llPresentHistoryTaking,
      @NonNull LinearLayout llSymptoms, @NonNull TextView tvPresentHistoryTakingTime,
      @NonNull TextView tvPresentHistoryTakingTimeText) {
    this.rootView = rootView;
    this.etPresentHistoryTaking = etPresentHistoryTaking;
    this.etPresentHistoryTakingTime = etPresentHistoryTakingTime;
    this.etSymptoms = etSymptoms;
    this.llPresentHistoryTaking = llPresentHistoryTaking;
    this.llSymptoms = llSymptoms;
    this.tvPresentHistoryTakingTime = tvPresentHistoryTakingTime;
    this.tvPresentHistoryTakingTimeText = tvPresentHistoryTakingTimeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseLayoutSymptomAndDiseaseHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root is left detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseLayoutSymptomAndDiseaseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, and attaching happens via addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.case_layout_symptom_and_disease_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseLayoutSymptomAndDiseaseHistoryBinding bind(@NonNull View rootView) {
    int id;
    // The seven lookups run in the order of the fields, and id is reassigned before each, so a
    // break leaves it at the view that was not found. For example, if the first three are present
    // but ll_present_history_taking is absent, the message names ll_present_history_taking and the
    // later three are never searched.
    missingId: {
      id = R.id.et_present_history_taking;
      EditText etPresentHistoryTaking = ViewBindings.findChildViewById(rootView, id);
      if (etPresentHistoryTaking == null) {
        break missingId;
      }

      id = R.id.et_present_history_taking_time;
      EditText etPresentHistoryTakingTime = ViewBindings.findChildViewById(rootView, id);
      if (etPresentHistoryTakingTime == null) {
        break missingId;
      }

      id = R.id.et_symptoms;
      EditText etSymptoms = ViewBindings.findChildViewById(rootView, id);
      if (etSymptoms == null) {
        break missingId;
      }

      id = R.id.ll_present_history_taking;
      LinearLayout llPresentHistoryTaking = ViewBindings.findChildViewById(rootView, id);
      if (llPresentHistoryTaking == null) {
        break missingId;
      }

      id = R.id.ll_symptoms;
      LinearLayout llSymptoms = ViewBindings.findChildViewById(rootView, id);
      if (llSymptoms == null) {
        break missingId;
      }

      id = R.id.tv_present_history_taking_time;
      TextView tvPresentHistoryTakingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPresentHistoryTakingTime == null) {
        break missingId;
      }

      id = R.id.tv_present_history_taking_time_text;
      TextView tvPresentHistoryTakingTimeText = ViewBindings.findChildViewById(rootView, id);
      if (tvPresentHistoryTakingTimeText == null) {
        break missingId;
      }

      return new CaseLayoutSymptomAndDiseaseHistoryBinding((LinearLayout) rootView,
          etPresentHistoryTaking, etPresentHistoryTakingTime, etSymptoms, llPresentHistoryTaking,
          llSymptoms, tvPresentHistoryTakingTime, tvPresentHistoryTakingTimeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
