/*
 * Gives typed access to the twelve child views of the case_clinical_item_edit_view layout, so
 * callers read final fields instead of looking views up by id each time. Both inflate overloads
 * turn the layout resource into a view tree and pass it to bind. bind finds every child by id and
 * throws at the first one that is absent; if all are found, it builds the binding. Once built, the
 * object holds fixed references into that one tree, and its root is read back through getRoot.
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

import com.common.base.view.widget.expandable_layout.ExpandableLayout;
import com.galdalix.expert.cases.R;

public final class CaseClinicalItemEditViewBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is private, so callers reach it only through getRoot, and its type
   * matches the cast made in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText bottomEdit;

  @NonNull
  public final TextView bottomTitle;

  @NonNull
  public final LinearLayout centerContent;

  @NonNull
  public final TextView centerTitle;

  @NonNull
  public final EditText etCenterContent;

  @NonNull
  public final ExpandableLayout expandableLayout;

  @NonNull
  public final ImageView imageArrow;

  @NonNull
  public final ImageView imageDelete;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final EditText topContent;

  @NonNull
  public final TextView topTitle;

  @NonNull
  public final TextView unit;

  /**
   * Private, so an instance exists only through bind, which has already checked that every
   * argument was found.
   */
  private CaseClinicalItemEditViewBinding(@NonNull LinearLayout rootView,
      @NonNull EditText bottomEdit, @NonNull TextView bottomTitle,
      @NonNull LinearLayout centerContent, @NonNull TextView centerTitle,
      @NonNull EditText etCenterContent, @NonNull ExpandableLayout expandableLayout,
      @NonNull ImageView imageArrow, @NonNull ImageView imageDelete,
      @NonNull RelativeLayout titleLayout, @NonNull EditText topContent,
      @NonNull TextView topTitle, @NonNull TextView unit) {
    this.rootView = rootView;
    this.bottomEdit = bottomEdit;
    this.bottomTitle = bottomTitle;
    this.centerContent = centerContent;
    this.centerTitle = centerTitle;
    this.etCenterContent = etCenterContent;
    this.expandableLayout = expandableLayout;
    this.imageArrow = imageArrow;
    this.imageDelete = imageDelete;
    this.titleLayout = titleLayout;
    this.topContent = topContent;
    this.topTitle = topTitle;
    this.unit = unit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and stays detached; this
   * is the same as inflate(inflater, null, false).
   */
  @NonNull
  public static CaseClinicalItemEditViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseClinicalItemEditViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. Passing the parent still lets it build the root's
    // layout params, and attaching is done by hand below, so the object handed to bind is the
    // layout's own root.
    View root = inflater.inflate(R.layout.case_clinical_item_edit_view, parent, false);
    // parent is dereferenced only in this branch, so the one-argument overload, which passes null
    // with false, never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseClinicalItemEditViewBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a lookup fails and the block is left, it still holds the id
    // of the missing view.
    int id;
    // Labelled block: each break skips the constructor call and lands on the error path after the
    // block, while passing every check returns from inside it.
    missingId: {
      id = R.id.bottomEdit;
      // Lookups run in the same order as the fields, so if both bottomEdit and unit were absent,
      // only bottomEdit would be reported.
      EditText bottomEdit = ViewBindings.findChildViewById(rootView, id);
      if (bottomEdit == null) {
        break missingId;
      }

      id = R.id.bottomTitle;
      TextView bottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomTitle == null) {
        break missingId;
      }

      id = R.id.centerContent;
      LinearLayout centerContent = ViewBindings.findChildViewById(rootView, id);
      if (centerContent == null) {
        break missingId;
      }

      id = R.id.centerTitle;
      TextView centerTitle = ViewBindings.findChildViewById(rootView, id);
      if (centerTitle == null) {
        break missingId;
      }

      id = R.id.etCenterContent;
      EditText etCenterContent = ViewBindings.findChildViewById(rootView, id);
      if (etCenterContent == null) {
        break missingId;
      }

      id = R.id.expandableLayout;
      // The generic lookup result is cast to ExpandableLayout on assignment, so a view of another
      // class under this id throws ClassCastException rather than the missing-view error.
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

      id = R.id.titleLayout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.topContent;
      EditText topContent = ViewBindings.findChildViewById(rootView, id);
      if (topContent == null) {
        break missingId;
      }

      id = R.id.topTitle;
      TextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout; any other root type
      // fails here with ClassCastException.
      return new CaseClinicalItemEditViewBinding((LinearLayout) rootView, bottomEdit, bottomTitle,
          centerContent, centerTitle, etCenterContent, expandableLayout, imageArrow, imageDelete,
          titleLayout, topContent, topTitle, unit);
    }
    // Turns the numeric id into its full resource name, of the form package:id/name, so the
    // message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned; one missing view fails the whole bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
