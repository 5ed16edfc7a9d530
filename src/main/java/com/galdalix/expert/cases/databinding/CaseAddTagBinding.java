/*
 * Gives typed access to the views of the case_add_tag layout, whose root is a LinearLayout. The
 * inflate overloads turn the layout into a view tree and pass its root to bind. bind looks up five
 * required children in order and either builds the binding from them or throws a
 * NullPointerException naming the first absent one.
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

import com.galdalix.expert.cases.R;

/**
 * A view binding for the layout case_add_tag.
 */
public final class CaseAddTagBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot, typed as LinearLayout to match the cast done in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAddTag;

  @NonNull
  public final ImageView ivDimissWindow;

  @NonNull
  public final RelativeLayout rlWindow;

  @NonNull
  public final TextView tvAddTag;

  @NonNull
  public final TextView tvAddTagText;

  /**
   * Only bind calls this constructor, after every view has passed its null check.
   */
  private CaseAddTagBinding(@NonNull LinearLayout rootView, @NonNull EditText etAddTag,
      @NonNull ImageView ivDimissWindow, @NonNull RelativeLayout rlWindow,
      @NonNull TextView tvAddTag, @NonNull TextView tvAddTagText) {
    this.rootView = rootView;
    this.etAddTag = etAddTag;
    this.ivDimissWindow = ivDimissWindow;
    this.rlWindow = rlWindow;
    this.tvAddTag = tvAddTag;
    this.tvAddTagText = tvAddTagText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseAddTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseAddTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching, so the inflated root rather than the parent is returned
    // and handed to bind; the parent, if any, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.case_add_tag, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseAddTagBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.et_add_tag;
      EditText etAddTag = ViewBindings.findChildViewById(rootView, id);
      if (etAddTag == null) {
        break missingId;
      }

      id = R.id.iv_dimiss_window;
      ImageView ivDimissWindow = ViewBindings.findChildViewById(rootView, id);
      if (ivDimissWindow == null) {
        break missingId;
      }

      id = R.id.rl_window;
      RelativeLayout rlWindow = ViewBindings.findChildViewById(rootView, id);
      if (rlWindow == null) {
        break missingId;
      }

      id = R.id.tv_add_tag;
      TextView tvAddTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTag == null) {
        break missingId;
      }

      id = R.id.tv_add_tag_text;
      TextView tvAddTagText = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTagText == null) {
        break missingId;
      }

      // If the root given to bind is not a LinearLayout, this cast throws ClassCastException even
      // though all five children were found.
      return new CaseAddTagBinding((LinearLayout) rootView, etAddTag, ivDimissWindow, rlWindow,
          tvAddTag, tvAddTagText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
