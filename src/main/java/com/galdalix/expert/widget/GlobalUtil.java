/*
 * Static wrappers around one private SharedPreferences file: reading strings and booleans with ""
 * and false as defaults, writing them, removing one key and clearing the file. Writes use apply,
 * so they are saved to disk in the background, while a read made right after already sees the new
 * value. getDeviceWidth returns the current display width in pixels from the context's resources.
 */
package com.galdalix.expert.widget;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values the old screens keep between starts, in one preferences file, and the screen width.
 */
public class GlobalUtil {
    private static final String PREFS = "global";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The value kept under key, or "" when there is none. */
    public static String sharedPreferencesRead(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static void sharedPreferencesSaveOrUpdate(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static boolean sharedPreferencesReadBooleanVlaue(Context context, String key) {
        // Returns false both for a missing key and for a stored false, so the two cannot be told
        // apart.
        return prefs(context).getBoolean(key, false);
    }

    public static void sharedPreferencesSaveOrUpdateBooleanVlaue(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static void sharedPreferencesRemove(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }

    public static void sharedPreferencesClean(Context context) {
        // Removes every key in the file, including keys not written through this class.
        prefs(context).edit().clear().apply();
    }

    public static int getDeviceWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
