/*
 * Serializable link with a title, URL, icon URL and a load flag that defaults to false.
 */
package com.common.base.model.web;

import java.io.Serializable;

public class WebLink implements Serializable {
    public String title;
    public String url;
    public String iconUrl;
    public boolean load;
}
