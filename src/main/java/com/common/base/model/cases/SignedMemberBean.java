/*
 * Serializable member record. The region codes are ints, while age is a string with a separate
 * unit. isSelected is a mutable flag that is false until set.
 */
package com.common.base.model.cases;

import java.io.Serializable;

public class SignedMemberBean implements Serializable {
    public int cityCode;
    public int districtCode;
    public String userId;
    public String name;
    public String age;
    public String gender;
    public String ageUnit;
    public String profession;
    public int provinceCode;
    public String headImg;
    public String detailAddress;
    public boolean isSelected;
}
