/*
 * Serializable outgoing message of recipient id, targetType, content and contentType, filled
 * through setters. Only toUserId also has a getter, though every field is public.
 */
package com.common.base.model.im;

import java.io.Serializable;

public class ChatMessageSendBody implements Serializable {
    public String toUserId;
    public String targetType;
    public String content;
    public String contentType;

    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }
}
