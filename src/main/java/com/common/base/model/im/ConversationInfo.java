/*
 * Serializable conversation summary: name, avatar, codes, unread count, last-message details, a
 * checked flag and an int pinned value. The three int fields default to zero.
 */
package com.common.base.model.im;

import java.io.Serializable;

public class ConversationInfo implements Serializable {
    public String avatarImg;
    public int unreadNum;
    public String chatCode;
    public String chatType;
    public String chatTo;
    public String lastMsgTime;
    public String chatName;
    public String lastMsgContent;
    public int lastMsgType;
    public String lastMsgSenderName;
    public boolean isChecked;
    public int pinned;
}
