package com.common.base.event;

/**
 * Carries menusJson as a raw string, set on the public field.
 */
public class MoreMenuEvent {
    public String menusJson;
}
