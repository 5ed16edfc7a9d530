package com.galbetra.android.lib.util;

/** Other name of {@link LogUtils}. */
public class LogUtil extends LogUtils {
}
