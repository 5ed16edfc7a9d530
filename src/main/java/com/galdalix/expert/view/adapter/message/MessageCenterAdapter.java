/*
 * Message-center list that mixes notification rows and conversation rows. The adapter draws no
 * rows itself. It registers a conversation helper, a notification helper and an empty-state
 * helper, which all share the same list, and the two content helpers share one click listener.
 * getMoreItemHelperViewType maps each AllMessage's type string to a view-type code. Unread counts
 * are forwarded to the notification helper through updateNotification.
 */
package com.galdalix.expert.view.adapter.message;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.model.message.AllMessage;
import com.common.base.view.base.recyclerview.BaseRecyclerViewAdapter;
import com.common.base.view.base.recyclerview.EmptyMoreItemHelper;
import com.common.base.view.base.recyclerview.OnItemClickListener;

import java.util.List;

/**
 * 消息列表适配器
 */
public class MessageCenterAdapter extends BaseRecyclerViewAdapter<AllMessage> {

    /**
     * View-type codes returned for notification and conversation messages.
     */
    public final static int TYPE_NOTIFICATION = 0x11;
    public final static int TYPE_CONVERSATION = 0x12;
    private ConversationItemHelper conversationHelper;
    private NotificationItemHelper notificationHelper;

    public MessageCenterAdapter(Context context, @NonNull List<AllMessage> list, OnItemClickListener listener) {
        super(context, list);
        conversationHelper = new ConversationItemHelper(list);
        conversationHelper.setOnItemClickListener(listener);
        notificationHelper = new NotificationItemHelper(list);
        notificationHelper.setOnItemClickListener(listener);
        addMoreItemHelper(conversationHelper);
        addMoreItemHelper(notificationHelper);
        // The empty-state helper is registered last and wraps the same list.
        addMoreItemHelper(new EmptyMoreItemHelper<>(list));
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemSize() {
        return list.size();
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder getViewHolder(View rootView) {
        return null;
    }

    public void onItemChanged(int position) {

    }


    @Override
    protected int getMoreItemHelperViewType(int position) {
        // For example, a type of "NOTIFICATION" gives 0x11 and "CONVERSATION" gives 0x12. Any
        // other type, a null type, or a position at or past list.size() falls through to 0x99.
        // TextUtils.equals tolerates null on either side.
        if (list.size() > position) {
            AllMessage allMessage = list.get(position);
            if (TextUtils.equals(allMessage.type, "NOTIFICATION")) {
                return TYPE_NOTIFICATION;
            } else if (TextUtils.equals(allMessage.type, "CONVERSATION")) {
                return TYPE_CONVERSATION;
            }
        }
        return 0x99;
    }

    /**
     * Delegates entirely to the notification helper, passing the key and count unchanged.
     */
    public void updateNotification(String key, Integer count) {
        notificationHelper.updateCount(key, count);
    }
}
