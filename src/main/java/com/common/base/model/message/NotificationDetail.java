/*
 * Serializable notification with title, body, creation time, and native and h5 urls.
 */
package com.common.base.model.message;

import java.io.Serializable;

public class NotificationDetail implements Serializable {
    public String nativeUrl;
    public String h5Url;
    public String title;
    public String body;
    public String createdTime;
}
