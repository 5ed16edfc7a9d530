package com.common.base.model.doctorShow;

import java.io.Serializable;

public class SignedPatientInfo implements Serializable {
    public String userNameFirstLetter;
    public String userId;
    public String name;
    public String age;
    public String ageUnit;
    public String gender;
    public String headImg;
    public int districtCode;
    public int cityCode;
    public int provinceCode;
    public String profession;
}
