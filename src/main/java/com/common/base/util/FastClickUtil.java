package com.common.base.util;

import android.os.SystemClock;

/**
 * Drops repeated taps: a tap within the window (500 ms unless given) of the last accepted one is
 * "fast" and should be ignored.
 */
public class FastClickUtil {
    private static long lastClickTime;

    public static boolean isFastClick() {
        return isFastClick(500);
    }

    public static synchronized boolean isFastClick(int windowMillis) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < windowMillis) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
