package com.galdalix.expert.widget.picture;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Pictures kept as JPEG files in one folder of external storage. */
public class FileUtils {
    /** Ends with a separator: a picture named n is SDPATH + n + ".jpg". */
    public static String SDPATH = Environment.getExternalStorageDirectory() + "/formats/";

    public static void saveBitmap(Bitmap bitmap, String name) {
        File dir = new File(SDPATH);
        if (!dir.exists()) dir.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(dir, name + ".jpg"))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static boolean isFileExist(String name) {
        return new File(SDPATH + name + ".jpg").isFile();
    }
}
