// Stand-in for the face verification library (com.galbetra.library.face, a vendor face SDK wrapper, not served): where the captured picture is written.
package com.galbetra.library.face.utils;

import android.content.Context;

import java.io.File;

public class FaceFileUtils {

    public static File getSaveFile(Context context) {
        return new File(context.getFilesDir(), "pic.jpg");
    }
}
