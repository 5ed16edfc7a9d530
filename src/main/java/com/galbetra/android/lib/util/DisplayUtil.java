package com.galbetra.android.lib.util;

/** Other name of {@link ScreenUtil}. */
public class DisplayUtil extends ScreenUtil {
}
