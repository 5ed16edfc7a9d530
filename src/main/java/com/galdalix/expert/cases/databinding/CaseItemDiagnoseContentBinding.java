/*
 * Binds the views of the case_item_diagnose_content layout to typed fields. inflate builds the
 * view tree and passes its root to bind, which looks up eleven child ids in a fixed order and
 * hands them, with the root cast to LinearLayout, to the private constructor. bind can also be
 * called on its own for a tree that already exists. A binding is created only once every child is
 * found, so each public field holds a non-null view from the same tree as getRoot.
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

public final class CaseItemDiagnoseContentBinding implements ViewBinding {
  /**
   * Kept as the concrete LinearLayout so getRoot returns that type without a cast at each call
   * site.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDoctor;

  @NonNull
  public final ImageView ivUse;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvHospital;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRelationCount;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final View vLine;

  /**
   * Private and reached only from bind, after each argument has been checked against null.
   */
  private CaseItemDiagnoseContentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDoctor, @NonNull ImageView ivUse, @NonNull LinearLayout llTitle,
      @NonNull TextView tvApply, @NonNull TextView tvContent, @NonNull TextView tvCreateTime,
      @NonNull TextView tvHospital, @NonNull TextView tvName, @NonNull TextView tvRelationCount,
      @NonNull TextView tvType, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivDoctor = ivDoctor;
    this.ivUse = ivUse;
    this.llTitle = llTitle;
    this.tvApply = tvApply;
    this.tvContent = tvContent;
    this.tvCreateTime = tvCreateTime;
    this.tvHospital = tvHospital;
    this.tvName = tvName;
    this.tvRelationCount = tvRelationCount;
    this.tvType = tvType;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseItemDiagnoseContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and the root stays
    // detached until the caller adds getRoot to a view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseItemDiagnoseContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false stops it from
    // attaching; attaching is done by the next step instead.
    View root = inflater.inflate(R.layout.case_item_diagnose_content, parent, false);
    // When attachToParent is true, parent must be non-null, since a null parent makes addView
    // throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseItemDiagnoseContentBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds that view's id.
    int id;
    missingId: {
      // Ids are checked in this order, so the first missing one is reported: if both iv_use and
      // tv_name were absent, the block stops at iv_use and tv_name is never looked up.
      id = R.id.iv_doctor;
      ImageView ivDoctor = ViewBindings.findChildViewById(rootView, id);
      if (ivDoctor == null) {
        break missingId;
      }

      id = R.id.iv_use;
      ImageView ivUse = ViewBindings.findChildViewById(rootView, id);
      if (ivUse == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_hospital;
      TextView tvHospital = ViewBindings.findChildViewById(rootView, id);
      if (tvHospital == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_relation_count;
      TextView tvRelationCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRelationCount == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here even after every child was found.
      return new CaseItemDiagnoseContentBinding((LinearLayout) rootView, ivDoctor, ivUse, llTitle,
          tvApply, tvContent, tvCreateTime, tvHospital, tvName, tvRelationCount, tvType, vLine);
    }
    // Reached only through a break, so id holds the missing view's id, which getResourceName turns
    // into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
