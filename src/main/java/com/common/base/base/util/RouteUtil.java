/*
 * Adds open(), which routes to the native link or the web address like route().
 */
package com.common.base.base.util;

import android.content.Context;

/**
 * Another name for RouteUtils.
 */
public class RouteUtil extends RouteUtils {

    /**
     * Takes the native link when the app can open it, else the web address.
     */
    public static void open(Context context, String nativeUrl, String h5Url) {
        route(context, nativeUrl, h5Url);
    }
}
