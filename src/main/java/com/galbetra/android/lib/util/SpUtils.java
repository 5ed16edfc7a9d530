package com.galbetra.android.lib.util;

/** Other name of {@link SpUtil}: the same store. */
public class SpUtils extends SpUtil {
}
