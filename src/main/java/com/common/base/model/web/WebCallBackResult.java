/*
 * Serializable boolean result; the no-argument constructor leaves result false.
 */
package com.common.base.model.web;

import java.io.Serializable;

public class WebCallBackResult implements Serializable {
    public boolean result;

    public WebCallBackResult() {
    }

    public WebCallBackResult(boolean result) {
        this.result = result;
    }
}
