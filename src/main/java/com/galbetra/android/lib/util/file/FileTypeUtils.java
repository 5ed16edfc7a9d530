/*
 * Takes a file name or url, drops any query, and gives the text after the last dot in upper case,
 * or "" when there is none; isImage checks such a type against a fixed list.
 */
package com.galbetra.android.lib.util.file;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * The type of a file from its name: its extension in upper case.
 */
public class FileTypeUtils {
    private static final List<String> IMAGES = Arrays.asList("JPG", "JPEG", "PNG", "GIF", "BMP", "WEBP");

    public static String getFileType(String name) {
        if (name == null) {
            return "";
        }
        int query = name.indexOf('?');
        String path = query >= 0 ? name.substring(0, query) : name;
        int dot = path.lastIndexOf('.');
        // For example "doc.pdf" gives "PDF", while "a.b/file?x=1.png" is cut to "a.b/file", whose
        // last dot lies before the last slash, so it gives "".
        return dot < 0 || dot < path.lastIndexOf('/') ? "" : path.substring(dot + 1).toUpperCase(Locale.ROOT);
    }

    public static boolean isImage(String fileType) {
        return fileType != null && IMAGES.contains(fileType.toUpperCase(Locale.ROOT));
    }
}
