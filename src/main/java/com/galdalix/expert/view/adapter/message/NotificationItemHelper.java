package com.galdalix.expert.view.adapter.message;

import android.text.TextUtils;

import com.common.base.model.message.AllMessage;

import java.util.List;

/**
 * A "NOTIFICATION" row of the message list, drawn as a conversation row; its unread count is
 * updated by the row's name.
 */
public class NotificationItemHelper extends ConversationItemHelper {

    public NotificationItemHelper(List<AllMessage> list) {
        super(list);
    }

    @Override
    public int getViewType() {
        return MessageCenterAdapter.TYPE_NOTIFICATION;
    }

    /**
     * A null count clears the row's unread count.
     */
    public void updateCount(String key, Integer count) {
        for (AllMessage message : dataList) {
            if (TextUtils.equals(message.name, key)) {
                message.unReadCount = count == null ? 0 : count;
            }
        }
    }
}
