package com.common.base.util.userInfo;

import android.text.TextUtils;

import com.common.base.model.AccountInfo;
import com.common.base.rest.ApiClient;
import com.common.base.util.business.UserInfoUtils;
import com.common.base.util.RequestHelper;
import com.galbetra.android.lib.util.SpUtil;
import com.google.gson.Gson;

import callback.ResultCallback;

/**
 * The signed-in account, kept in memory and in SpUtil so that it outlives the process. Empty
 * (getAccountInfo() null, codes "") until login saves one; AppConfigStore.logout clears it.
 */
public class UserInfoManager {
    private static final String KEY_ACCOUNT_INFO = "KEY_ACCOUNT_INFO";
    private static final String KEY_SIGN = "KEY_ACCOUNT_SIGN";
    private static final String KEY_VIDEO_CALL_ID = "KEY_VIDEO_CALL_ID";
    private static UserInfoManager instance;
    private AccountInfo accountInfo;

    public static synchronized UserInfoManager getInstance() {
        if (instance == null) {
            instance = new UserInfoManager();
        }
        return instance;
    }

    public synchronized AccountInfo getAccountInfo() {
        if (accountInfo == null) {
            String json = SpUtil.getString(KEY_ACCOUNT_INFO, "");
            if (!TextUtils.isEmpty(json)) {
                try {
                    accountInfo = new Gson().fromJson(json, AccountInfo.class);
                } catch (Exception e) {
                    accountInfo = null;
                }
            }
        }
        return accountInfo;
    }

    /**
     * Taps on a page are intercepted (to prompt for certification) until the doctor is certified.
     */
    public boolean getTapEnabled() {
        return UserInfoUtils.getCertifyStatus() != UserInfoUtils.CertifyStatus.STATUS_PASSED;
    }

    public AccountInfo getUserInfo() {
        return getAccountInfo();
    }

    public synchronized void saveAccountInfo(AccountInfo info) {
        accountInfo = info;
        if (info == null) {
            SpUtil.remove(KEY_ACCOUNT_INFO);
        } else {
            SpUtil.putString(KEY_ACCOUNT_INFO, new Gson().toJson(info));
        }
    }

    public void setAccountInfo(AccountInfo info) {
        saveAccountInfo(info);
    }

    public void saveUserInfo(AccountInfo info) {
        saveAccountInfo(info);
    }

    public void updateAccountInfo(AccountInfo info) {
        saveAccountInfo(info);
    }

    public synchronized void clear() {
        saveAccountInfo(null);
        SpUtil.remove(KEY_SIGN);
    }

    /**
     * Fetches the account again, keeps it and hands it on; callback may be null.
     */
    public void refreshUserInfo(ResultCallback<AccountInfo> callback) {
        RequestHelper.subscribe(ApiClient.getInstance().getApi().getAccountInfo(), info -> {
            saveAccountInfo(info);
            if (callback != null) {
                callback.call(info);
            }
        });
    }

    public String getAccountCode() {
        AccountInfo info = getAccountInfo();
        return info == null || info.accountCode == null ? "" : info.accountCode;
    }

    public String getAccount() {
        return getAccountCode();
    }

    public String getUserCode() {
        AccountInfo info = getAccountInfo();
        return info == null || info.userCode == null ? "" : info.userCode;
    }

    public String getUserId() {
        return getUserCode();
    }

    public String getUserID() {
        return getUserCode();
    }

    public String getUserKey() {
        return getUserCode();
    }

    public String getUserName() {
        AccountInfo info = getAccountInfo();
        return info == null || info.accountName == null ? "" : info.accountName;
    }

    /**
     * The account's role codes, comma separated ("20,21"); "" when signed out.
     */
    public String getRoles() {
        AccountInfo info = getAccountInfo();
        return info == null || info.userInfoResVo == null || info.userInfoResVo.roles == null ? "" : info.userInfoResVo.roles;
    }

    /**
     * The signed-in doctor's medical subject; "" when signed out or unknown.
     */
    public String getSpecialty() {
        AccountInfo info = getAccountInfo();
        return info == null || info.doctorInfoResVo == null || info.doctorInfoResVo.medicalSubject == null ? "" : info.doctorInfoResVo.medicalSubject;
    }

    public String getRoleCodes() {
        return getRoles();
    }

    public String getUserRole() {
        return getRoles();
    }

    /**
     * Whether the signed-in doctor has signed the service agreement.
     */
    public void setSign(boolean sign) {
        SpUtil.putBoolean(KEY_SIGN, sign);
    }

    public boolean isSign() {
        return SpUtil.getBoolean(KEY_SIGN, false);
    }

    /**
     * The video call the user is in now; "" when none.
     */
    public String getVideoCallId() {
        return SpUtil.getString(KEY_VIDEO_CALL_ID, "");
    }

    /**
     * Kept by the call screen: the call it joins, "" once the call ends.
     */
    public void setVideoCallId(String videoCallId) {
        SpUtil.putString(KEY_VIDEO_CALL_ID, videoCallId);
    }
}
