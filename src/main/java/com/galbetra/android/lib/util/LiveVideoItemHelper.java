package com.galbetra.android.lib.util;

/** Other name of {@link ClipboardUtils}. */
public class LiveVideoItemHelper extends ClipboardUtils {
}
