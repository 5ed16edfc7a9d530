/*
 * Holds typed references to the views of the case_auxiliary_examination_layout layout, whose root
 * is a LinearLayout. The inflate overloads build the view tree and pass its root to bind. bind
 * resolves fourteen child views by ID in a fixed order and then constructs the binding; the first
 * absent ID aborts with an exception naming it. One field, llMain, is never looked up but is the
 * root view itself, so llMain and getRoot() return the same object.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.view.widget.SelectImageView;
import com.common.base.view.widget.expandable_layout.ExpandableLayout;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.view.widget.CaseClinicalAbnormalEditView;

public final class CaseAuxiliaryExaminationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CaseClinicalAbnormalEditView caseClinicalAbnormalEditView;

  @NonNull
  public final EditText etAlloverCheckDesc;

  @NonNull
  public final ExpandableLayout expandableLayout;

  @NonNull
  public final ImageView imageArrow;

  @NonNull
  public final ImageView imageDelete;

  @NonNull
  public final ImageView imageEdit;

  /**
   * Same instance as the private rootView; bind fills it by casting the root rather than
   * searching, since findChildViewById looks only below the root and would not match it.
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final SelectImageView selectImageView;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvReportAlert;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView txtAlloverCheckDesc;

  @NonNull
  public final TextView txtClinicalAbnormal;

  @NonNull
  public final View vAlloverLine1;

  /**
   * Receives rootView and llMain as two arguments that bind always fills with the same view.
   */
  private CaseAuxiliaryExaminationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CaseClinicalAbnormalEditView caseClinicalAbnormalEditView,
      @NonNull EditText etAlloverCheckDesc, @NonNull ExpandableLayout expandableLayout,
      @NonNull ImageView imageArrow, @NonNull ImageView imageDelete, @NonNull ImageView imageEdit,
      @NonNull LinearLayout llMain, @NonNull SelectImageView selectImageView,
      @NonNull TextView title, @NonNull RelativeLayout titleLayout,
      @NonNull TextView tvReportAlert, @NonNull TextView tvSave,
      @NonNull TextView txtAlloverCheckDesc, @NonNull TextView txtClinicalAbnormal,
      @NonNull View vAlloverLine1) {
    this.rootView = rootView;
    this.caseClinicalAbnormalEditView = caseClinicalAbnormalEditView;
    this.etAlloverCheckDesc = etAlloverCheckDesc;
    this.expandableLayout = expandableLayout;
    this.imageArrow = imageArrow;
    this.imageDelete = imageDelete;
    this.imageEdit = imageEdit;
    this.llMain = llMain;
    this.selectImageView = selectImageView;
    this.title = title;
    this.titleLayout = titleLayout;
    this.tvReportAlert = tvReportAlert;
    this.tvSave = tvSave;
    this.txtAlloverCheckDesc = txtAlloverCheckDesc;
    this.txtClinicalAbnormal = txtClinicalAbnormal;
    this.vAlloverLine1 = vAlloverLine1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into layout params;
   * the caller must set params when adding the view.
   */
  @NonNull
  public static CaseAuxiliaryExaminationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseAuxiliaryExaminationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is always the layout's own LinearLayout;
    // attachment is done by addView below, which needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.case_auxiliary_examination_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast at the first missing ID in lookup order. A root that is not a LinearLayout throws
   * ClassCastException at the llMain cast, partway through the lookups.
   */
  @NonNull
  public static CaseAuxiliaryExaminationLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.caseClinicalAbnormalEditView;
      // findChildViewById is generic, so the result is cast to the variable's type at this
      // assignment; a view with this ID but of another class throws ClassCastException here
      // instead of breaking out.
      CaseClinicalAbnormalEditView caseClinicalAbnormalEditView = ViewBindings.findChildViewById(rootView, id);
      if (caseClinicalAbnormalEditView == null) {
        break missingId;
      }

      id = R.id.et_allover_check_desc;
      EditText etAlloverCheckDesc = ViewBindings.findChildViewById(rootView, id);
      if (etAlloverCheckDesc == null) {
        break missingId;
      }

      id = R.id.expandableLayout;
      ExpandableLayout expandableLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandableLayout == null) {
        break missingId;
      }

      id = R.id.imageArrow;
      ImageView imageArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageArrow == null) {
        break missingId;
      }

      id = R.id.imageDelete;
      ImageView imageDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageDelete == null) {
        break missingId;
      }

      id = R.id.imageEdit;
      ImageView imageEdit = ViewBindings.findChildViewById(rootView, id);
      if (imageEdit == null) {
        break missingId;
      }

      // This cast runs only after the six lookups before it succeed. If one of those IDs is
      // missing, the missing-ID exception is thrown instead of a ClassCastException for a wrong
      // root type.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.selectImageView;
      SelectImageView selectImageView = ViewBindings.findChildViewById(rootView, id);
      if (selectImageView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_report_alert;
      TextView tvReportAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvReportAlert == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.txtAlloverCheckDesc;
      TextView txtAlloverCheckDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtAlloverCheckDesc == null) {
        break missingId;
      }

      id = R.id.txtClinicalAbnormal;
      TextView txtClinicalAbnormal = ViewBindings.findChildViewById(rootView, id);
      if (txtClinicalAbnormal == null) {
        break missingId;
      }

      id = R.id.v_allover_line_1;
      View vAlloverLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vAlloverLine1 == null) {
        break missingId;
      }

      return new CaseAuxiliaryExaminationLayoutBinding((LinearLayout) rootView,
          caseClinicalAbnormalEditView, etAlloverCheckDesc, expandableLayout, imageArrow,
          imageDelete, imageEdit, llMain, selectImageView, title, titleLayout, tvReportAlert, tvSave,
          txtAlloverCheckDesc, txtClinicalAbnormal, vAlloverLine1);
    }
    // id holds the last ID tried, which is the one that was missing; for example, if every lookup
    // up to tvSave succeeds but tvSave is absent, the message names the tvSave resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
