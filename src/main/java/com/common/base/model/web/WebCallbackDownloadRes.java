/*
 * Serializable download result saying whether the download happened and giving its URL, both fixed
 * by the constructor.
 */
package com.common.base.model.web;

import java.io.Serializable;

public class WebCallbackDownloadRes implements Serializable {
    public boolean isDownloaded;
    public String url;

    public WebCallbackDownloadRes(boolean isDownloaded, String url) {
        this.isDownloaded = isDownloaded;
        this.url = url;
    }
}
