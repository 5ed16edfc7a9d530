/*
 * Reports three independent network conditions that share no state. These are whether the JVM HTTP
 * proxy properties are set, whether the wifi or mobile link is connected, and whether the system
 * has validated the active network for internet access.
 */
package com.common.base.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.galdalix.expert.BuildConfig;

import com.galbetra.android.lib.util.LogUtils;

public class NetworkUtils {

    /**
     * 是否代理上网
     */
    public static boolean isProxyEnabled() {
        if (BuildConfig.DEBUG) return false;//debug 不检查代理
        String proxyHost = System.getProperty("http.proxyHost");
        String proxyPort = System.getProperty("http.proxyPort");
        // A missing port counts as 0, so a host without a port is not treated as a proxy; a
        // non-numeric port makes parseInt throw to the caller.
        int port = !TextUtils.isEmpty(proxyPort) ? Integer.parseInt(proxyPort) : 0;
        LogUtils.debug("ProxyUtil", "地址:" + proxyHost + " 端口：" + port);
        return !(TextUtils.isEmpty(proxyHost) || port == 0);
    }

    /**
     * 检查网络是否可用
     *
     * @return 网络可用返回true，否则返回false
     */
    public static boolean isNetworkConnected(final Context context) {
        final ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo wifiInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        final NetworkInfo gprsInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        final NetworkInfo.State unknown = NetworkInfo.State.UNKNOWN;
        // A null NetworkInfo for a type is treated as UNKNOWN, so only a CONNECTED wifi or mobile
        // link yields true; other transports are not checked.
        final NetworkInfo.State wifiState = wifiInfo != null ? wifiInfo.getState() : unknown;
        final NetworkInfo.State gprsState = gprsInfo != null ? gprsInfo.getState() : unknown;
        final NetworkInfo.State connected = NetworkInfo.State.CONNECTED;
        return connected == wifiState || connected == gprsState;
    }

    /**
     * Whether the system has found that the network in use really reaches the internet (not only that
     * a wifi or mobile connection is up).
     */
    public static boolean isOnline() {
        ConnectivityManager manager = (ConnectivityManager) com.common.base.init.AppConfig.getInstance().getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkCapabilities capabilities = manager == null ? null : manager.getNetworkCapabilities(manager.getActiveNetwork());
        // A missing connectivity service or no capabilities for the active network gives false.
        return capabilities != null && capabilities.hasCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    }
}
