package com.common.base.event;

/**
 * Carries a content string, set directly on the public field.
 */
public class JsonToWebStringEvent {
    public String content;
}
