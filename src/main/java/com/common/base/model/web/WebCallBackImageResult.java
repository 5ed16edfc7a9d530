/*
 * Serializable image result carrying base64 text and an int index, both fixed by the constructor.
 */
package com.common.base.model.web;

import java.io.Serializable;

public class WebCallBackImageResult implements Serializable {
    public String base64;
    public int index;

    public WebCallBackImageResult(String base64, int index) {
        this.base64 = base64;
        this.index = index;
    }
}
