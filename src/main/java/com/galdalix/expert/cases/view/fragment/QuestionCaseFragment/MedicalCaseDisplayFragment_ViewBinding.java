/*
 * Binds MedicalCaseDisplayFragment on top of the base binding. super fills the common fields; then
 * tv_accept, tv_un_accept, cl_additional, tv_answer, tv_referral, tv_reject and tv_please_append
 * each get a debouncing listener that forwards the view to target.onClick. unbind reverses this:
 * it first detaches the listeners and then delegates to the base unbind to null the fields. The
 * base unbind is @CallSuper, so that final call must stay.
 */
package com.galdalix.expert.cases.view.fragment.QuestionCaseFragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdalix.expert.cases.R;

public class MedicalCaseDisplayFragment_ViewBinding extends BaseQuestionFragment_ViewBinding {
  /**
   * Holds the fragment with its subclass type for the onClick calls. The base keeps its own
   * private copy, and both become null during unbind.
   */
  private MedicalCaseDisplayFragment target;

  /**
   * Each view that carries a listener is stored so unbind can detach its listener.
   */
  private View viewTvAccept;

  private View viewTvUnAccept;

  private View viewClAdditional;

  private View viewTvAnswer;

  private View viewTvReferral;

  private View viewTvReject;

  private View viewTvPleaseAppend;

  @UiThread
  public MedicalCaseDisplayFragment_ViewBinding(final MedicalCaseDisplayFragment target,
      View source) {
    // The base lookups run first, so a missing shared view throws before any listener is attached.
    super(target, source);

    this.target = target;

    View view;
    // tv_accept is also the base's acceptText field. It is looked up again here only to attach the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_accept, "method 'onClick'");
    viewTvAccept = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // One onClick serves all seven views; it receives v, the view that was clicked.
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
    // Checks this class's own target; once it is null, a repeat call stops here with
    // IllegalStateException.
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

    // Runs last so the fields are cleared only after the listeners that call into the fragment are
    // gone.
    super.unbind();
  }
}
