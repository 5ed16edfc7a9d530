package com.galdalix.expert.statistics;

import android.app.Application;

import com.galbetra.android.lib.util.SpUtil;

/**
 * Starts the tracking: keeps the device id, and registers the activity callbacks that record
 * the traces and hand them to the reporter.
 */
public class StatisticsInitializer {

    public void init(Application application, StatisticsCallback callback, String deviceId) {
        AppContextHolder.getInstance().setContext(application);
        SpUtil.putString("KEY_ANDROID_ID", deviceId);
        StatisticsLifecycleCallbacks lifecycleCallbacks = new StatisticsLifecycleCallbacks();
        lifecycleCallbacks.bindReporter(callback, null);
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
        callback.onStart();
    }
}
