/*
 * RecyclerView adapter that renders notification entries with the item_system_message layout.
 * getLayoutId names the item layout, and getViewHolder wraps each item view in a
 * NotificationViewHolder. onBindView fills a holder from the entry at its position in the
 * inherited list. It sets the title, the body and the formatted creation time. It also toggles the
 * spacer under the row and registers the item click for that position.
 */
package com.galdalix.expert.view.adapter.message;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.model.message.NotificationDetail;
import com.common.base.view.base.recyclerview.BaseRecyclerViewAdapter;
import com.galbetra.android.lib.util.DateUtil;
import com.galbetra.android.lib.util.CollectionUtil;
import com.galdalix.expert.R;

import java.util.List;

public class NotificationAdapter extends BaseRecyclerViewAdapter<NotificationDetail> {


    public NotificationAdapter(Context context, @NonNull List<NotificationDetail> list) {
        super(context, list);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_system_message;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder getViewHolder(View view) {
        return new NotificationViewHolder(view);
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder viewHolder, int position) {

        // When the list is empty nothing is bound, and the holder keeps whatever it showed before.
        if (!CollectionUtil.isEmpty(list)) {
            NotificationDetail message = list.get(position);
            NotificationViewHolder holder = (NotificationViewHolder) viewHolder;
            holder.title.setText(message.title);
            holder.content.setText(message.body);
            holder.time.setText(DateUtil.formatTime(message.createdTime));

            // Every row shows the spacer except the last. For example, with 3 items, positions 0
            // and 1 keep it visible and position 2 hides it.
            if (position == list.size() - 1) {
                holder.space.setVisibility(View.GONE);
            } else {
                holder.space.setVisibility(View.VISIBLE);
            }
            // Click handling is wired through the base adapter, using this row's position.
            setOnItemClick(position, holder.itemView);
        }

    }

    /**
     * Finds the four item views once per holder, so binding does not search the view tree again.
     */
    static class NotificationViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView content;
        TextView time;
        View space;

        public NotificationViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_msg_title);
            time = itemView.findViewById(R.id.tv_msg_time);
            content = itemView.findViewById(R.id.tv_msg_content);
            space = itemView.findViewById(R.id.v_space);
        }
    }

}
