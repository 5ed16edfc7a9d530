package com.common.base.util.business;

import android.text.TextUtils;

/**
 * A doctor's tags as the server sends them (one string, comma separated) turned into the line
 * that lists show: the names joined by " | ", as TextViewUtils.setTags does for a list.
 */
public class DoctorTagUtil {

    public static String getTagNames(String doctorTags) {
        if (TextUtils.isEmpty(doctorTags)) {
            return "";
        }
        StringBuilder names = new StringBuilder();
        for (String tag : doctorTags.split("[,，]")) {
            if (!TextUtils.isEmpty(tag.trim())) {
                if (names.length() > 0) {
                    names.append(" | ");
                }
                names.append(tag.trim());
            }
        }
        return names.toString();
    }
}
