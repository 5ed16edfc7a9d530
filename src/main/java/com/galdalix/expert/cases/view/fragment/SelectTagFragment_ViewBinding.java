/*
 * Binds SelectTagFragment's single tag view from the inflated layout and clears it again in
 * unbind(), which throws if it is called twice.
 */
package com.galdalix.expert.cases.view.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdalix.expert.cases.R;
import com.galdalix.expert.widget.casetag.CaseTagViewV2;

public class SelectTagFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind(); null marks the binding as cleared.
   */
  private SelectTagFragment target;

  @UiThread
  public SelectTagFragment_ViewBinding(SelectTagFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException if case_tag_view is missing from source or is not a
    // CaseTagViewV2.
    target.tagView = Utils.findRequiredViewAsType(source, R.id.case_tag_view, "field 'tagView'", CaseTagViewV2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectTagFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tagView = null;
  }
}
