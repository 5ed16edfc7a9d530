/*
 * Keeps the application context of whatever it is given and, on clear, has CacheUtils empty the
 * app's caches; each getInstance call builds a new cleaner.
 */
package com.galbetra.android.lib.util.file;

import android.content.Context;

import com.galbetra.android.lib.util.CacheUtils;

/**
 * Empties the cache folders of the app.
 */
public class CacheCleaner {
    private final Context context;

    private CacheCleaner(Context context) {
        // Keeping the application context means a cleaner held for long does not keep an activity
        // alive.
        this.context = context.getApplicationContext();
    }

    public static CacheCleaner getInstance(Context context) {
        return new CacheCleaner(context);
    }

    public void clear() {
        CacheUtils.clearAll(context);
    }
}
