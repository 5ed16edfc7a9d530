/*
 * Carries one participant change as a single public event-type string.
 */
package com.common.base.model.ameeting;

/**
 * 参会人属性变化
 */
public class AMeetingParticipantStatus {
    public String eventType;
}
