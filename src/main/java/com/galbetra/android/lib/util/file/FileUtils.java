/*
 * Builds files under DirUtils.getDirectory, which makes the named folder in the app's external
 * files folder, or in its internal one when there is none; calls with no folder use DEFAULT_DIR.
 * Failures are logged through LogUtils or ignored and come back as null, false or "" instead of
 * exceptions. Objects are saved with Java serialization into private files opened by bare name,
 * not into those folders, and openFile passes a FileProvider uri to whichever app views the mime
 * type of the given extension.
 */
package com.galbetra.android.lib.util.file;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.galbetra.android.lib.util.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;

/**
 * Files in the app's folders: "/dzj" unless another folder is named. Text and serialized objects are read and written
 * here, and a file is opened in the app that views its type.
 */
public class FileUtils {
    private static final String DEFAULT_DIR = "/dzj";

    public static File getFile(String dir, String name, Context context) {
        // The folder is made on every call, even when the caller only checks whether the file
        // exists.
        return new File(DirUtils.getDirectory(dir, context), name);
    }

    public static File getFile(String name, Context context) {
        return getFile(DEFAULT_DIR, name, context);
    }

    public static boolean fileExists(Context context, String name) {
        return getFile(name, context).exists();
    }

    public static boolean isFileExists(String dir, String name, Context context) {
        return getFile(dir, name, context).exists();
    }

    public static boolean isDownloaded(Context context, String name) {
        return fileExists(context, name);
    }

    /** The file made, empty, in dir; null when it can't be. */
    public static File createFile(String dir, String name, Context context) {
        // A leading slash is trimmed so the name stays relative, as "/a.txt" becomes "a.txt".
        File file = getFile(dir, name.startsWith("/") ? name.substring(1) : name, context);
        try {
            // createNewFile returns false when the file already exists, and that file is still
            // returned untouched.
            file.createNewFile();
            return file;
        } catch (IOException e) {
            LogUtils.e(e);
            return null;
        }
    }

    public static File createFile(String name, Context context) {
        return createFile(DEFAULT_DIR, name, context);
    }

    /** The file at path, or the file name in the folder path; null when it isn't there. */
    public static File getCachedFile(String path, String name, Context context) {
        // path may name a file or a folder; name is used only when it is a folder.
        File file = new File(path);
        if (file.isDirectory()) {
            file = new File(file, name);
        }
        return file.exists() ? file : null;
    }

    /** Deletes the file, or the folder with all it holds. */
    public static boolean delete(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        // listFiles gives null for a plain file, so only folders loop; the children go first
        // because File.delete fails on a folder that still holds anything, and the result is only
        // that of the last delete.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }

    public static String readFile(File file) {
        if (file == null || !file.exists()) {
            return "";
        }
        try (InputStream in = new FileInputStream(file)) {
            // The buffer is sized from the file's length when it is opened.
            byte[] data = new byte[(int) file.length()];
            int off = 0;
            int n;
            // read may return fewer bytes than asked, so it loops; if the file shrank, off stops
            // short and only the bytes read are decoded.
            while (off < data.length && (n = in.read(data, off, data.length - off)) > 0) {
                off += n;
            }
            return new String(data, 0, off, StandardCharsets.UTF_8);
        } catch (IOException e) {
            LogUtils.e(e);
            return "";
        }
    }

    public static String readFileText(File file) {
        return readFile(file);
    }

    public static boolean saveObject(Context context, String name, Object object) {
        try (ObjectOutputStream out = new ObjectOutputStream(context.openFileOutput(name, Context.MODE_PRIVATE))) {
            // An object that is not Serializable fails this cast, is caught and logged, and gives
            // false.
            out.writeObject((Serializable) object);
            return true;
        } catch (IOException | ClassCastException e) {
            LogUtils.e(e);
            return false;
        }
    }

    public static Object readObject(Context context, String name) {
        try (ObjectInputStream in = new ObjectInputStream(context.openFileInput(name))) {
            // A missing file, a broken stream or an unknown class all give null, and nothing is
            // logged.
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
    }

    public static boolean deleteFile(Context context, String name) {
        return context.deleteFile(name);
    }

    public static Uri getUri(String path, Context context) {
        return DirUtils.getUriFromPath(path, context);
    }

    public static Uri getUriFromPath(String path, Context context) {
        return getUri(path, context);
    }

    public static Uri pathToUri(String path, Context context) {
        return getUri(path, context);
    }

    public static long getFileSize(String path) {
        // File.length gives 0 for a missing file, so a null path and a missing file give the same
        // 0.
        return path == null ? 0 : new File(path).length();
    }

    /** The upper-case extension of the name or url, as "PDF"; "" when it has none. */
    public static String getFileType(String name) {
        return FileTypeUtils.getFileType(name);
    }

    /** Opens the file in the app that views its type (an extension such as "PDF"). */
    public static void openFile(Context context, File file, String fileType) {
        // The authority must match a FileProvider declared in the manifest as the package name
        // plus ".fileprovider", and the file must lie in one of its configured paths, or
        // getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, MimeUtils.getMimeType(fileType));
        // The read grant lets the viewer open the content uri, and NEW_TASK lets a context that is
        // not an activity start it.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtils.e(e);
        }
    }
}
