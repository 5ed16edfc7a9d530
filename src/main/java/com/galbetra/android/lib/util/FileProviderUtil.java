package com.galbetra.android.lib.util;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Content uris of the app's files, through the FileProvider that the manifest declares as "[package].fileprovider".
 */
public class FileProviderUtil {

    public static Uri getUri(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }
}
