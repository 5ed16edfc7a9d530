package com.galbetra.android.lib.util;

import android.content.Context;

import java.io.File;

/**
 * Empties the app's cache folders.
 */
public class CacheUtils {

    public static void clearAll(Context context) {
        delete(context.getCacheDir());
        delete(context.getExternalCacheDir());
    }

    /** Deletes what the folder holds; the folder stays. */
    static void delete(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                delete(f);
            }
            f.delete();
        }
    }
}
