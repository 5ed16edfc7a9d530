package com.galdalix.expert.cases.view.fragment.QuestionCaseFragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fashare.hover_view.HoverView;
import com.fashare.hover_view.HoverViewContainer;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.view.addview.ContentsView;

/**
 * Binds view fields only and attaches no listeners. The display fragment bindings add click
 * handlers to several of these same ids and call this unbind last.
 */
public class BaseQuestionFragment_ViewBinding implements Unbinder {
  /**
   * Private to this class, so subclasses keep a separate target. Only this class's unbind clears
   * this one.
   */
  private BaseQuestionFragment target;

  /**
   * Every id must be present under source with the declared type, or an IllegalStateException
   * naming the field is thrown. The Group fields are ConstraintLayout helpers.
   */
  @UiThread
  public BaseQuestionFragment_ViewBinding(BaseQuestionFragment target, View source) {
    this.target = target;

    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mHvc = Utils.findRequiredViewAsType(source, R.id.hvc, "field 'mHvc'", HoverViewContainer.class);
    target.mHv = Utils.findRequiredViewAsType(source, R.id.hv, "field 'mHv'", HoverView.class);
    target.mClAcceptOrUn = Utils.findRequiredViewAsType(source, R.id.cl_accept_or_un, "field 'mClAcceptOrUn'", ConstraintLayout.class);
    target.mTvAccept = Utils.findRequiredViewAsType(source, R.id.tv_accept, "field 'mTvAccept'", TextView.class);
    target.mTvUnAccept = Utils.findRequiredViewAsType(source, R.id.tv_un_accept, "field 'mTvUnAccept'", TextView.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    target.mClAdditional = Utils.findRequiredViewAsType(source, R.id.cl_additional, "field 'mClAdditional'", ConstraintLayout.class);
    target.mTvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'mTvAnswer'", TextView.class);
    target.mTvReferral = Utils.findRequiredViewAsType(source, R.id.tv_referral, "field 'mTvReferral'", TextView.class);
    target.mTvReject = Utils.findRequiredViewAsType(source, R.id.tv_reject, "field 'mTvReject'", TextView.class);
    target.mTvPleaseAppend = Utils.findRequiredViewAsType(source, R.id.tv_please_append, "field 'mTvPleaseAppend'", TextView.class);
    target.mClAnswerAnd = Utils.findRequiredViewAsType(source, R.id.cl_answer_and, "field 'mClAnswerAnd'", ConstraintLayout.class);
    target.tvMessageDot = Utils.findRequiredViewAsType(source, R.id.tv_message_dot, "field 'tvMessageDot'", TextView.class);
    target.groupReferral = Utils.findRequiredViewAsType(source, R.id.group_referral, "field 'groupReferral'", Group.class);
    target.groupReject = Utils.findRequiredViewAsType(source, R.id.group_reject, "field 'groupReject'", Group.class);
    target.groupPleaseAppend = Utils.findRequiredViewAsType(source, R.id.group_please_append, "field 'groupPleaseAppend'", Group.class);
    target.cv = Utils.findRequiredViewAsType(source, R.id.cv, "field 'cv'", ContentsView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseQuestionFragment target = this.target;
    // Calling unbind twice throws here. A subclass that calls super.unbind() once per unbind never
    // reaches this on a first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the view references so the fragment does not hold its old hierarchy after
    // unbinding.
    target.mRv = null;
    target.mHvc = null;
    target.mHv = null;
    target.mClAcceptOrUn = null;
    target.mTvAccept = null;
    target.mTvUnAccept = null;
    target.mLlContent = null;
    target.mClAdditional = null;
    target.mTvAnswer = null;
    target.mTvReferral = null;
    target.mTvReject = null;
    target.mTvPleaseAppend = null;
    target.mClAnswerAnd = null;
    target.tvMessageDot = null;
    target.groupReferral = null;
    target.groupReject = null;
    target.groupPleaseAppend = null;
    target.cv = null;
  }
}
