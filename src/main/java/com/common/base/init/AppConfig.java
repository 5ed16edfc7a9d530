package com.common.base.init;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.StringRes;

import com.galbetra.android.lib.util.SpUtil;

/**
 * Another name for AppConfigStore, under the method names its callers use.
 */
public class AppConfig {
    private static final AppConfig instance = new AppConfig();
    /**
     * Whether the role prompt for the case editor has been shown; nothing sets it yet.
     */
    public boolean tipShown;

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

    public boolean isReady() {
        return store().isSettingsReady();
    }

    public boolean isLoggedIn() {
        return store().isLoggedIn();
    }

    /** The main app (as against a partner app built from the same code). */
    public boolean isDzjPlatform() {
        return store().isMainApp();
    }

    /** Whether the server's app settings have been loaded. */
    public boolean isConfigEnabled() {
        return store().getAppSettings() != null;
    }

    public boolean isLogin() {
        return store().isLoggedIn();
    }

    public boolean isPrivacyAgreed() {
        return store().isPrivacyAgreementV2Signed();
    }

    /**
     * Picking images needs the privacy agreement, as in ChatManager.pickImage.
     */
    public boolean hasImagePermission() {
        return store().isPrivacyAgreementV2Signed();
    }

    public void requestImagePermission(Activity activity) {
        store().sendPermissionDialogBroadcast(activity);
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

    /** Whether the case editor's first-use tip is still to be shown; cleared once it shows. */
    public void setShowFirstTip(boolean show) {
        SpUtil.putBoolean("SHOW_FIRST_TIP", show);
    }
}
