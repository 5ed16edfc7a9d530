package com.galdalix.expert.utils;

import com.galdalix.frame.utils.SDCardUtils;

/** Paths of the uploaded pictures of a form. */
public class Util {

    /**
     * The local file of the picture at position: uploads are kept as folderName + uuid + ".jpg",
     * and uuids holds one uuid and a comma per picture.
     */
    public static String getPositionPicUUID(String uuids, int position, String folderName) {
        String[] uuid = uuids.split(",");
        if (position < 0 || position >= uuid.length) return "";
        return SDCardUtils.getSDCardRootDir() + folderName + uuid[position] + ".jpg";
    }
}
