package com.galbetra.android.lib.util;

/** Other name of {@link KeyboardUtils}. */
public class KeyboardUtil extends KeyboardUtils {
}
