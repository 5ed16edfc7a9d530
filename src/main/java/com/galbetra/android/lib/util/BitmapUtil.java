/*
 * Has two save paths. The file methods all funnel into write, which picks a folder and a name and
 * compresses a JPEG into it. The gallery methods go through saveToUri, which inserts a MediaStore
 * row and streams the image into it. viewToBitmap draws a view into a new bitmap that callers then
 * pass to either path.
 */
package com.galbetra.android.lib.util;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Draws views into bitmaps and saves bitmaps as files, in the app's storage or the gallery.
 * The save methods return the saved path, or "" when saving failed.
 */
public class BitmapUtil {

    public static Bitmap viewToBitmap(View view, int width, int height) {
        // Sizes are raised to at least 1, since createBitmap throws on a zero or negative size;
        // the view draws at its present layout, so it should be measured and laid out first.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static Bitmap captureView(View view, int width, int height) {
        return viewToBitmap(view, width, height);
    }

    /** Writes the bitmap as a JPEG into dir, under the name given or the time. */
    private static String write(Bitmap bitmap, File dir, String name) {
        if (bitmap == null) {
            return "";
        }
        // The result of mkdirs is not checked; if the folder is missing, opening the stream
        // throws, and that is caught below and gives "".
        dir.mkdirs();
        // A given name is used as it is, with no extension added; with none, the name is the
        // current millis plus ".jpg".
        File file = new File(dir, name != null && !name.isEmpty() ? name : System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            LogUtils.e(e);
            return "";
        }
    }

    private static File picturesDir(Context context) {
        File dir = context.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir returns null when external storage is unavailable, and then a
        // pictures folder in internal storage is used.
        return dir != null ? dir : new File(context.getFilesDir(), "pictures");
    }

    public static String saveBitmap(Bitmap bitmap, Context context) {
        return write(bitmap, picturesDir(context), null);
    }

    public static String saveBitmap(Bitmap bitmap, Context context, String fileName) {
        return write(bitmap, picturesDir(context), fileName);
    }

    /** Saves into the folder dirName under baseDir. */
    public static String saveBitmap(Bitmap bitmap, String dirName, String baseDir) {
        // dirName comes before baseDir, the reverse of the path order.
        return write(bitmap, new File(baseDir, dirName), null);
    }

    public static String saveToLocal(Bitmap bitmap, Context context) {
        return saveBitmap(bitmap, context);
    }

    /** Adds the bitmap to the gallery and returns its content uri as text. */
    public static String saveToGallery(Bitmap bitmap, Context context) {
        Uri uri = saveToUri(bitmap, Bitmap.CompressFormat.JPEG, context);
        return uri == null ? "" : uri.toString();
    }

    public static Uri saveToUri(Bitmap bitmap, Bitmap.CompressFormat format, Context context) {
        if (bitmap == null) {
            return null;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, String.valueOf(System.currentTimeMillis()));
        // A PNG is labeled image/png; any other format is labeled image/jpeg.
        values.put(MediaStore.Images.Media.MIME_TYPE, format == Bitmap.CompressFormat.PNG ? "image/png" : "image/jpeg");
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return null;
        }
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            bitmap.compress(format, 100, out);
            return uri;
        } catch (IOException e) {
            LogUtils.e(e);
            // The inserted row is removed after a failed write, so the gallery is not left with an
            // empty entry.
            context.getContentResolver().delete(uri, null, null);
            return null;
        }
    }
}
