package com.common.base.event;

/**
 * Carries an int resultCode, set directly on the public field.
 */
public class ShareResultEvent {
    public int resultCode;
}
