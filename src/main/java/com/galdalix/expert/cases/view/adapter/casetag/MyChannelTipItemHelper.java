/*
 * Supplies one header cell of view type 1, with a button whose label switches between complete and
 * edit. The editMode flag picks the label at bind time. A click flips the flag before
 * toggleListener runs, so the listener reads the new value through isEditMode. The label changes
 * only when the cell is bound again.
 */
package com.galdalix.expert.cases.view.adapter.casetag;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.init.AppConfig;
import com.common.base.view.base.recyclerview.BaseItemHelper;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.R2;

import java.util.List;

import callback.FunctionType;

public class MyChannelTipItemHelper extends BaseItemHelper {
    private boolean editMode;//是否编辑模式

    public MyChannelTipItemHelper(List list) {
        super(list);
    }

    public MyChannelTipItemHelper() {
        // getItemCount below reports one cell regardless of the list passed in.
        super(null);
    }

    private FunctionType toggleListener;

    @Override
    public int getLayoutId() {
        return R.layout.case_item_tag_my_channel_tip;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // Exactly one cell, whatever the list holds.
        return 1;
    }

    @Override
    public int getViewType() {
        return 1;
    }


    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        if (editMode) {
            holder.tvEditTag.setText(AppConfig.getInstance().getString(R.string.common_complete));
        } else {
            holder.tvEditTag.setText(AppConfig.getInstance().getString(R.string.common_edit));
        }
        holder.tvEditTag.setOnClickListener(v -> onTipClicked(v));
    }

    private void onTipClicked(View v) {
        if (toggleListener != null) {
            // With no listener set, clicks do nothing and editMode stays unchanged. Example:
            // editMode false, click sets it true and calls the listener, and the next bind shows
            // the complete label.
            editMode = !editMode;
            toggleListener.call();
        }
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setToggleListener(FunctionType toggleListener) {
        this.toggleListener = toggleListener;
    }

    /**
     * Sets the flag without rebinding or calling toggleListener, so the label updates only on the
     * next bind.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.tv_my_channel_tip)
        TextView tvMyChannelTip;
        @BindView(R2.id.tv_edit_tag)
        TextView tvEditTag;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
