package com.galbetra.android.lib.util;

/** Other name of {@link BitmapUtil}. */
public class BitmapUtils extends BitmapUtil {
}
