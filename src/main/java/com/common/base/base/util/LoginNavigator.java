package com.common.base.base.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.common.base.rest.BaseUrlManager;

import app.common.constants.UrlConstants;
import app.router.RouterHelper;

/**
 * Opens the login page (route "login/loginWeb") for a result, and web pages (route "webview").
 * The other names callers use for these lead to the same two pages.
 */
public class LoginNavigator {
    static final String LOGIN_ROUTE = "login/loginWeb";
    static final String WEB_ROUTE = "webview";
    private static final String URL_KEY = "url";
    private static final String H5_DATA_KEY = "h5Data";
    private static final String MUST_LOGIN_KEY = "isMustLogin";

    /**
     * The login page of the current environment; a custom (debug) server serves it itself.
     */
    static String getLoginUrl() {
        if (BaseUrlManager.getEnvType() == BaseUrlManager.ENV_CUSTOM) {
            return BaseUrlManager.getUrlStrategy().getHost() + "m/auth/login";
        }
        return UrlConstants.loginUrl;
    }

    public static Intent loginIntent(Context context) {
        Intent intent = RouterHelper.resolve(context, LOGIN_ROUTE);
        if (intent != null) {
            intent.putExtra(URL_KEY, getLoginUrl());
        }
        return intent;
    }

    /**
     * The login page for a result; mustLogin keeps the user there, redirectUri is where the page
     * goes after login.
     */
    public static void startLoginForRedirect(Activity activity, int requestCode, boolean mustLogin, String redirectUri) {
        Intent intent = loginIntent(activity);
        if (intent == null) {
            return;
        }
        intent.putExtra(MUST_LOGIN_KEY, mustLogin);
        if (redirectUri != null && redirectUri.length() > 0) {
            intent.putExtra(URL_KEY, Uri.parse(getLoginUrl()).buildUpon()
                    .appendQueryParameter("redirectUrl", redirectUri).build().toString());
        }
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startLogin(Activity activity, int requestCode) {
        startLoginForRedirect(activity, requestCode, false, null);
    }

    public static void startLogin(Fragment fragment, int requestCode) {
        Intent intent = loginIntent(fragment.requireContext());
        if (intent != null) {
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    public static void toLoginForResult(Activity activity, int requestCode, boolean mustLogin, String redirectUri) {
        startLoginForRedirect(activity, requestCode, mustLogin, redirectUri);
    }

    public static void openLogin(Activity activity, int requestCode) {
        startLogin(activity, requestCode);
    }

    public static void toLogin(Activity activity, int requestCode) {
        startLogin(activity, requestCode);
    }

    public static void goLogin(Activity activity, int requestCode) {
        startLogin(activity, requestCode);
    }

    public static void login(Activity activity, int requestCode) {
        startLogin(activity, requestCode);
    }

    public static void launchLogin(Activity activity, int requestCode) {
        startLogin(activity, requestCode);
    }

    public static void navigateToLogin(Activity activity, int requestCode) {
        startLogin(activity, requestCode);
    }

    public static void openLoginForResult(Fragment fragment, int requestCode) {
        startLogin(fragment, requestCode);
    }

    public static void requestLoginForResult(Fragment fragment, int requestCode) {
        startLogin(fragment, requestCode);
    }

    public static void startLoginFromFragment(Fragment fragment, int requestCode) {
        startLogin(fragment, requestCode);
    }

    public static void toLoginFromFragment(Fragment fragment, int requestCode) {
        startLogin(fragment, requestCode);
    }

    public static void goLoginForResult(Fragment fragment, int requestCode) {
        startLogin(fragment, requestCode);
    }

    public static Intent createWebIntent(Context context, String url) {
        Intent intent = RouterHelper.resolve(context, WEB_ROUTE);
        if (intent != null) {
            intent.putExtra(URL_KEY, url);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        }
        return intent;
    }

    /**
     * Opens url in the app's web page.
     */
    public static void open(Context context, String url) {
        Intent intent = createWebIntent(context, url);
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    /**
     * Opens url in the web page, which receives h5Data to hand to the page's script.
     */
    public static void toWebWithContent(Context context, String url, String h5Data) {
        Intent intent = createWebIntent(context, url);
        if (intent != null) {
            intent.putExtra(H5_DATA_KEY, h5Data);
            context.startActivity(intent);
        }
    }

    public static void toWebPage(Context context, String url, String h5Data) {
        toWebWithContent(context, url, h5Data);
    }

    public static void openUrl(Context context, String url) {
        open(context, url);
    }

    public static void openLink(Context context, String url) {
        navigate(context, url);
    }

    public static void openWeb(Context context, String url) {
        open(context, url);
    }

    public static void openWebPage(Context context, String url) {
        open(context, url);
    }

    /**
     * A link of any kind: an app link opens its page, anything else the web page.
     */
    public static void navigate(Context context, String url) {
        DeepLinkUtil.handleDeepLink(context, url);
    }

    /**
     * Opens url in the web page with data for the page's script, as {@link #toWebWithContent}.
     */
    public static void navigate(Context context, String url, String h5Data) {
        toWebWithContent(context, url, h5Data);
    }

    public static void navigateTo(Context context, String url) {
        navigate(context, url);
    }
}
