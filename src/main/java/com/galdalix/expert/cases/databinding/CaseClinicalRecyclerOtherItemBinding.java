/*
 * Wraps the inflated item layout and holds direct references to its root LinearLayout and the
 * seven named child views it needs. Either inflate overload reads the layout resource and hands
 * the resulting view to bind. bind looks up every child by id in a fixed order and builds the
 * holder only if all of them are found. If any is absent it throws at once, naming that id, so a
 * caller never receives a half-filled holder.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.cases.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Immutable holder: every field is final and set once by the private constructor, so its
 * references stay fixed for the holder's lifetime.
 */
public final class CaseClinicalRecyclerOtherItemBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind fills it with the view it was passed, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageArrow;

  @NonNull
  public final ImageView imageDelete;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TagFlowLayout tagEdit;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Private, so bind is the only way in, and it calls this only after all seven lookups returned
   * non-null.
   */
  private CaseClinicalRecyclerOtherItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageArrow,
      @NonNull ImageView imageDelete, @NonNull LinearLayout llBottom,
      @NonNull TagFlowLayout tagEdit, @NonNull TextView title,
      @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.imageArrow = imageArrow;
    this.imageDelete = imageDelete;
    this.llBottom = llBottom;
    this.tagEdit = tagEdit;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseClinicalRecyclerOtherItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseClinicalRecyclerOtherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attaching false still lets the inflater apply the parent's layout
    // parameters; attaching is a separate step below.
    View root = inflater.inflate(R.layout.case_clinical_recycler_other_item, parent, false);
    // When attachToParent is true, parent must be non-null or addView fails; the single-argument
    // overload passes false, so it needs no parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseClinicalRecyclerOtherItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Any null lookup breaks out of this block to the throw below, leaving id set to the view that
    // was missing.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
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

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tagEdit;
      TagFlowLayout tagEdit = ViewBindings.findChildViewById(rootView, id);
      if (tagEdit == null) {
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

      // The root must really be a LinearLayout, or this cast throws ClassCastException even though
      // every child was found.
      return new CaseClinicalRecyclerOtherItemBinding((LinearLayout) rootView, constraintLayout,
          imageArrow, imageDelete, llBottom, tagEdit, title, titleLayout);
    }
    // For example, if imageDelete is absent, the two lookups before it succeeded, the four after
    // it are skipped, and the message ends with the full resource name of imageDelete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
