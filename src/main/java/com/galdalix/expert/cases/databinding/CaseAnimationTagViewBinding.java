/*
 * Gives typed access to the fourteen named child views of the case_animation_tag_view layout and
 * to its LinearLayout root. Both inflate overloads inflate the layout and pass its root to bind.
 * bind looks up the children one after another by id, including a ConstraintLayout Group, which is
 * also a View and so is found the same way. The first absent child ends the search with a
 * NullPointerException naming it, and only a complete set reaches the private constructor.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.cases.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * A view binding for the layout case_animation_tag_view.
 */
public final class CaseAnimationTagViewBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout; bind casts the supplied root to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ConstraintLayout clTagShow;

  @NonNull
  public final Group groupEdit;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llMid;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout llTopRight;

  @NonNull
  public final RelativeLayout rlShadow;

  @NonNull
  public final RelativeLayout rlyTitle;

  @NonNull
  public final TagFlowLayout tagEdit;

  @NonNull
  public final TagFlowLayout tagShow;

  @NonNull
  public final TextView tvCaseAbnormalTitle;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final View viewLine;

  /**
   * Only bind calls this, after all fourteen lookups succeeded, so no field of an instance is ever
   * null.
   */
  private CaseAnimationTagViewBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout cl,
      @NonNull ConstraintLayout clTagShow, @NonNull Group groupEdit,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llMid, @NonNull LinearLayout llTop,
      @NonNull LinearLayout llTopRight, @NonNull RelativeLayout rlShadow,
      @NonNull RelativeLayout rlyTitle, @NonNull TagFlowLayout tagEdit,
      @NonNull TagFlowLayout tagShow, @NonNull TextView tvCaseAbnormalTitle,
      @NonNull TextView tvMore, @NonNull View viewLine) {
    this.rootView = rootView;
    this.cl = cl;
    this.clTagShow = clTagShow;
    this.groupEdit = groupEdit;
    this.llBottom = llBottom;
    this.llMid = llMid;
    this.llTop = llTop;
    this.llTopRight = llTopRight;
    this.rlShadow = rlShadow;
    this.rlyTitle = rlyTitle;
    this.tagEdit = tagEdit;
    this.tagShow = tagShow;
    this.tvCaseAbnormalTitle = tvCaseAbnormalTitle;
    this.tvMore = tvMore;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseAnimationTagViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseAnimationTagViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root itself; passing the parent
    // still lets the root's layout attributes be resolved against it.
    View root = inflater.inflate(R.layout.case_animation_tag_view, parent, false);
    // parent is dereferenced without a check here, so attachToParent true requires a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseAnimationTagViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Worked case: if tv_more is absent, the twelve lookups before it succeed and the thirteenth
    // returns null. It breaks out with id set to R.id.tv_more, so the message names tv_more and
    // view_line is never checked.
    missingId: {
      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.cl_tag_show;
      ConstraintLayout clTagShow = ViewBindings.findChildViewById(rootView, id);
      if (clTagShow == null) {
        break missingId;
      }

      id = R.id.group_edit;
      // Group extends View, so findChildViewById can return it like any other child and the typed
      // assignment holds.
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

      id = R.id.ll_top_right;
      LinearLayout llTopRight = ViewBindings.findChildViewById(rootView, id);
      if (llTopRight == null) {
        break missingId;
      }

      id = R.id.rl_shadow;
      RelativeLayout rlShadow = ViewBindings.findChildViewById(rootView, id);
      if (rlShadow == null) {
        break missingId;
      }

      id = R.id.rly_title;
      RelativeLayout rlyTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlyTitle == null) {
        break missingId;
      }

      id = R.id.tag_edit;
      TagFlowLayout tagEdit = ViewBindings.findChildViewById(rootView, id);
      if (tagEdit == null) {
        break missingId;
      }

      id = R.id.tag_show;
      TagFlowLayout tagShow = ViewBindings.findChildViewById(rootView, id);
      if (tagShow == null) {
        break missingId;
      }

      id = R.id.tv_case_abnormal_title;
      TextView tvCaseAbnormalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseAbnormalTitle == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // view_line is the last lookup; a layout lacking only it passes all thirteen earlier checks
      // before failing here.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root of the wrong type throws
      // ClassCastException rather than the missing-view error.
      return new CaseAnimationTagViewBinding((LinearLayout) rootView, cl, clTagShow, groupEdit,
          llBottom, llMid, llTop, llTopRight, rlShadow, rlyTitle, tagEdit, tagShow,
          tvCaseAbnormalTitle, tvMore, viewLine);
    }
    // getResourceName yields a package:id/entry string, so the message identifies the view by its
    // layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
