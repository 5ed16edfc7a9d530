/*
 * Finds the question screen's views under a root view and stores them in the fragment's fields,
 * and unbind clears those fields again. The constructor fills all eighteen fields in a fixed
 * order. Each lookup throws at the first id that is missing or whose view has another type, which
 * leaves the later fields unset. unbind works only once: it nulls target first, so a second call
 * throws IllegalStateException. The four case-display bindings extend this class; they call this
 * constructor before attaching their listeners, and this unbind after removing them.
 */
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

public class BaseQuestionFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled. The constructor sets it and unbind sets it to null, and unbind
   * treats null as the sign that the bindings are already cleared.
   */
  private BaseQuestionFragment target;

  /**
   * Must run on the UI thread; source is the root whose subtree holds every id below.
   */
  @UiThread
  public BaseQuestionFragment_ViewBinding(BaseQuestionFragment target, View source) {
    this.target = target;

    // The quoted text only names the field in the exception message when the lookup or the type
    // check fails.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
    target.hoverViewContainer = Utils.findRequiredViewAsType(source, R.id.hvc, "field 'hoverViewContainer'", HoverViewContainer.class);
    target.hoverView = Utils.findRequiredViewAsType(source, R.id.hv, "field 'hoverView'", HoverView.class);
    target.acceptOrUnContainer = Utils.findRequiredViewAsType(source, R.id.cl_accept_or_un, "field 'acceptOrUnContainer'", ConstraintLayout.class);
    target.acceptText = Utils.findRequiredViewAsType(source, R.id.tv_accept, "field 'acceptText'", TextView.class);
    target.unAcceptText = Utils.findRequiredViewAsType(source, R.id.tv_un_accept, "field 'unAcceptText'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'contentLayout'", LinearLayout.class);
    target.additionalLayout = Utils.findRequiredViewAsType(source, R.id.cl_additional, "field 'additionalLayout'", ConstraintLayout.class);
    target.answerText = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'answerText'", TextView.class);
    target.referralText = Utils.findRequiredViewAsType(source, R.id.tv_referral, "field 'referralText'", TextView.class);
    target.rejectText = Utils.findRequiredViewAsType(source, R.id.tv_reject, "field 'rejectText'", TextView.class);
    target.pleaseAppendText = Utils.findRequiredViewAsType(source, R.id.tv_please_append, "field 'pleaseAppendText'", TextView.class);
    target.answerAndLayout = Utils.findRequiredViewAsType(source, R.id.cl_answer_and, "field 'answerAndLayout'", ConstraintLayout.class);
    target.messageDotText = Utils.findRequiredViewAsType(source, R.id.tv_message_dot, "field 'messageDotText'", TextView.class);
    // The three Group views are ConstraintLayout groups, which carry visibility for the views they
    // reference.
    target.referralGroup = Utils.findRequiredViewAsType(source, R.id.group_referral, "field 'referralGroup'", Group.class);
    target.rejectGroup = Utils.findRequiredViewAsType(source, R.id.group_reject, "field 'rejectGroup'", Group.class);
    target.pleaseAppendGroup = Utils.findRequiredViewAsType(source, R.id.group_please_append, "field 'pleaseAppendGroup'", Group.class);
    target.contentsView = Utils.findRequiredViewAsType(source, R.id.cv, "field 'contentsView'", ContentsView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local so the field can be marked cleared before the fragment's fields
    // are nulled through the local.
    BaseQuestionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field leaves the fragment holding no view from this layout after unbind.
    target.recyclerView = null;
    target.hoverViewContainer = null;
    target.hoverView = null;
    target.acceptOrUnContainer = null;
    target.acceptText = null;
    target.unAcceptText = null;
    target.contentLayout = null;
    target.additionalLayout = null;
    target.answerText = null;
    target.referralText = null;
    target.rejectText = null;
    target.pleaseAppendText = null;
    target.answerAndLayout = null;
    target.messageDotText = null;
    target.referralGroup = null;
    target.rejectGroup = null;
    target.pleaseAppendGroup = null;
    target.contentsView = null;
  }
}
