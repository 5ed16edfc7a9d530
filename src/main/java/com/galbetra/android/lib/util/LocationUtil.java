package com.galbetra.android.lib.util;

/** Other name of {@link LocationHelper}. */
public class LocationUtil extends LocationHelper {
}
