package com.common.base.base.util;

import android.content.Context;

/**
 * Opens a link that may be an app link or a web address.
 */
public class RouteUtils extends LoginNavigator {

    /**
     * Any link: an app link opens its page, a web address the web page.
     */
    public static void openUrl(Context context, String url) {
        navigate(context, url);
    }

    /**
     * The native link when there is one the app can open, else the web address.
     */
    public static void route(Context context, String nativeUrl, String h5Url) {
        DeepLinkUtil.handleDeepLinkOrUrl(context, nativeUrl, h5Url);
    }

    public static void routeNativeOrH5(Context context, String nativeUrl, String h5Url) {
        route(context, nativeUrl, h5Url);
    }

    public static void routeUrl(Context context, String url) {
        openUrl(context, url);
    }

    public static void openUrl(Context context, String nativeUrl, String h5Url) {
        route(context, nativeUrl, h5Url);
    }
}
