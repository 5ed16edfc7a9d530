/*
 * Serializable patient record with int region codes, a string age with a unit, a first-letter
 * field for the user name, and an id, name, gender, photo and profession.
 */
package com.common.base.model.doctorShow;

import java.io.Serializable;

public class SignedPatientInfo implements Serializable {
    public int cityCode;
    public int districtCode;
    public String userNameFirstLetter;
    public String userId;
    public String name;
    public String age;
    public String ageUnit;
    public String gender;
    public String headImg;
    public int provinceCode;
    public String profession;
}
