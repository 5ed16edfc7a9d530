/*
 * Serializable result carrying one device id, which is set only through the constructor.
 */
package com.common.base.model.web;

import java.io.Serializable;

public class WebCallBackDeviceId implements Serializable {
    public String deviceId;

    public WebCallBackDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
