/*
 * Carries the liveVideoInfoCode string given to its only constructor.
 */
package com.common.base.event.medicalScience;

public class SubscribeSuccessEvent {
    public String liveVideoInfoCode;

    public SubscribeSuccessEvent(String liveVideoInfoCode) {
        this.liveVideoInfoCode = liveVideoInfoCode;
    }
}
