/*
 * Binds each channel not yet chosen as a tag, using the same layout and holder as my channels but
 * with a framed background and an add icon. A click reports the adapter position and the view to
 * the action listener in any edit state.
 */
package com.galdalix.expert.cases.view.adapter.casetag;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.model.cases.CaseChannel;
import com.common.base.view.base.recyclerview.MoreItemHelper;
import com.galdalix.expert.cases.R;

import java.util.List;

public class OtherChannelAdapter extends MoreItemHelper<CaseChannel> {
    private OnItemActionListener actionListener;

    public OtherChannelAdapter(List<CaseChannel> mList) {
        super(mList);
    }

    @Override
    public int getViewType() {
        return CaseMarketTagAdapter.TYPE_OTHER_CHANNEL;
    }

    @Override
    public int getLayoutId() {
        return R.layout.case_item_tag_channel;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        return new MyChannelAdapter.ChannelTagViewHolder(view);
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder viewHolder, int position) {
        MyChannelAdapter.ChannelTagViewHolder holder = (MyChannelAdapter.ChannelTagViewHolder) viewHolder;
        CaseChannel channel = list.get(position);

        holder.tagText.setText(channel.tag);
        holder.contentLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.common_bg_2dp_radius_white_frame_ccc));
        // Only the icon image is set here, and its visibility is left as the layout defines it.
        holder.typeIcon.setImageResource(R.drawable.common_medicinal_add);

        holder.itemView.setOnClickListener((view) -> onAddClick(holder, view));
    }

    private void onAddClick(MyChannelAdapter.ChannelTagViewHolder holder, View view) {
        if (actionListener != null) {
            // The position covers the combined list. The parent subtracts my channels and both tip
            // rows to find the index in the other list.
            actionListener.onItemAction(holder.getAdapterPosition(), view);
        }
    }

    public void setActionListener(OnItemActionListener actionListener) {
        this.actionListener = actionListener;
    }
}
