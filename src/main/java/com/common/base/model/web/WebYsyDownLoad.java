/*
 * Serializable pair of a download URL and a version string.
 */
package com.common.base.model.web;

import java.io.Serializable;

public class WebYsyDownLoad implements Serializable {
    public String url;
    public String version;
}
