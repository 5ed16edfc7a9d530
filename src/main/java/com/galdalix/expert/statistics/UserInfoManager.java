/*
 * Loads the signed-in account when the lazily created singleton is first requested. The account
 * comes from JSON in a private SharedPreferences file, decrypted with CryptoUtils when the app
 * version code is 400 or higher. getUserInfo returns the cached value, or reads the preferences
 * again when that value is null.
 */
package com.galdalix.expert.statistics;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.common.base.model.AccountInfo;
import com.galbetra.android.lib.util.AppUtils;
import com.galbetra.android.lib.util.LogUtils;
import com.galbetra.android.lib.util.Utils;
import com.google.gson.Gson;

public class UserInfoManager {

    private static final String USER_PREF_NAME = "key_user";
    private static final String DOCTOR_INFO_KEY = "doctorinfo";

    /**
     * Taken when the instance is built; if it is null the constructor throws, and the holder class
     * fails to initialise.
     */
    private Application application = Utils.getApp();

    private volatile AccountInfo userInfo;

    private static class SingletonHolder {
        static final UserInfoManager INSTANCE = new UserInfoManager();
    }

    private UserInfoManager() {
        userInfo = loadUserInfo();
    }

    public static UserInfoManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Never returns false: it either returns true or throws.
     */
    private boolean checkInitialized() {
        if (application == null) {
            LogUtils.error("UserInfoManager is not init");
            throw new NullPointerException("must init first");
        }
        return true;
    }

    private AccountInfo loadUserInfo() {
        if (checkInitialized()) {
            String infoJson = getPreferences().getString(DOCTOR_INFO_KEY, "");
            if (TextUtils.isEmpty(infoJson)) {
                return null;
            }
            if (AppUtils.getVersionCode(application) >= 400) {
                // A failed decrypt returns null, which Gson turns into a null account.
                infoJson = CryptoUtils.decrypt(infoJson);
            }
            Gson gson = new Gson();
            return gson.fromJson(infoJson, AccountInfo.class);
        }
        return null;
    }

    private SharedPreferences getPreferences() {
        return application.getSharedPreferences(USER_PREF_NAME, Context.MODE_PRIVATE);
    }

    public AccountInfo getUserInfo() {
        if (userInfo != null) {
            return userInfo;
        }
        // The result read here is returned but not cached, so each call made while no account is
        // stored reads the preferences again.
        return loadUserInfo();
    }
}
