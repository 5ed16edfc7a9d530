package com.galdalix.expert.widget.picture;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures picked for the form being filled: their paths (drr), the compressed bitmaps made
 * so far (bmp, the first max of drr) and the paths that were uploaded (mPath).
 */
public class Bimp {
    public static int max = 0;
    public static List<String> drr = new ArrayList<>();
    public static List<Bitmap> bmp = new ArrayList<>();
    public static List<String> mPath = new ArrayList<>();
}
