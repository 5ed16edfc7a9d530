/*
 * Attaches click handling for NurseCaseDisplayFragment on top of the base binding. The base
 * constructor first looks up and stores the shared views. Then seven of those views, found again
 * by id, receive a debouncing listener that calls target.onClick with the clicked view. unbind
 * must be called exactly once: it detaches the seven listeners and then hands off to the base
 * unbind, which nulls the fragment's fields.
 */
package com.galdalix.expert.cases.view.fragment.QuestionCaseFragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdalix.expert.cases.R;

public class NurseCaseDisplayFragment_ViewBinding extends BaseQuestionFragment_ViewBinding {
  /**
   * Subclass-typed reference used by the listeners; nulled at the start of unbind.
   */
  private NurseCaseDisplayFragment target;

  /**
   * These views are kept only so unbind can reach them. The constructor either sets all seven or
   * throws, so unbind can call setOnClickListener(null) on each.
   */
  private View viewTvAccept;

  private View viewTvUnAccept;

  private View viewClAdditional;

  private View viewTvAnswer;

  private View viewTvReferral;

  private View viewTvReject;

  private View viewTvPleaseAppend;

  @UiThread
  public NurseCaseDisplayFragment_ViewBinding(final NurseCaseDisplayFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // This is the same view as the base's acceptText, found again by id for the click binding only.
    view = Utils.findRequiredView(source, R.id.tv_accept, "method 'onClick'");
    viewTvAccept = view;
    // Debouncing listeners use one shared flag, so rapid repeat taps across these seven views
    // trigger a single onClick until the main thread clears it.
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
    // cl_additional is the base's additionalLayout container, made clickable as a whole here.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listeners detaches the anonymous classes that capture target from the views.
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
