package com.common.base.init;

import android.content.Context;

import androidx.annotation.StringRes;

/**
 * Another name for AppConfigStore, under the method names its callers use.
 */
public class AppConfig {
    private static final AppConfig instance = new AppConfig();

    public static AppConfig getInstance() {
        return instance;
    }

    public static AppConfig get() {
        return instance;
    }

    private AppConfigStore store() {
        return AppConfigStore.getInstance();
    }

    public Context getContext() {
        return store().getContext();
    }

    public String getString(@StringRes int resId) {
        return store().getResString(resId);
    }

    public boolean isLoggedIn() {
        return store().isLoggedIn();
    }

    public boolean isLogin() {
        return store().isLoggedIn();
    }

    public boolean isPrivacyAgreed() {
        return store().isPrivacyAgreementV2Signed();
    }

    public String getDeviceId() {
        return store().getDeviceId();
    }

    public String getUnionId() {
        return store().getOrCreateUnionDi();
    }

    public String getSessionCode() {
        return store().getRequestId();
    }

    public void logout() {
        store().logout();
    }

    public void clearLoginInfo() {
        store().logout();
    }
}
