/*
 * Shows the single header row above my channels and owns the edit-mode flag. Its button reads
 * "complete" while editing and "edit" otherwise. A click flips the flag and then notifies the
 * listener, which reads the new value through isEditing.
 */
package com.galdalix.expert.cases.view.adapter.casetag;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import callback.FunctionType;

import com.common.base.init.AppConfigStore;
import com.common.base.view.base.recyclerview.MoreItemHelper;
import com.galdalix.expert.cases.R;

import java.util.List;

public class MyChannelTipAdapter extends MoreItemHelper {
    private boolean editing;
    private FunctionType completeListener;

    public MyChannelTipAdapter(List mList) {
        super(mList);
    }

    @Override
    public int getItemCount() {
        // Always reports exactly one row, whatever list was passed to the constructor.
        return 1;
    }

    @Override
    public int getViewType() {
        return CaseMarketTagAdapter.TYPE_MY_CHANNEL_TIP;
    }

    @Override
    public int getLayoutId() {
        return R.layout.case_item_tag_my_channel_tip;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        return new TipViewHolder(view);
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder viewHolder, int i) {
        TipViewHolder holder = (TipViewHolder) viewHolder;

        if (this.editing) {
            holder.editButton.setText(AppConfigStore.getInstance().getResString(R.string.common_complete));
        } else {
            holder.editButton.setText(AppConfigStore.getInstance().getResString(R.string.common_edit));
        }

        holder.editButton.setOnClickListener((view) -> onTipClick(view));
    }

    private void onTipClick(View view) {
        if (completeListener != null) {
            // The flag is flipped before the listener runs so that the listener sees the new
            // state. With no listener set, clicks change nothing.
            editing = !editing;
            completeListener.call();
        }
    }

    public boolean isEditing() {
        return editing;
    }

    public void setTipClickListener(FunctionType clickListener) {
        this.completeListener = clickListener;
    }

    /**
     * This does not rebind the row by itself. The label changes the next time the row is bound,
     * for example through the parent's range refresh that starts at position 0.
     */
    public void setEditing(boolean editing) {
        this.editing = editing;
    }

    public MyChannelTipAdapter() {
        // Passes no list, because the row count comes from getItemCount.
        super(null);
    }

    static class TipViewHolder extends RecyclerView.ViewHolder {
        TextView tipText;
        TextView editButton;

        TipViewHolder(View view) {
            super(view);
            tipText = (TextView) view.findViewById(R.id.tv_my_channel_tip);
            editButton = (TextView) view.findViewById(R.id.tv_edit_tag);
        }
    }
}
