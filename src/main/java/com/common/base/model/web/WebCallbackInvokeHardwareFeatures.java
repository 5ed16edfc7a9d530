/*
 * Serializable result wrapping one string that is given to the constructor.
 */
package com.common.base.model.web;

import java.io.Serializable;

public class WebCallbackInvokeHardwareFeatures implements Serializable {
    public String result;

    public WebCallbackInvokeHardwareFeatures(String result) {
        this.result = result;
    }
}
