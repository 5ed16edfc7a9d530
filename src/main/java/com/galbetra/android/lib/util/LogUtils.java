/*
 * Each method writes one line to android.util.Log at verbose, debug, info, warn or error level,
 * and the many names without a tag forward to the ones that use TAG. Every message passes through
 * String.valueOf first, so a null message is logged as the text "null".
 */
package com.galbetra.android.lib.util;

import android.util.Log;

/**
 * Writes to the Android log under one tag, or the tag given.
 */
public class LogUtils {
    /**
     * The tag for every call that takes none, so all such lines can be filtered together in
     * logcat.
     */
    private static final String TAG = "galbetra";

    public static void verbose(String msg) {
        Log.v(TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void debug(String msg) {
        d(msg);
    }

    public static void debug(String tag, String msg) {
        d(tag, msg);
    }

    public static void log(String msg) {
        d(msg);
    }

    public static void log(String tag, String msg) {
        d(tag, msg);
    }

    public static void print(String msg) {
        d(msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void info(String msg) {
        i(TAG, msg);
    }

    public static void info(String tag, String msg) {
        i(tag, msg);
    }

    public static void warn(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(Throwable t) {
        // The throwable is passed as well as its text, so Log appends the full stack trace.
        Log.e(TAG, String.valueOf(t), t);
    }

    public static void error(String msg) {
        e(msg);
    }

    public static void error(String tag, String msg) {
        e(tag, msg);
    }

    public static void logError(String msg) {
        e(msg);
    }

    public static void logException(Throwable t) {
        e(t);
    }
}
