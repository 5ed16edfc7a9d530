/*
 * Keeps one application context for the statistics code in a static singleton.
 */
package com.galdalix.expert.statistics;

import android.content.Context;

import com.galbetra.android.lib.util.Utils;

/**
 * Holds the application context for the statistics; set by StatisticsInitializer.
 */
public class AppContextHolder {
    private static final AppContextHolder INSTANCE = new AppContextHolder();
    private Context context;

    public static AppContextHolder getInstance() {
        return INSTANCE;
    }

    void setContext(Context context) {
        // Stores the application context, so an activity passed in is not held.
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        // Before setContext has run, the context comes from Utils.getApp() instead.
        return context != null ? context : Utils.getApp();
    }
}
