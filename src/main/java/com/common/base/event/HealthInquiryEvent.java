/*
 * Carries a serverType number and a healthConsultationStatus flag, both set once by the
 * constructor and also exposed through plain getters.
 */
package com.common.base.event;

public class HealthInquiryEvent {
    public int serverType;
    public boolean healthConsultationStatus;

    public HealthInquiryEvent(int serverType, boolean healthConsultationStatus) {
        this.serverType = serverType;
        this.healthConsultationStatus = healthConsultationStatus;
    }

    public int getServerType() {
        return serverType;
    }

    public boolean isHealthConsultationStatus() {
        return healthConsultationStatus;
    }
}
