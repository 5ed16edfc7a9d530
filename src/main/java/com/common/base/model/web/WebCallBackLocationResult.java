/*
 * Serializable location result with string coordinates; the constructor takes latitude first, then
 * longitude.
 */
package com.common.base.model.web;

import java.io.Serializable;

public class WebCallBackLocationResult implements Serializable {
    public String latitude;
    public String longitude;

    public WebCallBackLocationResult(String latitude, String longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
