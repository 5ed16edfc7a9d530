package com.galbetra.emoticon.util;

/** Other name of {@link com.galbetra.android.lib.util.DensityUtil}. */
public class DensityUtil extends com.galbetra.android.lib.util.DensityUtil {
}
