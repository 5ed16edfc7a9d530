package me.nereo.multi_image_selector.utils;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.galbetra.android.lib.util.FileProviderUtil;

import java.io.File;

/**
 * Files for the camera to write a photo into, shared with it through the app's FileProvider.
 */
public class CameraUtils {

    /** A content uri for a new, empty jpeg in the app's pictures folder. */
    public static Uri createImageUri(Activity activity) {
        return FileProviderUtil.getUri(activity, new File(picturesDir(activity), "IMG_" + System.currentTimeMillis() + ".jpg"));
    }

    /** The file behind a uri that createImageUri made. */
    public static File fileOf(Context context, Uri uri) {
        return new File(picturesDir(context), uri.getLastPathSegment());
    }

    private static File picturesDir(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        dir.mkdirs();
        return dir;
    }
}
