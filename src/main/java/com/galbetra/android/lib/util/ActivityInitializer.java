package com.galbetra.android.lib.util;

import android.app.Activity;

/**
 * Called by an activity as it sets up: makes sure this library is set up with the activity's application.
 */
public class ActivityInitializer {

    public static void init(Activity activity) {
        Utils.init(activity.getApplication());
    }

    public static void initialize(Activity activity) {
        init(activity);
    }
}
