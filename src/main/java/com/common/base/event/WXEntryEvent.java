package com.common.base.event;

/**
 * Carries authCode and errorCode as strings, both set on public fields.
 */
public class WXEntryEvent {
    public String authCode;
    public String errorCode;
}
