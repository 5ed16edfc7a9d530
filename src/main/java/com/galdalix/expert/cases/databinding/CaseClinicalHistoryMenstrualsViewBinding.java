/*
 * Maps the history-menstruals layout, whose root must be a LinearLayout, to fifteen typed child
 * references, including a CaseClinicalHistoryMenstrualsView, an ExpandableLayout, a TagFlowLayout
 * and four EditTexts. inflate creates the view unattached, optionally adds it to a parent, and
 * passes it to bind. bind checks each child in field order and either returns a complete holder or
 * throws, naming the first missing ID. Several ID names here, such as childBearingsTitleAdd,
 * rlChildBearings, llBottom and tagEdit, also appear in the child-bearings binding. Each lookup,
 * though, runs only within the tree passed to bind.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.view.widget.expandable_layout.ExpandableLayout;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.view.widget.CaseClinicalHistoryMenstrualsView;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class CaseClinicalHistoryMenstrualsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView childBearingsTitleAdd;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ExpandableLayout expandableLayout;

  @NonNull
  public final CaseClinicalHistoryMenstrualsView historyMenstrualsView;

  @NonNull
  public final ImageView imgSlas1;

  @NonNull
  public final ImageView imgSlas2;

  /**
   * Typed as a plain View, so bind checks only that a view with this ID exists, not what kind it
   * is.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llyCenter;

  @NonNull
  public final RelativeLayout rlChildBearings;

  @NonNull
  public final TagFlowLayout tagEdit;

  /**
   * tv1 to tv4 are declared as EditText, so callers get their text as an Editable without a cast.
   */
  @NonNull
  public final EditText tv1;

  @NonNull
  public final EditText tv2;

  @NonNull
  public final EditText tv3;

  @NonNull
  public final EditText tv4;

  /**
   * Takes the root and the fifteen children in the order bind finds them. Because it is private,
   * bind is the only way to build one.
   */
  private CaseClinicalHistoryMenstrualsViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView childBearingsTitleAdd, @NonNull ConstraintLayout constraintLayout,
      @NonNull ExpandableLayout expandableLayout,
      @NonNull CaseClinicalHistoryMenstrualsView historyMenstrualsView,
      @NonNull ImageView imgSlas1, @NonNull ImageView imgSlas2, @NonNull View line,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llyCenter,
      @NonNull RelativeLayout rlChildBearings, @NonNull TagFlowLayout tagEdit, @NonNull EditText tv1,
      @NonNull EditText tv2, @NonNull EditText tv3, @NonNull EditText tv4) {
    this.rootView = rootView;
    this.childBearingsTitleAdd = childBearingsTitleAdd;
    this.constraintLayout = constraintLayout;
    this.expandableLayout = expandableLayout;
    this.historyMenstrualsView = historyMenstrualsView;
    this.imgSlas1 = imgSlas1;
    this.imgSlas2 = imgSlas2;
    this.line = line;
    this.llBottom = llBottom;
    this.llyCenter = llyCenter;
    this.rlChildBearings = rlChildBearings;
    this.tagEdit = tagEdit;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Searches only the root's descendants, via ViewBindings.findChildViewById. A root that is not a
   * ViewGroup has no descendants, so it fails at the first lookup with the missing-view error.
   */
  @NonNull
  public static CaseClinicalHistoryMenstrualsViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Breaking out of this label skips the return and leaves id set to the lookup that failed.
    missingId: {
      id = R.id.childBearingsTitleAdd;
      ImageView childBearingsTitleAdd = ViewBindings.findChildViewById(rootView, id);
      if (childBearingsTitleAdd == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.expandableLayout;
      ExpandableLayout expandableLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandableLayout == null) {
        break missingId;
      }

      id = R.id.historyMenstrualsView;
      CaseClinicalHistoryMenstrualsView historyMenstrualsView = ViewBindings.findChildViewById(rootView, id);
      if (historyMenstrualsView == null) {
        break missingId;
      }

      id = R.id.imgSlas1;
      ImageView imgSlas1 = ViewBindings.findChildViewById(rootView, id);
      if (imgSlas1 == null) {
        break missingId;
      }

      id = R.id.imgSlas2;
      ImageView imgSlas2 = ViewBindings.findChildViewById(rootView, id);
      if (imgSlas2 == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llyCenter;
      LinearLayout llyCenter = ViewBindings.findChildViewById(rootView, id);
      if (llyCenter == null) {
        break missingId;
      }

      id = R.id.rlChildBearings;
      RelativeLayout rlChildBearings = ViewBindings.findChildViewById(rootView, id);
      if (rlChildBearings == null) {
        break missingId;
      }

      id = R.id.tagEdit;
      TagFlowLayout tagEdit = ViewBindings.findChildViewById(rootView, id);
      if (tagEdit == null) {
        break missingId;
      }

      // Example: if tv1 is absent, the eleven lookups before it succeed, id is R.id.tv1 at the
      // break, and tv2 to tv4 are never looked up.
      id = R.id.tv1;
      EditText tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      EditText tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      EditText tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      EditText tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      // The cast runs only after all fifteen lookups succeed. A ViewGroup root that is not a
      // LinearLayout therefore fails with ClassCastException here, not with the missing-view
      // error.
      return new CaseClinicalHistoryMenstrualsViewBinding((LinearLayout) rootView,
          childBearingsTitleAdd, constraintLayout, expandableLayout, historyMenstrualsView,
          imgSlas1, imgSlas2, line, llBottom, llyCenter, rlChildBearings, tagEdit, tv1, tv2, tv3,
          tv4);
    }
    // Converts the failing numeric ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CaseClinicalHistoryMenstrualsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout with no parent, so it has no container's layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseClinicalHistoryMenstrualsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the inflated root rather than the parent, which bind needs
    // as its starting point.
    View root = inflater.inflate(R.layout.case_clinical_history_menstruals_view, parent, false);
    // parent must be non-null whenever attachToParent is true, since it is used without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
