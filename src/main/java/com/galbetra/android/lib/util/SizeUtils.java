package com.galbetra.android.lib.util;

/** Other name of {@link DensityUtil}. */
public class SizeUtils extends DensityUtil {
}
