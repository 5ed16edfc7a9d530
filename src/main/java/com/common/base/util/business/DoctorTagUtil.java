package com.common.base.util.business;

import android.text.TextUtils;

import com.common.base.model.AccountInfo;
import com.common.base.util.userInfo.UserInfoManager;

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

    /** The tag the server gives a signed family doctor. */
    private static final String FAMILY_DOCTOR_TAG = "家庭医生";
    /** The tag of a doctor in a family doctor's team. */
    private static final String FAMILY_DOCTOR_TEAM_TAG = "家庭医生团队成员";

    public static boolean isFamilyDoctor() {
        return hasOwnTag(FAMILY_DOCTOR_TAG);
    }

    public static boolean isFamilyDoctorTeamMember() {
        return hasOwnTag(FAMILY_DOCTOR_TEAM_TAG);
    }

    /**
     * Whether the signed-in doctor's tags hold tag.
     */
    private static boolean hasOwnTag(String tag) {
        AccountInfo info = UserInfoManager.getInstance().getAccountInfo();
        if (info == null || info.doctorInfoResVo == null || TextUtils.isEmpty(info.doctorInfoResVo.tags)) {
            return false;
        }
        for (String own : info.doctorInfoResVo.tags.split("[,，]")) {
            if (tag.equals(own.trim())) {
                return true;
            }
        }
        return false;
    }
}
