// Stand-in for JVerification (cn.jiguang.sdk:jverification, not served): the carrier one-click sign-in, a service that can't be had here, so it always reports itself unavailable.
package cn.jiguang.verifysdk.api;

import android.content.Context;

import org.json.JSONObject;

public final class JVerificationInterface {
    /** The code every pre-login and login reports: the service is not available. */
    public static final int CODE_UNAVAILABLE = 7001;

    private JVerificationInterface() {
    }

    public static boolean isInitSuccess() {
        return false;
    }

    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    public static boolean isValidePreloginCache(Context context) {
        return false;
    }

    public static void clearPreLoginCache() {
    }

    public static void preLogin(Context context, int timeout, PreLoginListener listener) {
        listener.onResult(CODE_UNAVAILABLE, "one-click login is not available", new JSONObject());
    }

    public static void loginAuth(Context context, LoginSettings settings, VerifyListener listener) {
        listener.onResult(CODE_UNAVAILABLE, "one-click login is not available", "", new JSONObject());
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
    }

    public static void dismissLoginAuthActivity() {
    }
}
