package com.galbetra.android.lib.util;

/** Other name of {@link NetworkUtils}. */
public class NetworkUtil extends NetworkUtils {
}
