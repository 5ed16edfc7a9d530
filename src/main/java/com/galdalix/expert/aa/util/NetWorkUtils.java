/*
 * Reports whether the active network is connected; a missing connectivity service or no active
 * network counts as offline.
 */
package com.galdalix.expert.aa.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Whether the device can reach a network now. */
public class NetWorkUtils {

    public static boolean isConnectedByState(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getSystemService may return no manager, so it is checked first.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
