package com.common.base.event.im;

import com.common.base.model.im.ChatMessageInfoBean;

/**
 * Carries one ChatMessageInfoBean in a public field set after construction.
 */
public class ReSendMessageEvent {
    public ChatMessageInfoBean infoBean;
}
