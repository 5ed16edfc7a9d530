package com.galdalix.expert.aa.util;

import android.util.Log;

/** The log of the signed-out pages. */
public class L {
    private static final String TAG = "aa";

    public static void E(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
