package com.galbetra.android.lib.util.file;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The app's folders, and files behind uris: a file uri is its file, a content uri is copied into the cache.
 */
public class DirUtils {

    /** The app's folder of that name (as "/dzj") in its storage, made if missing. */
    public static File getDirectory(String name, Context context) {
        File base = context.getExternalFilesDir(null);
        File dir = new File(base != null ? base : context.getFilesDir(), name);
        dir.mkdirs();
        return dir;
    }

    /** The app's private folder of that name, as Context.getDir makes it. */
    public static File getDir(String name, Context context) {
        return context.getDir(name, Context.MODE_PRIVATE);
    }

    public static Uri getUri(Context context, String path) {
        return Uri.fromFile(new File(path));
    }

    /** A uri for a new file of that name in the cache. */
    public static Uri getTempUri(Context context, String name) {
        return Uri.fromFile(new File(context.getCacheDir(), name));
    }

    /** The file behind the uri; null when it can't be read. */
    public static File uriToFile(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        File out = new File(context.getCacheDir(), new File(displayName(context, uri)).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                return null;
            }
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                os.write(buf, 0, n);
            }
            return out;
        } catch (IOException e) {
            return null;
        }
    }

    private static String displayName(Context context, Uri uri) {
        try (Cursor c = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (c != null && c.moveToFirst() && c.getString(0) != null) {
                return c.getString(0);
            }
        } catch (RuntimeException ignored) {
            // a provider without a display name
        }
        return String.valueOf(System.currentTimeMillis());
    }

    public static String uriToPath(Context context, Uri uri) {
        File file = uriToFile(context, uri);
        return file == null ? "" : file.getPath();
    }

    public static File getFileFromUri(Context context, Uri uri) {
        return uriToFile(context, uri);
    }

    public static File getFile(Context context, Uri uri) {
        return uriToFile(context, uri);
    }

    public static String getPathFromUri(Context context, Uri uri) {
        return uriToPath(context, uri);
    }

    public static String getFilePath(Context context, Uri uri) {
        return uriToPath(context, uri);
    }

    public static String getPath(Context context, Uri uri) {
        return uriToPath(context, uri);
    }

    public static Uri getUriFromPath(String path, Context context) {
        return Uri.fromFile(new File(path));
    }
}
