/*
 * Resolves file names against one download directory held in a static, mutable field shared by all
 * callers. Names are joined to that directory with no separator added. An existence check and a
 * private directory listing build on that path.
 */
package com.galdalix.frame.utils;

import android.util.Log;

import com.galdalix.expert.data.Constant;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class XFileUtils {

    public static String filePath = Constant.DOWNLOAD_DIR;

    public static boolean isExistFile(String fileName) {
        File file = new File(getFullPath(fileName));
        return file.exists();
    }


    /**
     * 获取下载目录中的文件列表
     *
     * @return
     */
    private static List<String> getAllFile() {
        List<String> pdfList = new ArrayList<String>();
        try {
            File mfile = new File(filePath);
            // If the directory is missing, listFiles returns null; the exception is caught and an
            // empty list returned.
            File[] files = mfile.listFiles();
            for (int i = 0; i < files.length; ++i) {
                File file = files[i];
                Log.d("file", file.getPath());
                pdfList.add(file.getPath());
            }
        } catch (Exception e) {
            LogUtils.error(e);
        }
        return pdfList;
    }


    public static String getFullPath(String fileName) {
        // Plain concatenation: e.g. filePath "/d/" and "a.pdf" give "/d/a.pdf", so filePath must
        // end with a separator.
        return filePath + fileName;
    }

}
