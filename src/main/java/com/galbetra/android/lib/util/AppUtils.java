/*
 * Wraps the package manager and the library's app tracking. Version and install queries go through
 * packageInfo, and activity queries go through the top activity that Utils keeps. The rest are
 * static fields that analytics code writes and reads as the user moves between pages. These fields
 * live for the process and are shared by every caller, and only their setters change them.
 */
package com.galbetra.android.lib.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.File;

/**
 * The app's version and package, its activities, and the pages that analytics track as the user moves.
 */
public class AppUtils {
    /**
     * Process-wide analytics state, null until the matching setter is called.
     */
    private static String sessionId;
    private static String lastPathname;
    private static String lastTrackPage;
    private static String previousTrackPage;
    private static String previousUrl;
    private static String lastActivityName;

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // When the package is not found an empty PackageInfo is returned, so callers get a
            // null version name and version code 0 instead of an exception.
            return new PackageInfo();
        }
    }

    public static String getVersionName(Context context) {
        return packageInfo(context).versionName;
    }

    public static String versionName(Context context) {
        return getVersionName(context);
    }

    public static String getAppVersion(Context context) {
        return getVersionName(context);
    }

    @SuppressWarnings("deprecation")
    public static int getVersionCode(Context context) {
        return packageInfo(context).versionCode;
    }

    /**
     * Returns the version code under another name.
     */
    public static int getAppParam(Context context) {
        return getVersionCode(context);
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * The lookup is the test: it throws NameNotFoundException when no such package is installed.
     */
    public static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Opens the system installer on the apk. */
    public static void installApk(Context context, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The file is handed over as a content uri from FileProviderUtil, and the read grant lets
        // the installer open it.
        intent.setDataAndType(FileProviderUtil.getUri(context, apk), "application/vnd.android.package-archive");
        // NEW_TASK lets this start from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    public static boolean supportsStepCount() {
        // False while Utils has no application yet, as well as on devices without a step counter
        // sensor.
        return Utils.getApp() != null
                && Utils.getApp().getPackageManager().hasSystemFeature(PackageManager.FEATURE_SENSOR_STEP_COUNTER);
    }

    public static boolean isActivityDestroyed(Activity activity) {
        // A null activity counts as destroyed, and so does one that is only finishing, so callers
        // can check before touching the activity.
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    public static boolean isAppForeground(Context context) {
        return Utils.isForeground();
    }

    public static Activity getTopActivity() {
        return Utils.getTopActivity();
    }

    public static Activity getCurrentActivity() {
        return getTopActivity();
    }

    public static String getTopActivityName() {
        Activity top = getTopActivity();
        // "" when no activity is on top, so callers never get null.
        return top == null ? "" : top.getClass().getSimpleName();
    }

    public static String getCurrentActivityName() {
        return getTopActivityName();
    }

    public static void setLastActivityName(String name) {
        lastActivityName = name;
    }

    public static String getSessionId() {
        return sessionId;
    }

    public static void setSessionId(String id) {
        sessionId = id;
    }

    public static String getLastPathname() {
        return lastPathname;
    }

    public static String getLastPathName() {
        return lastPathname;
    }

    public static void setLastPathname(String pathname) {
        lastPathname = pathname;
    }

    public static String getLastTrackPage() {
        return lastTrackPage;
    }

    public static void setLastTrackPage(String page) {
        lastTrackPage = page;
    }

    public static String getPreviousTrackPage() {
        return previousTrackPage;
    }

    public static void setPreviousTrackPage(String page) {
        previousTrackPage = page;
    }

    public static void setPreviousUrl(String url) {
        previousUrl = url;
    }
}
