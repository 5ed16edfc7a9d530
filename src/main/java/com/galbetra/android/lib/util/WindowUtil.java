package com.galbetra.android.lib.util;

/** Other name of {@link WindowUtils}. */
public class WindowUtil extends WindowUtils {
}
