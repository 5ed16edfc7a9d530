package com.galbetra.android.lib.util;

/** Other name of {@link ThreadUtils}. */
public class ThreadPool extends ThreadUtils {
}
