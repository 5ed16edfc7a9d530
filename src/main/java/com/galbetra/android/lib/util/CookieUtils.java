package com.galbetra.android.lib.util;

import android.content.Context;
import android.webkit.CookieManager;

/**
 * Clears the web views' cookies, as at logout.
 */
public class CookieUtils {

    public static void clearCookies(Context context) {
        CookieManager manager = CookieManager.getInstance();
        manager.removeAllCookies(null);
        manager.flush();
    }
}
