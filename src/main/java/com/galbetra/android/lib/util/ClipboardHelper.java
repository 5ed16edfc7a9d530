package com.galbetra.android.lib.util;

/** Other name of {@link ClipboardUtils}. */
public class ClipboardHelper extends ClipboardUtils {
}
