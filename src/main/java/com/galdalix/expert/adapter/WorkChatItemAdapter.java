/*
 * Shows a list of ConversationInfo items as rows with a circular avatar, a name and a check box
 * that mirrors each item's isChecked flag. The base adapter drives it through getLayoutId for the
 * row layout, getViewHolder to wrap each inflated row, and onBindView to fill a row. onBindView
 * also hands the row to setOnItemClick. The scene string given at construction decides, on every
 * bind, whether the check box is shown.
 */
package com.galdalix.expert.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.model.im.ConversationInfo;
import com.common.base.util.ImageLoader;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.recyclerview.BaseRecyclerViewAdapter;
import com.galdalix.expert.R;

import java.util.List;

/**
 * 聊天室选取适配器
 */
public class WorkChatItemAdapter extends BaseRecyclerViewAdapter<ConversationInfo> {
    /**
     * Fixed at construction; a case-insensitive match on SEARCH_CHAT hides the check box in every
     * row.
     */
    private String scene;

    public WorkChatItemAdapter(Context context, @NonNull List<ConversationInfo> dataList, String pageFrom) {
        super(context, dataList);
        scene = pageFrom;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder getViewHolder(View view) {
        return new ChatItemViewHolder(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_ietm_expert_ssct;
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder h, int position) {

        // Positions at or past the list size bind nothing, so such a row keeps whatever it last
        // showed.
        if (position < list.size()) {
            ChatItemViewHolder holder = (ChatItemViewHolder) h;
            ConversationInfo chatItem = list.get(position);
            // A null item skips the avatar and name, leaving a recycled row's old picture and text
            // in place.
            if (chatItem != null) {
                ImageLoader.loadCircleImageRes(context, chatItem.avatarImg, R.drawable.defaultlogo, holder.avatarView);
                TextViewUtils.setText(holder.nameView, chatItem.chatName);
            }
            // The search scene hides the selection check box
            if ("SEARCH_CHAT".equalsIgnoreCase(scene)) {
                holder.checkBox.setVisibility(View.GONE);
            } else {
                holder.checkBox.setVisibility(View.VISIBLE);
            }
            // Set on every bind, and false for a null item, so a recycled row never keeps the
            // previous item's tick.
            holder.checkBox.setChecked(chatItem != null && chatItem.isChecked);
            setOnItemClick(position, holder.itemView);
        }
    }

    class ChatItemViewHolder extends RecyclerView.ViewHolder {
        ImageView avatarView;
        TextView nameView;
        CheckBox checkBox;

        ChatItemViewHolder(View view) {
            super(view);
            avatarView = view.findViewById(R.id.iv_avatar);
            nameView = view.findViewById(R.id.tv_name);
            checkBox = view.findViewById(R.id.cb_check);
        }
    }
}
