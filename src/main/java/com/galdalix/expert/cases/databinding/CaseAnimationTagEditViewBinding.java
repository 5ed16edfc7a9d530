/*
 * Gives typed access to the views of the case_animation_tag_edit_view layout. Inflation and
 * binding are split: inflate builds the view tree and optionally adds it to a parent. bind then
 * resolves five required children by id, in the order of their declarations, and returns a binding
 * only when none is missing.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.cases.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * A view binding for the layout case_animation_tag_edit_view.
 */
public final class CaseAnimationTagEditViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llMid;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TagFlowLayout tagEdit;

  /**
   * Private; instances come only from bind, so every public field refers to a view that was found.
   */
  private CaseAnimationTagEditViewBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout cl, @NonNull LinearLayout llBottom, @NonNull LinearLayout llMid,
      @NonNull LinearLayout llTop, @NonNull TagFlowLayout tagEdit) {
    this.rootView = rootView;
    this.cl = cl;
    this.llBottom = llBottom;
    this.llMid = llMid;
    this.llTop = llTop;
    this.tagEdit = tagEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseAnimationTagEditViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseAnimationTagEditViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the layout's root. With true and a
    // parent it would return the parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.case_animation_tag_edit_view, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseAnimationTagEditViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_mid;
      LinearLayout llMid = ViewBindings.findChildViewById(rootView, id);
      if (llMid == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      // tag_edit is checked last, so a layout missing both ll_top and tag_edit reports ll_top.
      id = R.id.tag_edit;
      TagFlowLayout tagEdit = ViewBindings.findChildViewById(rootView, id);
      if (tagEdit == null) {
        break missingId;
      }

      return new CaseAnimationTagEditViewBinding((LinearLayout) rootView, cl, llBottom, llMid,
          llTop, tagEdit);
    }
    // Reached only by a break, so id names the first lookup that returned null; the message then
    // carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
