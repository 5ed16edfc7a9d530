/*
 * Adds getResString, which forwards to the getString lookup inherited from AppConfig.
 */
package com.common.base.init;

import androidx.annotation.StringRes;

/**
 * Another name for AppConfig.
 */
public class AppInit extends AppConfig {

    public String getResString(@StringRes int resId) {
        return getString(resId);
    }
}
