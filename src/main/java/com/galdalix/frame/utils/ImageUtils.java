package com.galdalix.frame.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/**
 * Reads pictures no larger than a screen needs, and keeps them on external storage.
 */
public class ImageUtils {

    /** Width and height of the picture at path, without reading its pixels. */
    public static int[] getBitmapWidthAndHeight(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new int[]{options.outWidth, options.outHeight};
    }

    public static Bitmap getCompressBitmap(String path) {
        return getCompressBitmap(path, 480, 800);
    }

    /** The picture at path, read at the largest power-of-two scale-down that still covers width x height. */
    public static Bitmap getCompressBitmap(String path, int width, int height) {
        int[] size = getBitmapWidthAndHeight(path);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (size[0] / (options.inSampleSize * 2) >= width && size[1] / (options.inSampleSize * 2) >= height) {
            options.inSampleSize *= 2;
        }
        return BitmapFactory.decodeFile(path, options);
    }

    /** Saves the bitmap as SDCardUtils does and returns the path of the file it wrote. */
    public static String saveBitmapToSDCard(Bitmap bitmap, String folder, String fileName) {
        SDCardUtils.saveBitmapToSDCard(bitmap, folder, fileName);
        return new File(SDCardUtils.getSDCardRootDir() + File.separator + folder).getPath() + fileName;
    }
}
