/*
 * Debounces taps with one shared timestamp. Each check compares the current time with the previous
 * check's time and then overwrites it, so both check methods and reset all act on the same state.
 */
package com.common.base.util;

public class ClickThrottle {
    private static final int CLICK_INTERVAL_MS = 500;
    private static long lastClickTime = 0;

    public static synchronized boolean isRapidClick() {
        long now = System.currentTimeMillis();
        // Example: checks at 1000 ms and 1400 ms differ by 400 ≤ 500, so the second is rapid;
        // after reset, a check compares against zero.
        boolean isRapid = now - lastClickTime <= CLICK_INTERVAL_MS;
        lastClickTime = now;
        return isRapid;
    }

    public static void reset() {
        lastClickTime = 0;
    }
    public static synchronized boolean isRapidClickWithin(int intervalMs) {
        long now = System.currentTimeMillis();
        boolean isRapid = now - lastClickTime <= intervalMs;
        lastClickTime = now;
        return isRapid;
    }
}
