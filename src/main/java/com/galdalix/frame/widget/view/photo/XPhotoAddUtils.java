/*
 * Holds the photo-add state shared by the adapter and the host screen as static fields: drr paths,
 * bmp decoded bitmaps, max decoded count, MAX_PIC_SIZE limit and uuidStr, a comma-terminated list
 * of photo UUIDs in drr order.
 */
package com.galdalix.frame.widget.view.photo;

import android.graphics.Bitmap;

import com.galdalix.frame.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class XPhotoAddUtils {
    public static int max = 0;
    public static int MAX_PIC_SIZE = 5;// 设置成需要的最大上传图片的值
    public static List<Bitmap> bmp = new ArrayList<Bitmap>();
    public static List<String> drr = new ArrayList<String>();
    public static String uuidStr = "";

    /**
     * Rebuilds uuidStr without the entry at position; for "a,b,c," and position 1, split drops the
     * trailing empty piece and the result is "a,c,".
     */
    public static void clearPositionUUID(int position) {
        String[] uuid = uuidStr.split(",");
        if (position <= uuid.length) {
            uuidStr = "";
            for (int i = 0; i < uuid.length; i++) {
                if (i != position) {
                    uuidStr += uuid[i] + ",";
                }
            }
        }
        LogUtils.debug("uuid :" + uuidStr);
    }

    public static void init() {

        if (!bmp.isEmpty()) {
            bmp.removeAll(bmp);
            LogUtils.debug("XPhotoAddUtils.bmp has removed");
        }

        if (!drr.isEmpty()) {
            drr.removeAll(drr);
            LogUtils.debug("XPhotoAddUtils.drr has removed");
        }
        max = 0;// 初始化下标
        uuidStr = "";
    }

    public static void init(int size) {
        init();
        MAX_PIC_SIZE = size;
    }
}
