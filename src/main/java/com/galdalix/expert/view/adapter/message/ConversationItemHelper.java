/*
 * Binds conversation-type rows of the message list from the AllMessage list held by
 * MoreItemHelper. Each bind fills the avatar, name, hint and unread badge from the item at the
 * given position. It then sets a click handler that reports that position to the listener, when
 * one is set.
 */
package com.galdalix.expert.view.adapter.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.common.base.model.message.AllMessage;
import com.common.base.util.ImageUtil;
import com.common.base.view.base.recyclerview.MoreItemHelper;
import com.common.base.view.base.recyclerview.OnItemClickListener;
import com.galdalix.expert.R;

import java.util.List;

/**
 * A "CONVERSATION" row of the message list: picture, name, hint and unread count. A tap goes to
 * the item click listener.
 */
public class ConversationItemHelper extends MoreItemHelper<AllMessage> {
    /**
     * May stay null; taps are then ignored.
     */
    private OnItemClickListener onItemClickListener;

    public ConversationItemHelper(List<AllMessage> list) {
        super(list);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getViewType() {
        return MessageCenterAdapter.TYPE_CONVERSATION;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_conversation;
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder holder, int position) {
        AllMessage message = dataList.get(position);
        View itemView = holder.itemView;
        // common_user_man is the default drawable passed to the loader.
        ImageUtil.loadImage(itemView.getContext(), message.profileImage, R.drawable.common_user_man, (ImageView) itemView.findViewById(R.id.iv_avatar));
        ((TextView) itemView.findViewById(R.id.tv_name)).setText(message.name);
        ((TextView) itemView.findViewById(R.id.tv_content)).setText(message.hint);
        TextView unread = itemView.findViewById(R.id.tv_unread);
        // Zero or below hides the badge; above 99 it reads "99+", so 100 shows "99+" and 7 shows
        // "7".
        unread.setVisibility(message.unReadCount > 0 ? View.VISIBLE : View.GONE);
        unread.setText(message.unReadCount > 99 ? "99+" : String.valueOf(message.unReadCount));
        itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // Reports the position captured at bind time.
                onItemClickListener.onItemClick(position, v);
            }
        });
    }
}
