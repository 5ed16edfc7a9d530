/*
 * Wires the five views of an AllPendingCaseAdapterV1.Holder to widgets in an item layout, and
 * later clears them. The constructor looks up each view by resource id in the source view and
 * assigns it to the matching holder field. unbind nulls every field and drops the held target, so
 * clearing can happen only once.
 */
package com.galdalix.expert.cases.view.adapter.casetag;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdalix.expert.cases.R;

public class AllPendingCaseAdapterV1$Holder_ViewBinding implements Unbinder {
  private AllPendingCaseAdapterV1.Holder target;

  @UiThread
  public AllPendingCaseAdapterV1$Holder_ViewBinding(AllPendingCaseAdapterV1.Holder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from the layout or the view is not a
    // TextView. The quoted string names the field in that failure message.
    target.tvDiseaseName = Utils.findRequiredViewAsType(source, R.id.tv_disease_name, "field 'tvDiseaseName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
    target.vPoint = Utils.findRequiredView(source, R.id.v_point, "field 'vPoint'");
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllPendingCaseAdapterV1.Holder target = this.target;
    // A second unbind call finds target already null and throws here, which makes clearing
    // one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDiseaseName = null;
    target.tvStatus = null;
    target.tvDoctorName = null;
    target.vPoint = null;
    target.tvTime = null;
  }
}
