/*
 * Carries one statistics upload: the device, app and session fields describe the sender, and item
 * holds the traces being sent. All values are strings, the screen size included. Only item can be
 * read back through a method; the other fields have setters alone.
 */
package com.galdalix.expert.statistics.model;

import java.util.List;

/**
 * One upload of the statistics: device and session data with the pending traces (item).
 */
public class StatisticsBean {
    private String deviceId;
    private String unionId;
    private String deviceModel;
    private String appType;
    private String appVersion;
    private String sessionCode;
    private String os;
    private String osVersion;
    private String screenWidth;
    private String screenHeight;
    private String lang;
    private String spm;
    private String deviceInfo;
    /**
     * The traces of this upload; this stays null until setItem is called.
     */
    private List<Traces> item;

    /**
     * True when there is no trace to send.
     */
    public boolean isEmpty() {
        // A null list and an empty list both count as empty.
        return item == null || item.isEmpty();
    }

    public List<Traces> getItem() {
        return item;
    }

    public void setItem(List<Traces> item) {
        // Stores the list as given, so later changes to it show through getItem.
        this.item = item;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setSessionCode(String sessionCode) {
        this.sessionCode = sessionCode;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setScreenWidth(String screenWidth) {
        this.screenWidth = screenWidth;
    }

    public void setScreenHeight(String screenHeight) {
        this.screenHeight = screenHeight;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setSpm(String spm) {
        this.spm = spm;
    }

    public void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }
}
