/*
 * Serializable record of a repeated case: the disease name, the patient's gender, an age split
 * into an int value and a unit string, the doctor's name and tags, and a creation time string. All
 * fields are public and are read through getters; there are no setters. The age is 0 until set.
 */
package com.common.base.model.cases;

import java.io.Serializable;

public class RepetitionCase implements Serializable {
    public String diseaseName;
    public String gender;
    public int age;
    public String ageUnit;
    public String doctorName;
    public String doctorTags;
    public String createTime;

    public String getDiseaseName() {
        return diseaseName;
    }

    public String getGender() {
        return gender;
    }

    public int getAge() {
        return age;
    }

    public String getAgeUnit() {
        return ageUnit;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getDoctorTags() {
        return doctorTags;
    }

    public String getCreateTime() {
        return createTime;
    }
}
