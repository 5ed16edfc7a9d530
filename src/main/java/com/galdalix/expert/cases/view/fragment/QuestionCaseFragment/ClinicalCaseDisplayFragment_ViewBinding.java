/*
 * Extends the base binding for ClinicalCaseDisplayFragment. The base constructor first fills the
 * shared view fields; then seven views get a click listener that passes the clicked view to the
 * fragment's onClick. unbind removes those seven listeners and then calls the base unbind, which
 * clears the fields. The two unbinds run in that order, and each checks its own target.
 */
package com.galdalix.expert.cases.view.fragment.QuestionCaseFragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdalix.expert.cases.R;

public class ClinicalCaseDisplayFragment_ViewBinding extends BaseQuestionFragment_ViewBinding {
  /**
   * Typed as the subclass so the listeners can call its onClick. It is separate from the base's
   * private target, and each is nulled by its own unbind.
   */
  private ClinicalCaseDisplayFragment target;

  /**
   * The seven views that got listeners are kept here so unbind can remove them without looking
   * them up again.
   */
  private View viewTvAccept;

  private View viewTvUnAccept;

  private View viewClAdditional;

  private View viewTvAnswer;

  private View viewTvReferral;

  private View viewTvReject;

  private View viewTvPleaseAppend;

  @UiThread
  public ClinicalCaseDisplayFragment_ViewBinding(final ClinicalCaseDisplayFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // This is the same view the base stored in acceptText, found again by id. The message names
    // only the click method.
    view = Utils.findRequiredView(source, R.id.tv_accept, "method 'onClick'");
    viewTvAccept = view;
    // Debouncing listeners share one flag across instances: after a click runs, further clicks on
    // any of them are dropped until the main thread resets the flag.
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
    // A second unbind throws here, before the listener fields, already null, are touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops the listener's captured reference to the fragment from the
    // view.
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
