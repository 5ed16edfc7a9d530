/*
 * Serializable record of eight public string fields describing a banner entry. Seven fields have
 * getters. Only smallScreen and url have setters, and url has no getter, so callers read it
 * through the public field.
 */
package com.common.base.model;

import java.io.Serializable;

public class CommonBanner implements Serializable {
    public String id;
    public String resourceType;
    public String smallScreen;
    public String smallScreenV1;
    public String url;
    public String largeScreen;
    public String status;
    public String title;

    public String getId() {
        return id;
    }

    public String getResourceType() {
        return resourceType;
    }

    public String getSmallScreen() {
        return smallScreen;
    }

    public String getSmallScreenV1() {
        return smallScreenV1;
    }

    public String getLargeScreen() {
        return largeScreen;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public void setSmallScreen(String smallScreen) {
        this.smallScreen = smallScreen;
    }

    /**
     * Sets url as given. No getter reads it back, so url is read only as the public field.
     */
    public void setUrl(String url) {
        this.url = url;
    }
}
