/*
 * Serializable holder for a person's skilled diseases and medical skill fields, both as string
 * lists.
 */
package com.common.base.model.peopleCenter;

import java.io.Serializable;
import java.util.List;

public class PersonalBaseInfo implements Serializable {
    public List<String> skilledDiseases;
    public List<String> medicalSkillFields;

    /**
     * Nested serializable address with a detail line plus province, city, area, street and
     * committee codes and an address type, all strings.
     */
    public static class UserAddressCommandBean implements Serializable {
        public String detailAddress;
        public String provinceCode;
        public String cityCode;
        public String areaCode;
        public String streetCode;
        public String committeeCode;
        public String addressType;
    }
}
