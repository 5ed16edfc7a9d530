/*
 * Binds the case_tcm_add_tag_view layout, a ConstraintLayout root holding an EditText, a
 * TagFlowLayout from the flowlayout library and a TextView. inflate builds the view tree and hands
 * its root to bind, which finds the three children in a fixed order and stops at the first one
 * that is absent. Callers reach the children through the public final fields and the root through
 * getRoot, which returns the ConstraintLayout type so no cast is needed.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.cases.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class CaseTcmAddTagViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etAddTag;

  @NonNull
  public final TagFlowLayout tfl;

  @NonNull
  public final TextView tvTitle;

  private CaseTcmAddTagViewBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etAddTag,
      @NonNull TagFlowLayout tfl, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etAddTag = etAddTag;
    this.tfl = tfl;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseTcmAddTagViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseTcmAddTagViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.case_tcm_add_tag_view, parent, false);
    // attachToParent true calls addView on parent, so that case needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseTcmAddTagViewBinding bind(@NonNull View rootView) {
    // Lookups run et_add_tag, tfl, tv_title; if both tfl and tv_title are missing only tfl is
    // reported, because the block exits on the first null.
    int id;
    missingId: {
      id = R.id.et_add_tag;
      EditText etAddTag = ViewBindings.findChildViewById(rootView, id);
      if (etAddTag == null) {
        break missingId;
      }

      id = R.id.tfl;
      // The found view is cast to TagFlowLayout by this assignment, so a view with id tfl of
      // another type throws ClassCastException here instead of taking the missing-id path.
      TagFlowLayout tfl = ViewBindings.findChildViewById(rootView, id);
      if (tfl == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CaseTcmAddTagViewBinding((ConstraintLayout) rootView, etAddTag, tfl, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name, so the message ends in a
    // form such as id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
