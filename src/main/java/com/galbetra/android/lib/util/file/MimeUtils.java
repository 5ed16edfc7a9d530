package com.galbetra.android.lib.util.file;

import android.content.Context;
import android.webkit.MimeTypeMap;

import java.util.Locale;

/**
 * Mime types of file extensions, and whether a requested type is video.
 */
public class MimeUtils {

    /** The mime type of an extension such as "PDF"; any type when unknown. */
    public static String getMimeType(String extension) {
        String type = extension == null ? null
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.ROOT));
        return type != null ? type : "*/*";
    }

    /** True when the accepted type (as "video/*" or "video/mp4,.mov") asks for video. */
    public static boolean isVideo(String type, Context context) {
        return type != null && type.toLowerCase(Locale.ROOT).contains("video");
    }
}
