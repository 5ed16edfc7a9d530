package com.common.base.init;

import android.app.Application;

import androidx.annotation.StringRes;

/**
 * The app's Application: reachable from anywhere through getInstance once the process runs.
 */
public class BaseApplication extends Application {
    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public String getResString(@StringRes int resId) {
        return getString(resId);
    }
}
