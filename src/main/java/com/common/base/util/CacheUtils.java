/*
 * Clears the app's cache through a library call and sums the byte sizes of the internal and
 * external cache directories. The sum either confirms that clearing left nothing behind or is
 * shown as KB or MB text.
 */
package com.common.base.util;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * 应用缓存：清除并统计缓存目录的大小。
 */
public class CacheUtils {

    public static void clearAppCache(Context context) {
        com.galbetra.android.lib.util.CacheUtils.clearAll(context);
    }

    /**
     * 清除缓存目录，清空后返回 true
     */
    public static boolean clearCacheDirs(Context context) {
        clearAppCache(context);
        // True only when both directories add up to zero bytes after clearing; a missing external
        // directory counts as 0.
        return size(context.getCacheDir()) + size(context.getExternalCacheDir()) == 0;
    }

    /**
     * 缓存目录的大小，如 "0KB"、"1.25MB"
     */
    public static String formatCacheSize(Context context) {
        long bytes = size(context.getCacheDir()) + size(context.getExternalCacheDir());
        // Below 1 MiB the KB figure uses integer division, so 1023 bytes shows "0KB"; 1310720
        // bytes gives "1.25MB".
        if (bytes < 1024 * 1024) {
            return bytes / 1024 + "KB";
        }
        return String.format(Locale.US, "%.2fMB", bytes / 1024f / 1024f);
    }

    private static long size(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long total = 0;
        File[] files = file.listFiles();
        // listFiles gives null for an unreadable directory, which then adds nothing.
        if (files != null) {
            for (File f : files) {
                total += size(f);
            }
        }
        return total;
    }
}
