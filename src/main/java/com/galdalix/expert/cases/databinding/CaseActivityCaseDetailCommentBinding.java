/*
 * Binds case_activity_case_detail_comment into a single object of public fields; its root is a
 * RelativeLayout with a CommentBottomRequestView, a FrameLayout, an ImageView, three
 * LinearLayouts, two RelativeLayouts and two TextViews. bind looks up ten children by id in field
 * order and stops at the first missing one, reporting its resource name in a NullPointerException.
 * rlCaseControlShow is not looked up at all: it is the root view itself, so it and getRoot return
 * the same object. inflate produces the view tree and hands its root to bind.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.view.widget.business.comment.CommentBottomRequestView;
import com.galdalix.expert.cases.R;

public final class CaseActivityCaseDetailCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommentBottomRequestView commentView;

  @NonNull
  public final FrameLayout frgCase;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llBottomLayout;

  @NonNull
  public final LinearLayout llBottomPay;

  /**
   * Same object as rootView, assigned from the root in bind rather than found among its children.
   */
  @NonNull
  public final RelativeLayout rlCaseControlShow;

  /**
   * Holds a RelativeLayout, not a TextView, so casting it to TextView fails.
   */
  @NonNull
  public final RelativeLayout tvAnswer;

  @NonNull
  public final RelativeLayout tvClose;

  @NonNull
  public final TextView tvPayCancel;

  @NonNull
  public final TextView tvPayToPay;

  private CaseActivityCaseDetailCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull CommentBottomRequestView commentView, @NonNull FrameLayout frgCase,
      @NonNull ImageView ivBg, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llBottomLayout, @NonNull LinearLayout llBottomPay,
      @NonNull RelativeLayout rlCaseControlShow, @NonNull RelativeLayout tvAnswer,
      @NonNull RelativeLayout tvClose, @NonNull TextView tvPayCancel,
      @NonNull TextView tvPayToPay) {
    this.rootView = rootView;
    this.commentView = commentView;
    this.frgCase = frgCase;
    this.ivBg = ivBg;
    this.llBottom = llBottom;
    this.llBottomLayout = llBottomLayout;
    this.llBottomPay = llBottomPay;
    this.rlCaseControlShow = rlCaseControlShow;
    this.tvAnswer = tvAnswer;
    this.tvClose = tvClose;
    this.tvPayCancel = tvPayCancel;
    this.tvPayToPay = tvPayToPay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseActivityCaseDetailCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseActivityCaseDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the layout root itself, which bind casts to
    // RelativeLayout; attachToParent true then adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.case_activity_case_detail_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseActivityCaseDetailCommentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The ten lookups run in field order; with ll_bottom_pay and tv_close both absent, the message
    // names ll_bottom_pay and the later lookups never run.
    missingId: {
      id = R.id.comment_view;
      CommentBottomRequestView commentView = ViewBindings.findChildViewById(rootView, id);
      if (commentView == null) {
        break missingId;
      }

      id = R.id.frg_case;
      FrameLayout frgCase = ViewBindings.findChildViewById(rootView, id);
      if (frgCase == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_bottom_layout;
      LinearLayout llBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (llBottomLayout == null) {
        break missingId;
      }

      id = R.id.ll_bottom_pay;
      LinearLayout llBottomPay = ViewBindings.findChildViewById(rootView, id);
      if (llBottomPay == null) {
        break missingId;
      }

      // The root is used directly because ViewBindings.findChildViewById searches only the root's
      // descendants, so this field needs no null check and cannot trigger the error path.
      RelativeLayout rlCaseControlShow = (RelativeLayout) rootView;

      id = R.id.tv_answer;
      RelativeLayout tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_close;
      RelativeLayout tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_pay_cancel;
      TextView tvPayCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvPayCancel == null) {
        break missingId;
      }

      id = R.id.tv_pay_to_pay;
      TextView tvPayToPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPayToPay == null) {
        break missingId;
      }

      // rootView is cast a second time here; both casts yield the same object, so getRoot and
      // rlCaseControlShow are interchangeable.
      return new CaseActivityCaseDetailCommentBinding((RelativeLayout) rootView, commentView,
          frgCase, ivBg, llBottom, llBottomLayout, llBottomPay, rlCaseControlShow, tvAnswer,
          tvClose, tvPayCancel, tvPayToPay);
    }
    // getResourceName makes the int id readable, in the form package:id/tv_pay_to_pay, before it
    // is added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
