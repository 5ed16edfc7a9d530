/*
 * Serializable description of the device and app session: identifiers, OS, app and SDK versions,
 * network and screen size, with every value, even the screen dimensions, held as a string.
 */
package com.common.base.model.web;

import java.io.Serializable;

public class AndroidDeviceInfo implements Serializable {
    public String deviceId;
    public String deviceType;
    public String osVersion;
    public String deviceRes;
    public String network;
    public String sessionCode;
    public String appVersion;
    public String sdkVersion;
    public String unionId;
    public String screenWidth;
    public String screenHeight;
}
