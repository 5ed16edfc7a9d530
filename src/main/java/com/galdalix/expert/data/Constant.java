package com.galdalix.expert.data;

import android.os.Environment;

import com.mdx.mobile.Frame;

import java.io.File;

/** Where the old screens upload pictures to and keep downloads in. */
public class Constant {
    /** Pictures are posted here; the reply names the ids the server stored them under. */
    public static final String SERVER_URL = Frame.url("http://files.example/upload");
    /** Ends with a separator, since file names are appended to it. */
    public static final String DOWNLOAD_DIR = Environment.getExternalStorageDirectory().getPath() + File.separator
            + "expert" + File.separator;
}
