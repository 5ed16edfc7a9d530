/*
 * Holds one user data entry: the title and value shown, an abnormal flag for the red marker, a url
 * opened on tap, and a subtitle.
 */
package com.galdalix.expert.peoplecenter.personalCenter.view.adapter.ok.bean;

public class UserDataItemBean {
    public String value;
    public String subtitle;
    public boolean abnormal;
    public String title;
    public String url;

    /**
     * Parameter order (title, subtitle, value, abnormal, url) differs from the field order, so
     * callers must follow this order.
     */
    public UserDataItemBean(String title, String subtitle, String value, boolean abnormal, String url) {
        this.value = value;
        this.subtitle = subtitle;
        this.abnormal = abnormal;
        this.title = title;
        this.url = url;
    }
}
