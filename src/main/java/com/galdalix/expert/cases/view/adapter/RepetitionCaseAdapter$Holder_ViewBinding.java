/*
 * Connects the seven view fields of the repeated-case holder to views in the item layout, then
 * clears them again. The constructor finds each view by resource id through ButterKnife's Utils
 * and checks it against the field's declared class, including the LinearLayout container. unbind
 * drops the holder reference before nulling the fields, so it works only once, and any later call
 * throws IllegalStateException.
 */
package com.galdalix.expert.cases.view.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdalix.expert.cases.R;

public class RepetitionCaseAdapter$Holder_ViewBinding implements Unbinder {
    private RepetitionCaseAdapter.Holder holder;

    @UiThread
    public RepetitionCaseAdapter$Holder_ViewBinding(RepetitionCaseAdapter.Holder holder, View view) {
        this.holder = holder;
        // The lookup fails when a required id is absent from the inflated item view or has another
        // type.
        holder.mTvDiseaseName = Utils.findRequiredViewAsType(view, R.id.tv_disease_name, "field 'mTvDiseaseName'", TextView.class);
        holder.mTvGender = Utils.findRequiredViewAsType(view, R.id.tv_gender, "field 'mTvGender'", TextView.class);
        holder.mTvAge = Utils.findRequiredViewAsType(view, R.id.tv_age, "field 'mTvAge'", TextView.class);
        holder.mTempName = Utils.findRequiredViewAsType(view, R.id.temp_name, "field 'mTempName'", LinearLayout.class);
        holder.mTvUserName = Utils.findRequiredViewAsType(view, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
        holder.mTvUsereType = Utils.findRequiredViewAsType(view, R.id.tv_usere_type, "field 'mTvUsereType'", TextView.class);
        holder.mTvDate = Utils.findRequiredViewAsType(view, R.id.tv_date, "field 'mTvDate'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RepetitionCaseAdapter.Holder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Once this is null, the guard above turns any repeated unbind into an exception.
        this.holder = null;

        holder.mTvDiseaseName = null;
        holder.mTvGender = null;
        holder.mTvAge = null;
        holder.mTempName = null;
        holder.mTvUserName = null;
        holder.mTvUsereType = null;
        holder.mTvDate = null;
    }
}
