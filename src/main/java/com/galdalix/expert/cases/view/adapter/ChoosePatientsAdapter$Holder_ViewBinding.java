/*
 * Connects each view field of the patient-choice list holder to a view in the item layout, then
 * clears those fields again. The constructor finds six views by resource id through ButterKnife's
 * Utils and checks each one's type. unbind releases the holder and nulls every field, and can
 * succeed only once per binding.
 */
package com.galdalix.expert.cases.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdalix.expert.cases.R;

public class ChoosePatientsAdapter$Holder_ViewBinding implements Unbinder {
    private ChoosePatientsAdapter.Holder holder;

    @UiThread
    public ChoosePatientsAdapter$Holder_ViewBinding(ChoosePatientsAdapter.Holder holder, View view) {
        this.holder = holder;
        // The ids here are R ids, while the holder's @BindView annotations use R2 ids, so each
        // pair has to name the same layout view.
        holder.ivPatientHeader = Utils.findRequiredViewAsType(view, R.id.iv_patient_header, "field 'ivPatientHeader'", ImageView.class);
        holder.ivSelect = Utils.findRequiredViewAsType(view, R.id.iv_select, "field 'ivSelect'", ImageView.class);
        holder.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
        holder.tvGender = Utils.findRequiredViewAsType(view, R.id.tv_gender, "field 'tvGender'", TextView.class);
        holder.tvAge = Utils.findRequiredViewAsType(view, R.id.tv_age, "field 'tvAge'", TextView.class);
        holder.tvAddress = Utils.findRequiredViewAsType(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChoosePatientsAdapter.Holder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is cleared before the fields, so a second unbind call fails the null check
        // above and throws.
        this.holder = null;

        holder.ivPatientHeader = null;
        holder.ivSelect = null;
        holder.tvName = null;
        holder.tvGender = null;
        holder.tvAge = null;
        holder.tvAddress = null;
    }
}
