/*
 * Wraps one private SharedPreferences file, reached through the application that Utils holds, so
 * init must run before any get or put. Each call looks the file up again by name through sp()
 * rather than caching it. Writes go through apply, so the new value reaches memory at once and is
 * saved to disk in the background without reporting whether that succeeds.
 */
package com.galbetra.android.lib.util;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value settings of the app, kept in one SharedPreferences file of the application from {@link Utils#getApp()}.
 * The application calls {@link #init(Context)} first.
 */
public class SpUtil {
    /**
     * Values saved under this file name stay in it, so renaming it leaves earlier settings behind
     * in the old file.
     */
    private static final String NAME = "galbetra_sp";

    /**
     * The methods here take String keys, not this enum.
     */
    public enum SpKey {
        KEY_IS_SCREENSHOT_ENABLED
    }

    /**
     * Utils.init returns early for the same application, so calling this again is harmless.
     */
    public static void init(Context context) {
        Utils.init((Application) context.getApplicationContext());
    }

    private static SharedPreferences sp() {
        return Utils.getApp().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static String getString(String key) {
        // A missing key gives an empty string.
        return getString(key, "");
    }

    public static String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    /**
     * Gives the same result as getString(key, defValue).
     */
    public static String getStringWithDefault(String key, String defValue) {
        return getString(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static void put(String key, boolean value) {
        putBoolean(key, value);
    }

    /**
     * A missing key gives false.
     */
    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public static void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public static void putLong(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    public static long getLong(String key, long defValue) {
        return sp().getLong(key, defValue);
    }

    public static boolean contains(String key) {
        return sp().contains(key);
    }

    public static void remove(String key) {
        sp().edit().remove(key).apply();
    }
}
