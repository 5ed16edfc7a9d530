/*
 * Wraps an AndroidDeviceInfo in a public result field; the no-argument constructor leaves that
 * field null.
 */
package com.common.base.model.web;

public class WebCallBackDeviceInfoResult {

    public AndroidDeviceInfo result;

    public WebCallBackDeviceInfoResult(AndroidDeviceInfo androidDeviceInfo) {
        this.result = androidDeviceInfo;
    }

    public WebCallBackDeviceInfoResult() {
    }
}
