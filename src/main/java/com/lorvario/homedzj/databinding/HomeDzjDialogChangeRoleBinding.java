/*
 * Binds the views of the change-role dialog layout to typed fields, so callers reach them without
 * repeated lookups. Both inflate overloads end in bind. bind looks up each child by ID, stops at
 * the first one absent and otherwise builds the holder. The root ConstraintLayout is held twice,
 * as rootView and as linearLayout2.
 */
package com.lorvario.homedzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvario.homedzj.R;

public final class HomeDzjDialogChangeRoleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ConstraintLayout linearLayout2;

  @NonNull
  public final LinearLayout llIsCoach;

  @NonNull
  public final LinearLayout llIsDoctor;

  @NonNull
  public final TextView tvIsCoach;

  @NonNull
  public final TextView tvIsDoctor;

  @NonNull
  public final TextView tvTitle;

  private HomeDzjDialogChangeRoleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull ImageView ivClose,
      @NonNull ConstraintLayout linearLayout2, @NonNull LinearLayout llIsCoach,
      @NonNull LinearLayout llIsDoctor, @NonNull TextView tvIsCoach, @NonNull TextView tvIsDoctor,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivClose = ivClose;
    this.linearLayout2 = linearLayout2;
    this.llIsCoach = llIsCoach;
    this.llIsDoctor = llIsDoctor;
    this.tvIsCoach = tvIsCoach;
    this.tvIsDoctor = tvIsDoctor;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDzjDialogChangeRoleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are resolved from a container, and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDzjDialogChangeRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout params; addView below
    // does the attaching, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.home_dzj_dialog_change_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDzjDialogChangeRoleBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before searching, so after a break id still names the view that was
    // not found. For example, a layout lacking ll_is_doctor leaves this block with id equal to
    // R.id.ll_is_doctor, after guideline, iv_close and ll_is_coach were already found.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // linearLayout2 is never searched for: it is the root itself, cast. A root of another class
      // therefore fails with ClassCastException rather than the missing-ID error.
      ConstraintLayout linearLayout2 = (ConstraintLayout) rootView;

      id = R.id.ll_is_coach;
      LinearLayout llIsCoach = ViewBindings.findChildViewById(rootView, id);
      if (llIsCoach == null) {
        break missingId;
      }

      id = R.id.ll_is_doctor;
      LinearLayout llIsDoctor = ViewBindings.findChildViewById(rootView, id);
      if (llIsDoctor == null) {
        break missingId;
      }

      id = R.id.tv_is_coach;
      TextView tvIsCoach = ViewBindings.findChildViewById(rootView, id);
      if (tvIsCoach == null) {
        break missingId;
      }

      id = R.id.tv_is_doctor;
      TextView tvIsDoctor = ViewBindings.findChildViewById(rootView, id);
      if (tvIsDoctor == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new HomeDzjDialogChangeRoleBinding((ConstraintLayout) rootView, guideline, ivClose,
          linearLayout2, llIsCoach, llIsDoctor, tvIsCoach, tvIsDoctor, tvTitle);
    }
    // Reached only through a break. getResourceName expands the stored numeric ID into its full
    // package:type/entry name, so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
