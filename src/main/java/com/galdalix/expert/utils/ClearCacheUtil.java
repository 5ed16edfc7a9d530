/*
 * Measures and empties the internal and external cache directories by walking their trees
 * recursively.
 */
package com.galdalix.expert.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/** The size of the app's caches, and clearing them. */
public class ClearCacheUtil {

    public static String getTotalCacheSize(Context context) {
        long size = size(context.getCacheDir()) + size(context.getExternalCacheDir());
        // Below 1 MiB the size is shown in KB, otherwise in MB, with one decimal: 1536 bytes gives
        // 1.5KB and 2097152 gives 2.0MB.
        if (size < 1024 * 1024) return String.format(Locale.US, "%.1fKB", size / 1024.0);
        return String.format(Locale.US, "%.1fMB", size / (1024.0 * 1024));
    }

    /** True when both caches are gone. */
    public static boolean clearAllCache(Context context) {
        // The single & runs both deletions even when the first one fails.
        return delete(context.getCacheDir()) & delete(context.getExternalCacheDir());
    }

    private static long size(File file) {
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) for (File child : children) size += size(child);
        return size;
    }

    private static boolean delete(File dir) {
        // A missing directory counts as cleared. A subdirectory is removed only after its
        // contents, and the top directory itself is kept.
        if (dir == null || !dir.exists()) return true;
        boolean ok = true;
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) ok &= child.isDirectory() ? delete(child) && child.delete() : child.delete();
        }
        return ok;
    }
}
