package com.common.base.view.widget.webview;

import java.io.InputStream;

/**
 * A response that the app serves itself in place of a page's request.
 */
public class InterceptedResponse {
    public String mimeType;
    public String encoding;
    public InputStream data;

    public InterceptedResponse(String mimeType, String encoding, InputStream data) {
        this.mimeType = mimeType;
        this.encoding = encoding;
        this.data = data;
    }
}
