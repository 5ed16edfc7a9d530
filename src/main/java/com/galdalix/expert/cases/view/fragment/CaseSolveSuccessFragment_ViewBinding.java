/*
 * Forwards clicks on the see-case view to CaseSolveSuccessFragment's onClick(View) through a
 * debouncing listener, keeping the view so unbind() can detach it; unbind() may run only once.
 */
package com.galdalix.expert.cases.view.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdalix.expert.cases.R;

public class CaseSolveSuccessFragment_ViewBinding implements Unbinder {
  private CaseSolveSuccessFragment target;

  private View tvSeeCaseView;

  @UiThread
  public CaseSolveSuccessFragment_ViewBinding(final CaseSolveSuccessFragment target, View source) {
    this.target = target;

    View view;
    // Only a click handler is bound; the fragment gets no field for this view, and onClick
    // receives the clicked view.
    view = Utils.findRequiredView(source, R.id.tv_see_case, "method 'onClick'");
    tvSeeCaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // No fragment fields need nulling afterwards, so the field is tested and cleared directly,
    // without a local copy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener drops the view's reference to the fragment that the listener captured.
    tvSeeCaseView.setOnClickListener(null);
    tvSeeCaseView = null;
  }
}
