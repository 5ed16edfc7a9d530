package com.common.base.event.im;

/**
 * Carries the chatCode string given to its only constructor.
 */
public class LeaveChatEvent {
    public String chatCode;

    public LeaveChatEvent(String chatCode) {
        this.chatCode = chatCode;
    }
}
