package com.common.base.util.webview;

import callback.ResultCallback;

/**
 * Makes a page of an html fragment from the server: sized to the screen, with pictures and tables no
 * wider than it, and hands it to the callback.
 */
public class WebContentLoader {

    public void load(String html, ResultCallback<String> callback) {
        if (html == null) {
            callback.call(null);
            return;
        }
        callback.call("<html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<style>body{margin:0;word-wrap:break-word;}img,video,table{max-width:100%;height:auto;}</style>"
                + "</head><body>" + html + "</body></html>");
    }
}
