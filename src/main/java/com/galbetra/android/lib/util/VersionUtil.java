package com.galbetra.android.lib.util;

import android.os.Build;

/**
 * Checks of the Android version.
 */
public class VersionUtil {

    public static boolean isAndroidQOrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
