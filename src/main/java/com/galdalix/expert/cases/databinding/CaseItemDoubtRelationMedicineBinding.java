/*
 * Binds the case_item_doubt_relation_medicine layout: an image, a question container, a tag flow
 * layout from an external flow-layout library and two text views under a LinearLayout root. bind
 * looks up five ids in order and builds the holder only when all exist; the inflate overloads just
 * create the tree first.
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
import com.zhy.view.flowlayout.TagFlowLayout;

public final class CaseItemDoubtRelationMedicineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMedicinePic;

  @NonNull
  public final LinearLayout questionContainerLl;

  /**
   * TagFlowLayout comes from the com.zhy flowlayout library; the lookup result is cast by
   * assignment, so a view with this id of another class throws ClassCastException.
   */
  @NonNull
  public final TagFlowLayout tfSymptoms;

  @NonNull
  public final TextView tvMedicalMessage;

  @NonNull
  public final TextView tvTitle;

  private CaseItemDoubtRelationMedicineBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMedicinePic, @NonNull LinearLayout questionContainerLl,
      @NonNull TagFlowLayout tfSymptoms, @NonNull TextView tvMedicalMessage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivMedicinePic = ivMedicinePic;
    this.questionContainerLl = questionContainerLl;
    this.tfSymptoms = tfSymptoms;
    this.tvMedicalMessage = tvMedicalMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseItemDoubtRelationMedicineBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree; layout parameters are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseItemDoubtRelationMedicineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned rather than the parent because inflation is always unattached; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.case_item_doubt_relation_medicine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseItemDoubtRelationMedicineBinding bind(@NonNull View rootView) {
    int id;
    // Order of checks: iv_medicine_pic, question_container_ll, tf_symptoms, tv_medical_message,
    // tv_title. If both tf_symptoms and tv_title are absent, tf_symptoms is reported because it is
    // found missing first.
    missingId: {
      id = R.id.iv_medicine_pic;
      ImageView ivMedicinePic = ViewBindings.findChildViewById(rootView, id);
      if (ivMedicinePic == null) {
        break missingId;
      }

      id = R.id.question_container_ll;
      LinearLayout questionContainerLl = ViewBindings.findChildViewById(rootView, id);
      if (questionContainerLl == null) {
        break missingId;
      }

      id = R.id.tf_symptoms;
      TagFlowLayout tfSymptoms = ViewBindings.findChildViewById(rootView, id);
      if (tfSymptoms == null) {
        break missingId;
      }

      id = R.id.tv_medical_message;
      TextView tvMedicalMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicalMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root cast assumes a LinearLayout top
      // element.
      return new CaseItemDoubtRelationMedicineBinding((LinearLayout) rootView, ivMedicinePic,
          questionContainerLl, tfSymptoms, tvMedicalMessage, tvTitle);
    }
    // getResourceName gives "package:id/name" text so the thrown message identifies which child
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
