package com.galbetra.android.lib.util.file;

/** Other name of {@link DirUtils}. */
public class UriUtils extends DirUtils {
}
