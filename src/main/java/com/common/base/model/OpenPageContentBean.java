/*
 * Serializable icon, deadline, native link and h5 link strings.
 */
package com.common.base.model;

import java.io.Serializable;

public class OpenPageContentBean implements Serializable {
    public String icon;
    public String deadline;
    public String nativeLink;
    public String h5Link;
}
