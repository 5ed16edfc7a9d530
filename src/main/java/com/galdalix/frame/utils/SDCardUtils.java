/*
 * Static helpers for Android external storage: a mount check, the root path, creating a fresh
 * empty file, listing and finding PDF files in a directory, and saving a Bitmap as JPEG. Paths are
 * built by plain string concatenation, so callers must supply the separators. Most failures are
 * caught and printed, and the method then returns null, false or an empty list.
 */
package com.galdalix.frame.utils;

import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SDCardUtils {
    /**
     * SDCARD是否存
     *
     * @return boolean
     */
    public static boolean hasSdCard() {
        // True only for the plain mounted state; a read-only mount reports a different state
        // string and gives false.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static String getSDCardRootDir() {
        return Environment.getExternalStorageDirectory().getPath();
    }

    /**
     * 在SD卡上新建文件（已存在则先删除）
     *
     * @param path
     * @param filename
     * @return
     */
    public static File getPathFile(String path, String filename) {
        File mFolderFile = null;
        try {
            // No separator is added, so path must start and end with one; e.g. path "/docs/" and
            // filename "a.pdf" give root + "/docs/a.pdf".
            mFolderFile = new File(getSDCardRootDir() + path);
            if (!mFolderFile.exists()) {
                mFolderFile.mkdirs();
            }
            File mFile = new File(getSDCardRootDir() + path + filename);
            // An existing file is deleted first so that createNewFile can succeed and the caller
            // gets an empty file.
            if (mFile.exists()) {
                mFile.delete();
            }
            try {
                // createNewFile returns false if the file still exists; the method then falls
                // through and returns null, as it also does after any exception.
                if (mFile.createNewFile()) {
                    Log.d("创建成功", "创建成功");
                    return mFile;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 查询某个路径中是否存在一个pdf文件
     *
     * @param fileName 文件名称
     * @param path     文件路劲
     * @return
     */
    public static boolean isExistFile(String fileName, String path) {
        // Unlike getPathFile, path is used as given, not prefixed with the storage root.
        List<String> fileList = getPDFileFromSDir(path);
        Log.d("file", fileName);
        for (int i = 0; i < fileList.size(); i++) {
            // Matches either the full listed path or its bare name; e.g. "a.pdf" matches the entry
            // "/x/a.pdf" through getName.
            if (fileName.equals(fileList.get(i)) || fileName.equals(new File(fileList.get(i)).getName())) {
                return true;
            }
        }
        return false;

    }


    /**
     * 获取某个路径中的pdf文件列表
     *
     * @param path
     * @return
     */
    public static List<String> getPDFileFromSDir(String path) {
        List<String> pdfList = new ArrayList<String>();
        try {
            File mfile = new File(path);
            // listFiles returns null when path is not a readable directory; the resulting
            // exception is caught below and an empty list is returned.
            File[] files = mfile.listFiles();
            for (int i = 0; i < files.length; ++i) {
                File file = files[i];
                if (isPDFile(file.getPath())) {
                    Log.d("file", file.getPath());
                    pdfList.add(file.getPath());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pdfList;
    }

    /**
     * 判断文件文件名 文件类型
     *
     * @param fName 文件名
     * @return boolean 是否为pdf文件
     */
    private static boolean isPDFile(String fName) {
        try {
            // The extension is the text after the last dot, lowercased, so "Report.PDF" gives
            // "pdf"; with no dot, lastIndexOf is -1 and the whole string is compared.
            String fileEnd = fName.substring(fName.lastIndexOf(".") + 1, fName.length()).toLowerCase();
            return fileEnd.equals("pdf");
        } catch (Exception ex) {
            LogUtils.error(ex);
        }
        return false;
    }

    /**
     * 判断文件是否是图片文件类型
     *
     * @param fName
     * @return
     */
    private boolean checkIsImageFile(String fName) {

        // Same extension rule as isPDFile, case-insensitive, against five image extensions.
        String fileEnd = fName.substring(fName.lastIndexOf(".") + 1,
                fName.length()).toLowerCase();

        if (fileEnd.equals("jpg") || fileEnd.equals("gif")
                || fileEnd.equals("png") || fileEnd.equals("jpeg")
                || fileEnd.equals("bmp")) {
            return true;
        } else {
            return false;
        }
    }


    public static void saveBitmapToSDCard(Bitmap bitmap, String fileRelativeRoot, String saveFileName) {
        // A separator is inserted after the storage root here. File drops any trailing separator
        // from fileRelativeRoot, so saveFileName must begin with one; e.g. "pics" and "/a.jpg"
        // give root + "/pics/a.jpg".
        File fileRoot = new File(getSDCardRootDir() + File.separator + fileRelativeRoot);
        if (!fileRoot.exists()) {
            fileRoot.mkdirs();
        }
        File myFile = new File(fileRoot.getPath() + saveFileName);
        Log.d("file save path is ", fileRoot.getPath() + saveFileName);
        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(myFile));
            // Always JPEG at quality 100, whatever extension saveFileName has.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            // Flushing and closing happen in finally, so the stream is released even if compress
            // throws; only FileNotFoundException is caught, and other exceptions propagate after
            // this block.
            if (bos != null) {
                try {
                    bos.flush();
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        Log.d("file save  ", "file save succeed ");
    }
}
