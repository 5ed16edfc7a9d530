package com.common.base.util;

import android.content.Context;

/**
 * Another name for NetworkUtils.
 */
public class NetworkUtil extends NetworkUtils {

    public static boolean isNetworkAvailable(Context context) {
        return isNetworkConnected(context);
    }

    /**
     * Requests are blocked while traffic goes through a proxy.
     */
    public static boolean isNetworkBlocked() {
        return isProxyEnabled();
    }
}
