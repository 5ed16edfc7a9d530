package com.galbetra.android.lib.util;

import android.os.Build;

/**
 * What the running system supports.
 */
public class SystemUtils {

    /** A transparent status bar with dark icons needs Android 6. */
    public static boolean supportsImmersive() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
