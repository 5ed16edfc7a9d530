/*
 * Writes debug and error lines under one tag; a Throwable is logged with its stack trace, anything
 * else as its string value.
 */
package com.mdx.mobile.log;

import android.util.Log;

/** The framework's log, under the tag "mdx". */
public class MLog {
    private static final String TAG = "mdx";

    public static void D(Object msg) {
        if (msg instanceof Throwable) Log.d(TAG, "", (Throwable) msg);
        else Log.d(TAG, String.valueOf(msg));
    }

    public static void E(Object msg) {
        if (msg instanceof Throwable) Log.e(TAG, "", (Throwable) msg);
        else Log.e(TAG, String.valueOf(msg));
    }
}
