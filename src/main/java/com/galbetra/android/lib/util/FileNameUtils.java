package com.galbetra.android.lib.util;

/**
 * The file name at the end of a path or url, without its query.
 */
public class FileNameUtils {

    public static String getName(String path) {
        if (path == null) {
            return "";
        }
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
