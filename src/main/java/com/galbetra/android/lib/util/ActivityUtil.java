package com.galbetra.android.lib.util;

import android.app.Activity;

/** Other name of {@link AppUtils}'s activity checks. */
public class ActivityUtil {

    public static boolean isDestroyed(Activity activity) {
        return AppUtils.isActivityDestroyed(activity);
    }
}
