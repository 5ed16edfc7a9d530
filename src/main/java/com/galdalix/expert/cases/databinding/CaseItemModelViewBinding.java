/*
 * Binds layout case_item_model_view, whose ConstraintLayout root holds an edit icon, an edit-click
 * row, a content container, a title and an edit label. bind builds the binding only after finding
 * the five children by id. The root itself is exposed a second time as csModelView. Both inflate
 * overloads feed bind, and the fields are final after the private constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.cases.R;

public final class CaseItemModelViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind assigns the root to it without any lookup.
   */
  @NonNull
  public final ConstraintLayout csModelView;

  @NonNull
  public final ImageView ivEditIconCase;

  @NonNull
  public final LinearLayout llContentAddView;

  @NonNull
  public final LinearLayout llEditClick;

  @NonNull
  public final TextView tvCaseModelTitle;

  @NonNull
  public final TextView tvTextEdit;

  private CaseItemModelViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout csModelView, @NonNull ImageView ivEditIconCase,
      @NonNull LinearLayout llContentAddView, @NonNull LinearLayout llEditClick,
      @NonNull TextView tvCaseModelTitle, @NonNull TextView tvTextEdit) {
    this.rootView = rootView;
    this.csModelView = csModelView;
    this.ivEditIconCase = ivEditIconCase;
    this.llContentAddView = llContentAddView;
    this.llEditClick = llEditClick;
    this.tvCaseModelTitle = tvCaseModelTitle;
    this.tvTextEdit = tvTextEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseItemModelViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseItemModelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view by hand so the value passed to bind is the layout
    // root. A null parent combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.case_item_model_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in the order iv_edit_icon_case, ll_content_add_view, ll_edit_click,
   * tv_case_model_title, tv_text_edit. A null result breaks out with id on that child. For
   * example, a layout without ll_edit_click yields an exception naming ll_edit_click, even if the
   * later two views exist.
   */
  @NonNull
  public static CaseItemModelViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      // The root needs no id lookup. The cast throws ClassCastException rather than the
      // missing-view exception when the root is not a ConstraintLayout.
      ConstraintLayout csModelView = (ConstraintLayout) rootView;

      id = R.id.iv_edit_icon_case;
      ImageView ivEditIconCase = ViewBindings.findChildViewById(rootView, id);
      if (ivEditIconCase == null) {
        break missingId;
      }

      id = R.id.ll_content_add_view;
      LinearLayout llContentAddView = ViewBindings.findChildViewById(rootView, id);
      if (llContentAddView == null) {
        break missingId;
      }

      id = R.id.ll_edit_click;
      LinearLayout llEditClick = ViewBindings.findChildViewById(rootView, id);
      if (llEditClick == null) {
        break missingId;
      }

      id = R.id.tv_case_model_title;
      TextView tvCaseModelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseModelTitle == null) {
        break missingId;
      }

      id = R.id.tv_text_edit;
      TextView tvTextEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvTextEdit == null) {
        break missingId;
      }

      return new CaseItemModelViewBinding((ConstraintLayout) rootView, csModelView, ivEditIconCase,
          llContentAddView, llEditClick, tvCaseModelTitle, tvTextEdit);
    }
    // Only reached via break. The resource name of the last id tried becomes part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
