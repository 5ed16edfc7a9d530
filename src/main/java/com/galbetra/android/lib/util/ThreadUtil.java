package com.galbetra.android.lib.util;

/** Other name of {@link ThreadUtils}. */
public class ThreadUtil extends ThreadUtils {
}
