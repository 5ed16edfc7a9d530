/*
 * Maps the second item-edit layout's LinearLayout root to typed references for its ten children:
 * three TextViews, two EditTexts, two ImageViews, a LinearLayout, a RelativeLayout and an
 * ExpandableLayout. A caller either inflates through inflate, which ends in bind, or calls bind on
 * a view it already has. bind runs one lookup per field in a fixed order and throws naming the
 * first missing ID, so a returned holder always has every field set.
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

public final class CaseClinicalItemEdit2ViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText bottomContent;

  @NonNull
  public final TextView bottomTitle;

  @NonNull
  public final LinearLayout centerContent;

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
  public final TextView topTitle;

  @NonNull
  public final TextView unit;

  /**
   * Private, and reached only from bind after every child has been found.
   */
  private CaseClinicalItemEdit2ViewBinding(@NonNull LinearLayout rootView,
      @NonNull EditText bottomContent, @NonNull TextView bottomTitle,
      @NonNull LinearLayout centerContent, @NonNull EditText etCenterContent,
      @NonNull ExpandableLayout expandableLayout, @NonNull ImageView imageArrow,
      @NonNull ImageView imageDelete, @NonNull RelativeLayout titleLayout,
      @NonNull TextView topTitle, @NonNull TextView unit) {
    this.rootView = rootView;
    this.bottomContent = bottomContent;
    this.bottomTitle = bottomTitle;
    this.centerContent = centerContent;
    this.etCenterContent = etCenterContent;
    this.expandableLayout = expandableLayout;
    this.imageArrow = imageArrow;
    this.imageDelete = imageDelete;
    this.titleLayout = titleLayout;
    this.topTitle = topTitle;
    this.unit = unit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Each lookup searches the descendants of rootView, not rootView itself. The root is cast to
   * LinearLayout only at the end, after all ten children are found.
   */
  @NonNull
  public static CaseClinicalItemEdit2ViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A failed lookup breaks out of this block to the throw, with id left at the ID that was not
    // found.
    missingId: {
      id = R.id.bottomContent;
      EditText bottomContent = ViewBindings.findChildViewById(rootView, id);
      if (bottomContent == null) {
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

      id = R.id.etCenterContent;
      EditText etCenterContent = ViewBindings.findChildViewById(rootView, id);
      if (etCenterContent == null) {
        break missingId;
      }

      id = R.id.expandableLayout;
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

      id = R.id.topTitle;
      TextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      // Example: if unit is the only child absent, the nine lookups before it pass, the break
      // leaves id as R.id.unit, and the message names unit's resource.
      id = R.id.unit;
      TextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      // A ViewGroup root of any other type passes all lookups and then fails this cast with
      // ClassCastException.
      return new CaseClinicalItemEdit2ViewBinding((LinearLayout) rootView, bottomContent,
          bottomTitle, centerContent, etCenterContent, expandableLayout, imageArrow, imageDelete,
          titleLayout, topTitle, unit);
    }
    // getResourceName gives the full name of the missing ID, so the message is readable without
    // looking up the integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CaseClinicalItemEdit2ViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated layout gets no container's layout parameters and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseClinicalItemEdit2ViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the result as the layout root itself; any attaching is done by the addView
    // below.
    View root = inflater.inflate(R.layout.case_clinical_item_edit_2_view, parent, false);
    // Callers passing true must supply a non-null parent, because addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
