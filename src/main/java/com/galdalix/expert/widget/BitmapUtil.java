package com.galdalix.expert.widget;

import android.app.Activity;

import com.galdalix.expert.utils.StringUtil;

/** Window effects around pop-ups. */
public class BitmapUtil {

    /** Dims the window behind a pop-up: 1 is clear. */
    public static void backgroundAlpha(float alpha, Activity activity) {
        StringUtil.backgroundAlpha(alpha, activity);
    }
}
