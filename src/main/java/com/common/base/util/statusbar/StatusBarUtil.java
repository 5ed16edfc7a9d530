package com.common.base.util.statusbar;

import android.app.Activity;
import android.graphics.Color;

/**
 * Another name for StatusBarUtils.
 */
public class StatusBarUtil extends StatusBarUtils {

    /**
     * The content goes under the status bar, which takes color at alpha (0 is clear).
     */
    public static void setTransparent(Activity activity, int alpha, int color) {
        setTransparent(activity, Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color)));
    }
}
