/*
 * Binds each of my channels as a tag. The text color reflects whether the channel is selected or
 * editable, and the type icon is shown only for a channel that is both editing and editable. What
 * a click does depends on the channel's isEditing flag. In edit mode, an editable channel reports
 * to the action listener; otherwise the click goes to the select listener. Both receive the
 * adapter position within the combined list, not the list index, and the parent subtracts the tip
 * row itself.
 */
package com.galdalix.expert.cases.view.adapter.casetag;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import callback.ResultCallback;

import com.common.base.model.cases.CaseChannel;
import com.common.base.view.base.recyclerview.MoreItemHelper;
import com.common.base.view.widget.FontFitTextView;
import com.galdalix.expert.cases.R;

import java.util.List;

public class MyChannelAdapter extends MoreItemHelper<CaseChannel> {
    private OnItemActionListener actionListener;
    private ResultCallback<Integer> selectListener;

    public MyChannelAdapter(List<CaseChannel> mList) {
        super(mList);
    }

    @Override
    public int getViewType() {
        return CaseMarketTagAdapter.TYPE_MY_CHANNEL;
    }

    @Override
    public int getLayoutId() {
        return R.layout.case_item_tag_channel;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        return new ChannelTagViewHolder(view);
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder viewHolder, int position) {
        ChannelTagViewHolder holder = (ChannelTagViewHolder) viewHolder;
        CaseChannel channel = list.get(position);

        holder.tagText.setText(channel.tag);
        // Selected takes precedence, so a selected channel gets the main color even when it cannot
        // be edited.
        if (channel.isSelected) {
            holder.tagText.setTextColor(ContextCompat.getColor(context, R.color.common_main_color));
        } else if (channel.canEdit) {
            holder.tagText.setTextColor(ContextCompat.getColor(context, R.color.common_font_second_class));
        } else {
            holder.tagText.setTextColor(ContextCompat.getColor(context, R.color.common_font_third_class));
        }

        if (channel.isEditing && channel.canEdit) {
            holder.typeIcon.setVisibility(View.VISIBLE);
        } else {
            holder.typeIcon.setVisibility(View.GONE);
        }

        // The channel is fixed at bind time, but the position is read when the click happens, so
        // it reflects any moves since the bind.
        holder.itemView.setOnClickListener((view) -> onChannelClick(channel, holder, view));
    }

    private void onChannelClick(CaseChannel channel, ChannelTagViewHolder holder, View view) {
        // In edit mode, a channel that cannot be edited ignores clicks instead of being selected.
        if (channel.isEditing) {
            if (channel.canEdit && actionListener != null) {
                actionListener.onItemAction(holder.getAdapterPosition(), view);
            }
        } else {
            if (selectListener != null) {
                selectListener.call(holder.getAdapterPosition());
            }
        }
    }

    public void setSelectListener(ResultCallback<Integer> selectListener) {
        this.selectListener = selectListener;
    }

    public void setActionListener(OnItemActionListener listener) {
        this.actionListener = listener;
    }

    /**
     * Holds the tag's icon, text and content layout. OtherChannelAdapter reuses this holder with
     * the same layout.
     */
    static class ChannelTagViewHolder extends RecyclerView.ViewHolder {
        ImageView typeIcon;
        FontFitTextView tagText;
        RelativeLayout contentLayout;

        ChannelTagViewHolder(View view) {
            super(view);
            typeIcon = (ImageView) view.findViewById(R.id.iv_tag_type);
            tagText = (FontFitTextView) view.findViewById(R.id.tv_tag);
            contentLayout = (RelativeLayout) view.findViewById(R.id.rl_content);
        }
    }
}
