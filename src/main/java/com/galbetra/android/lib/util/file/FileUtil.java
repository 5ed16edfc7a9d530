package com.galbetra.android.lib.util.file;

/** Other name of {@link FileUtils}. */
public class FileUtil extends FileUtils {
}
