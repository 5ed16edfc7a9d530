package com.common.base.util;

import android.content.res.Resources;

/**
 * Heights of the screen's bars and of the video area, from the system's resources.
 */
public class BarUtil {

    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /** A 16:9 video as wide as the screen in portrait. */
    public static int getVideoViewHeight() {
        android.util.DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return Math.min(metrics.widthPixels, metrics.heightPixels) * 9 / 16;
    }
}
