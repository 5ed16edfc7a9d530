/*
 * Serializable pairing of a liveVideoInfoCode with noticeBeforeStartMin, filled through setters.
 * The minutes value is held as a string, so callers convert numbers themselves.
 */
package com.common.base.model.medicalScience;

import java.io.Serializable;

public class SubscribeAlertBean implements Serializable {
    public String liveVideoInfoCode;
    public String noticeBeforeStartMin;

    public void setLiveVideoInfoCode(String liveVideoInfoCode) {
        this.liveVideoInfoCode = liveVideoInfoCode;
    }

    public void setNoticeBeforeStartMin(String noticeBeforeStartMin) {
        this.noticeBeforeStartMin = noticeBeforeStartMin;
    }
}
