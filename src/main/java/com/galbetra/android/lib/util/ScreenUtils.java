package com.galbetra.android.lib.util;

/** Other name of {@link ScreenUtil}. */
public class ScreenUtils extends ScreenUtil {
}
