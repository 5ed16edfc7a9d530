/*
 * Wires the click handling of TcmCaseDisplayFragment onto the views the base binding stores. After
 * super has filled the shared fields, the constructor attaches a DebouncingOnClickListener that
 * calls target.onClick(v) to seven views. unbind clears this class's target, detaches the seven
 * listeners and ends with the base unbind, which clears the base's target and the view fields.
 */
package com.galdalix.expert.cases.view.fragment.QuestionCaseFragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdalix.expert.cases.R;

public class TcmCaseDisplayFragment_ViewBinding extends BaseQuestionFragment_ViewBinding {
  /**
   * Kept in the subclass type because the listeners call onClick on it; the base holds its own
   * reference.
   */
  private TcmCaseDisplayFragment target;

  /**
   * Stored so that unbind can remove the listener without another lookup.
   */
  private View viewTvAccept;

  private View viewTvUnAccept;

  private View viewClAdditional;

  private View viewTvAnswer;

  private View viewTvReferral;

  private View viewTvReject;

  private View viewTvPleaseAppend;

  @UiThread
  public TcmCaseDisplayFragment_ViewBinding(final TcmCaseDisplayFragment target, View source) {
    // The superclass constructor must run first, so its lookups fail before any listener here is
    // set.
    super(target, source);

    this.target = target;

    View view;
    // tv_accept is the same view held in the base's acceptText, looked up again to attach its click
    // handler.
    view = Utils.findRequiredView(source, R.id.tv_accept, "method 'onClick'");
    viewTvAccept = view;
    // Each view gets its own listener instance, but the debouncing flag they use is shared. A
    // burst of taps on several views therefore yields one call until the main thread resets it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_un_accept, "method 'onClick'");
    viewTvUnAccept = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_additional, "method 'onClick'");
    viewClAdditional = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_answer, "method 'onClick'");
    viewTvAnswer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_referral, "method 'onClick'");
    viewTvReferral = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reject, "method 'onClick'");
    viewTvReject = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_please_append, "method 'onClick'");
    viewTvPleaseAppend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws here, so the base unbind is never reached twice through this class.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewTvAccept.setOnClickListener(null);
    viewTvAccept = null;
    viewTvUnAccept.setOnClickListener(null);
    viewTvUnAccept = null;
    viewClAdditional.setOnClickListener(null);
    viewClAdditional = null;
    viewTvAnswer.setOnClickListener(null);
    viewTvAnswer = null;
    viewTvReferral.setOnClickListener(null);
    viewTvReferral = null;
    viewTvReject.setOnClickListener(null);
    viewTvReject = null;
    viewTvPleaseAppend.setOnClickListener(null);
    viewTvPleaseAppend = null;

    super.unbind();
  }
}
