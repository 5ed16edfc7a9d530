/*
 * Binds the case_item_family_heredicty layout: a ConstraintLayout with a plain bottom view, a
 * TagFlowLayout from the com.zhy flow layout library and a title label. The inflate overloads
 * create the tree and give its root to bind, which fetches the three children by id in a fixed
 * order. If any child is absent, bind throws instead of returning a partial binding, so every
 * public field is non-null on a returned instance.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.cases.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class CaseItemFamilyHeredictyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final TagFlowLayout tagFlowSelfFamilyInherit;

  @NonNull
  public final TextView tvTitle;

  private CaseItemFamilyHeredictyBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomView, @NonNull TagFlowLayout tagFlowSelfFamilyInherit,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.tagFlowSelfFamilyInherit = tagFlowSelfFamilyInherit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseItemFamilyHeredictyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseItemFamilyHeredictyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to build the root's layout params; attaching is deferred
    // to addView so the returned view is always the layout root.
    View root = inflater.inflate(R.layout.case_item_family_heredicty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseItemFamilyHeredictyBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a break exits the block it still holds the id that was
    // not found. For example, with bottom_view present and tag_flow_self_family_inherit absent,
    // the message names tag_flow_self_family_inherit, and tv_title is never looked up.
    missingId: {
      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.tag_flow_self_family_inherit;
      // The lookup's return type is inferred from this assignment, so a view with this id that is
      // not a TagFlowLayout fails with ClassCastException rather than returning null.
      TagFlowLayout tagFlowSelfFamilyInherit = ViewBindings.findChildViewById(rootView, id);
      if (tagFlowSelfFamilyInherit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so bind also fails if the layout root has
      // another type.
      return new CaseItemFamilyHeredictyBinding((ConstraintLayout) rootView, bottomView,
          tagFlowSelfFamilyInherit, tvTitle);
    }
    // The numeric id is converted to its resource name so the exception text identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
