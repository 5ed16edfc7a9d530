/*
 * Binds the home_dzj_dialog_medbrain_guide layout to typed fields. inflate creates the tree from
 * the layout resource and passes its root to bind. bind resolves each required child by id in a
 * fixed order and only then builds the holder through the private constructor. Every field is
 * final and set once, so a holder always refers to children found in the one tree it was bound to.
 * If any child is absent, bind throws instead of returning a partly filled holder.
 */
package com.lorvario.medbrain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvario.medbrain.R;

public final class HomeDzjDialogMedbrainGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flyContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llyBottomButton;

  @NonNull
  public final LinearLayout llyContent;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView tvCaseTitle;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToAssessment;

  /**
   * Typed as plain View, so any view class placed under the id view satisfies the binding; only
   * its absence fails.
   */
  @NonNull
  public final View view;

  /**
   * Guideline is a ConstraintLayout helper view; it is held like any other child and must be
   * present under zcl_helper1.
   */
  @NonNull
  public final Guideline zclHelper1;

  private HomeDzjDialogMedbrainGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flyContent, @NonNull ImageView ivClose,
      @NonNull LinearLayout llyBottomButton, @NonNull LinearLayout llyContent,
      @NonNull NestedScrollView scroll, @NonNull TextView tvCaseTitle, @NonNull TextView tvConfirm,
      @NonNull TextView tvContent, @NonNull TextView tvTitle, @NonNull TextView tvToAssessment,
      @NonNull View view, @NonNull Guideline zclHelper1) {
    this.rootView = rootView;
    this.flyContent = flyContent;
    this.ivClose = ivClose;
    this.llyBottomButton = llyBottomButton;
    this.llyContent = llyContent;
    this.scroll = scroll;
    this.tvCaseTitle = tvCaseTitle;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.tvToAssessment = tvToAssessment;
    this.view = view;
    this.zclHelper1 = zclHelper1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDzjDialogMedbrainGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied; the caller must add getRoot()
    // to a container and give it params there.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDzjDialogMedbrainGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the optional addView below does, so attachToParent true with a
    // null parent fails at that call.
    View root = inflater.inflate(R.layout.home_dzj_dialog_medbrain_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDzjDialogMedbrainGuideBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so a missing view can be reported by name.
    int id;
    // The twelve lookups run in declaration order, and the first null jumps past the return with
    // id left at that view's id.
    missingId: {
      id = R.id.fly_content;
      FrameLayout flyContent = ViewBindings.findChildViewById(rootView, id);
      if (flyContent == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lly_bottom_button;
      LinearLayout llyBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (llyBottomButton == null) {
        break missingId;
      }

      id = R.id.lly_content;
      LinearLayout llyContent = ViewBindings.findChildViewById(rootView, id);
      if (llyContent == null) {
        break missingId;
      }

      id = R.id.scroll;
      // Each assignment casts to its declared type, so a different view class under scroll or any
      // other id throws ClassCastException instead of being reported as missing.
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.tv_case_title;
      TextView tvCaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseTitle == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_to_assessment;
      TextView tvToAssessment = ViewBindings.findChildViewById(rootView, id);
      if (tvToAssessment == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.zcl_helper1;
      Guideline zclHelper1 = ViewBindings.findChildViewById(rootView, id);
      if (zclHelper1 == null) {
        break missingId;
      }

      // Casting to ConstraintLayout requires that root type; other roots throw ClassCastException.
      return new HomeDzjDialogMedbrainGuideBinding((ConstraintLayout) rootView, flyContent, ivClose,
          llyBottomButton, llyContent, scroll, tvCaseTitle, tvConfirm, tvContent, tvTitle,
          tvToAssessment, view, zclHelper1);
    }
    // Example: if only scroll is missing, fly_content through lly_content are found first, id
    // stays R.id.scroll, and the message names it in the form package:id/scroll; ids after it are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
