/*
 * Carries the hospitalId string given to its only constructor.
 */
package com.common.base.event;

public class RefreshHospitalIdEvent {
    public String hospitalId;

    public RefreshHospitalIdEvent(String hospitalId) {
        this.hospitalId = hospitalId;
    }
}
