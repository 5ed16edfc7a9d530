/*
 * Connects the eleven view fields of the diagnosis-content holder to views in the item layout,
 * then clears them again. The constructor looks up each view by resource id through ButterKnife's
 * Utils. Typed fields are checked against their declared class, while vLine uses the untyped
 * lookup because it is a plain View. unbind releases the holder and nulls every field, and a
 * second call throws.
 */
package com.galdalix.expert.cases.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdalix.expert.cases.R;

public class DiagnoseContentAdapter$ViewHolder_ViewBinding implements Unbinder {
    private DiagnoseContentAdapter.ViewHolder holder;

    @UiThread
    public DiagnoseContentAdapter$ViewHolder_ViewBinding(DiagnoseContentAdapter.ViewHolder holder, View view) {
        this.holder = holder;
        holder.ivDoctor = Utils.findRequiredViewAsType(view, R.id.iv_doctor, "field 'ivDoctor'", ImageView.class);
        holder.ivUse = Utils.findRequiredViewAsType(view, R.id.iv_use, "field 'ivUse'", ImageView.class);
        holder.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
        holder.tvType = Utils.findRequiredViewAsType(view, R.id.tv_type, "field 'tvType'", TextView.class);
        holder.llTitle = Utils.findRequiredViewAsType(view, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
        holder.tvHospital = Utils.findRequiredViewAsType(view, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
        // There is no class check here because the field's type is View, so any widget with this
        // id is accepted.
        holder.vLine = Utils.findRequiredView(view, R.id.v_line, "field 'vLine'");
        holder.tvContent = Utils.findRequiredViewAsType(view, R.id.tv_content, "field 'tvContent'", TextView.class);
        holder.tvCreateTime = Utils.findRequiredViewAsType(view, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
        holder.tvRelationCount = Utils.findRequiredViewAsType(view, R.id.tv_relation_count, "field 'tvRelationCount'", TextView.class);
        holder.tvApply = Utils.findRequiredViewAsType(view, R.id.tv_apply, "field 'tvApply'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DiagnoseContentAdapter.ViewHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the holder reference first makes the null check above reject any later unbind.
        this.holder = null;
        holder.ivDoctor = null;
        holder.ivUse = null;
        holder.tvName = null;
        holder.tvType = null;
        holder.llTitle = null;
        holder.tvHospital = null;
        holder.vLine = null;
        holder.tvContent = null;
        holder.tvCreateTime = null;
        holder.tvRelationCount = null;
        holder.tvApply = null;
    }
}
