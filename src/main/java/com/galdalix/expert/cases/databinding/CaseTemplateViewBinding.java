/*
 * Binds the case_template_view layout, whose root ConstraintLayout is itself exposed as
 * clTemplateModel, beside an image view and a text view found by id. inflate creates the tree and
 * defers to bind, which throws a NullPointerException naming the first absent id.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.cases.R;

public final class CaseTemplateViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, since bind assigns the root to it rather than searching
   * for a child.
   */
  @NonNull
  public final ConstraintLayout clTemplateModel;

  @NonNull
  public final ImageView ivClinicalModel;

  @NonNull
  public final TextView tvClinicalModel;

  private CaseTemplateViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTemplateModel, @NonNull ImageView ivClinicalModel,
      @NonNull TextView tvClinicalModel) {
    this.rootView = rootView;
    this.clTemplateModel = clTemplateModel;
    this.ivClinicalModel = ivClinicalModel;
    this.tvClinicalModel = tvClinicalModel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseTemplateViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseTemplateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false so that this call returns the inflated view. Attaching, if
    // requested, happens just below and needs a non-null parent.
    View root = inflater.inflate(R.layout.case_template_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseTemplateViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is used directly with no id lookup, so this cast is its only check and throws
      // ClassCastException if the root is another type.
      ConstraintLayout clTemplateModel = (ConstraintLayout) rootView;

      id = R.id.iv_clinical_model;
      ImageView ivClinicalModel = ViewBindings.findChildViewById(rootView, id);
      if (ivClinicalModel == null) {
        break missingId;
      }

      id = R.id.tv_clinical_model;
      TextView tvClinicalModel = ViewBindings.findChildViewById(rootView, id);
      if (tvClinicalModel == null) {
        break missingId;
      }

      return new CaseTemplateViewBinding((ConstraintLayout) rootView, clTemplateModel,
          ivClinicalModel, tvClinicalModel);
    }
    // id still holds whichever of the two lookups failed; iv_clinical_model is checked before
    // tv_clinical_model.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
