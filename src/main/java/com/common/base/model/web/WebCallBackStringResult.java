/*
 * Serializable result wrapping one string that is given to the constructor.
 */
package com.common.base.model.web;

import java.io.Serializable;

public class WebCallBackStringResult implements Serializable {
    public String result;

    public WebCallBackStringResult(String result) {
        this.result = result;
    }
}
