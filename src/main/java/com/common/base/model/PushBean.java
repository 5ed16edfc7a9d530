/*
 * Serializable push data: link, h5 and native URLs, resource id and resource type.
 */
package com.common.base.model;

import java.io.Serializable;

public class PushBean implements Serializable {
    public String link;
    public String h5Url;
    public String nativeUrl;
    public String resourceId;
    public String resourceType;
}
