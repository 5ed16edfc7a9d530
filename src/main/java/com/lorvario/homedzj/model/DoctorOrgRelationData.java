/*
 * Mutable holder for an image URL, a chat code and an unread-message count, read and changed only
 * through its getters and setters.
 */
package com.lorvario.homedzj.model;

/**
 * An office the doctor belongs to, its chat and its unread count.
 */
public class DoctorOrgRelationData {
    private String imgUrl;
    private String chatCode;
    /**
     * A primitive int, so it reads 0 until set and cannot be null.
     */
    private int unreadMessage;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getChatCode() {
        return chatCode;
    }

    public int getUnreadMessage() {
        return unreadMessage;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setChatCode(String chatCode) {
        this.chatCode = chatCode;
    }

    public void setUnreadMessage(int unreadMessage) {
        this.unreadMessage = unreadMessage;
    }
}
