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
    public String cityCode;
    public String provinceCode;
    public String profession;
}
