/*
 * Wraps the views of the medbrain_dialog_tag_view layout in final fields typed to each view's
 * class. The inflate methods create the layout, attach it only on request, and delegate to bind.
 * bind treats the root as a ConstraintLayout and requires five children found by id. The first
 * child that cannot be found aborts binding with a NullPointerException that names that child's
 * resource.
 */
package com.lorvario.medbrain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvario.medbrain.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Every field is set once in the private constructor, so a binding instance never has a missing
 * view.
 */
public final class MedbrainDialogTagViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * cl is not a separate child. It is the root cast to ConstraintLayout, so cl and getRoot return
   * the same object.
   */
  @NonNull
  public final ConstraintLayout cl;

  /**
   * A ConstraintLayout Group is found by id like any other child, even though it is not drawn on
   * screen.
   */
  @NonNull
  public final Group groupEdit;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llMid;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TagFlowLayout tagEdit;

  private MedbrainDialogTagViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl, @NonNull Group groupEdit, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llMid, @NonNull LinearLayout llTop, @NonNull TagFlowLayout tagEdit) {
    this.rootView = rootView;
    this.cl = cl;
    this.groupEdit = groupEdit;
    this.llBottom = llBottom;
    this.llMid = llMid;
    this.llTop = llTop;
    this.tagEdit = tagEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MedbrainDialogTagViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MedbrainDialogTagViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached. When attachToParent is true it is added afterwards,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.medbrain_dialog_tag_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MedbrainDialogTagViewBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in order group_edit, ll_bottom, ll_mid, ll_top, tag_edit. id always holds
    // the most recent one, so it is the id reported after a break.
    missingId: {
      ConstraintLayout cl = (ConstraintLayout) rootView;

      id = R.id.group_edit;
      Group groupEdit = ViewBindings.findChildViewById(rootView, id);
      if (groupEdit == null) {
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

      id = R.id.tag_edit;
      TagFlowLayout tagEdit = ViewBindings.findChildViewById(rootView, id);
      if (tagEdit == null) {
        break missingId;
      }

      return new MedbrainDialogTagViewBinding((ConstraintLayout) rootView, cl, groupEdit, llBottom,
          llMid, llTop, tagEdit);
    }
    // Reached only through a break. getResourceName turns the failing id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
