package com.common.base.view.widget.webview;

import android.content.Context;

/**
 * The web pages' cookies: the signed-in user's for a site, or none.
 */
public class WebCookieManager {

    public static void syncCookies(Context context, String url) {
        DZJWebView.syncCookies(context, url);
    }

    public static void clearCache(Context context) {
        DZJWebView.clearCookies(context);
    }
}
