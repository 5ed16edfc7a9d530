package com.galbetra.android.lib.util;

import android.os.SystemClock;

/**
 * Tells a second tap that comes too soon after the first.
 */
public class ClickUtil {
    private static final long INTERVAL = 500;
    private static long lastTime;
    private static Object lastSource;

    /** True when the same source was clicked less than half a second ago; else the click counts. */
    public static boolean isFastClick(Object source) {
        long now = SystemClock.elapsedRealtime();
        boolean fast = source == lastSource && now - lastTime < INTERVAL;
        if (!fast) {
            lastTime = now;
            lastSource = source;
        }
        return fast;
    }
}
