/*
 * Binds the layout case_item_tcm_edit_disease_view, whose ConstraintLayout root also serves as
 * csItem and which holds an EditText, an ImageView, a RecyclerView and four TextViews. inflate
 * creates the tree and hands the root to bind. bind casts the root, finds the seven children in a
 * fixed order, and throws naming the first id it cannot find.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.cases.R;

public final class CaseItemTcmEditDiseaseViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * csItem is the same object as rootView, not a separate child found by id.
   */
  @NonNull
  public final ConstraintLayout csItem;

  @NonNull
  public final EditText etStandardValue;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContentTagStandard;

  @NonNull
  public final TextView tvDiseaseTypeTitle;

  @NonNull
  public final TextView tvSure;

  private CaseItemTcmEditDiseaseViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout csItem, @NonNull EditText etStandardValue,
      @NonNull ImageView ivRemove, @NonNull RecyclerView rv, @NonNull TextView tvCancel,
      @NonNull TextView tvContentTagStandard, @NonNull TextView tvDiseaseTypeTitle,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.csItem = csItem;
    this.etStandardValue = etStandardValue;
    this.ivRemove = ivRemove;
    this.rv = rv;
    this.tvCancel = tvCancel;
    this.tvContentTagStandard = tvContentTagStandard;
    this.tvDiseaseTypeTitle = tvDiseaseTypeTitle;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseItemTcmEditDiseaseViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseItemTcmEditDiseaseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps parent only as the source of layout params; attachToParent
    // true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.case_item_tcm_edit_disease_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseItemTcmEditDiseaseViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // csItem needs no lookup because it is the root itself; if the root is not a
      // ConstraintLayout this cast throws ClassCastException before any lookup, and id is not yet
      // read because no break can happen before the first assignment.
      ConstraintLayout csItem = (ConstraintLayout) rootView;

      // Lookups run in this order and each stores its id first. With et_standard_value and
      // iv_remove present but rv missing, the break leaves id at rv, the error names it, and later
      // views are never searched.
      id = R.id.et_standard_value;
      EditText etStandardValue = ViewBindings.findChildViewById(rootView, id);
      if (etStandardValue == null) {
        break missingId;
      }

      id = R.id.iv_remove;
      ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content_tag_standard;
      TextView tvContentTagStandard = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTagStandard == null) {
        break missingId;
      }

      id = R.id.tv_disease_type_title;
      TextView tvDiseaseTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDiseaseTypeTitle == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      return new CaseItemTcmEditDiseaseViewBinding((ConstraintLayout) rootView, csItem,
          etStandardValue, ivRemove, rv, tvCancel, tvContentTagStandard, tvDiseaseTypeTitle,
          tvSure);
    }
    // getResourceName maps the numeric id back to its resource name so the exception text is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
