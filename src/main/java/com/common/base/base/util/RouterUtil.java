/*
 * Adds routeTo(), which opens a single link of either kind through openUrl.
 */
package com.common.base.base.util;

import android.content.Context;

/**
 * Another name for RouteUtils.
 */
public class RouterUtil extends RouteUtils {

    public static void routeTo(Context context, String url) {
        openUrl(context, url);
    }
}
