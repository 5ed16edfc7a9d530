package com.galbetra.android.lib.util;

/** Other name of {@link ListUtils}. */
public class ListUtil extends ListUtils {
}
