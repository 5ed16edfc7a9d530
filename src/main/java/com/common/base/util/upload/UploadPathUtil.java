package com.common.base.util.upload;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.OpenableColumns;

import com.common.base.init.AppConfigStore;

import java.io.ByteArrayOutputStream;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Paths of pictures on their way to the server: the file name behind a picked picture, a
 * picture scaled and compressed for upload, and the server's picture paths.
 */
public class UploadPathUtil {

    /**
     * The file name of uri (a file path's last part, or the name the content provider gives),
     * handed to callback; null when none is known. What callback throws is passed on unchecked.
     */
    public static void resolvePath(Uri uri, Consumer<String> callback) {
        String name = null;
        if (uri != null) {
            if ("content".equals(uri.getScheme())) {
                try (Cursor cursor = AppConfigStore.getInstance().getContext().getContentResolver()
                        .query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                    if (cursor != null && cursor.moveToFirst()) {
                        name = cursor.getString(0);
                    }
                } catch (RuntimeException ignored) {
                    // The provider gives no name.
                }
            }
            if (name == null) {
                name = uri.getLastPathSegment();
            }
        }
        try {
            callback.accept(name);
        } catch (RuntimeException e) {
            throw e;
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The picture at imagePath, scaled to fit maxWidth by maxHeight and compressed (JPEG) until
     * it is at most maxBytes; null when it cannot be read.
     */
    public static Bitmap getCompressedBitmap(String imagePath, float maxWidth, float maxHeight, double maxBytes) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= maxWidth || options.outHeight / (sample * 2) >= maxHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > maxBytes && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        byte[] bytes = out.toByteArray();
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * A stored picture's server path, without surrounding blanks; "" for none.
     */
    public static String getImagePath(String path) {
        return path == null ? "" : path.trim();
    }

    public static String getImageUrl(String path) {
        return getImagePath(path);
    }
}
