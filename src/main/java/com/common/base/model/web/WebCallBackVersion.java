/*
 * Serializable result wrapping a version string that is given to the constructor.
 */
package com.common.base.model.web;

import java.io.Serializable;

public class WebCallBackVersion implements Serializable {
    public String version;

    public WebCallBackVersion(String version) {
        this.version = version;
    }
}
