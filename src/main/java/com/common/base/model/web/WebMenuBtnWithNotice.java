/*
 * Serializable menu button with native and web targets, a title, an icon, a type and an int notice
 * number.
 */
package com.common.base.model.web;

import java.io.Serializable;

public class WebMenuBtnWithNotice implements Serializable {
    public String nativeUrl;
    public String url;
    public String title;
    public String iconUrl;
    public int number;
    public String type;
}
