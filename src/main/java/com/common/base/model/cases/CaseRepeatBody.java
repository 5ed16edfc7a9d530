/*
 * Holds patient age, age unit, gender, district, disease names and creating user behind getters
 * and setters, with no other logic; unlike most classes here it does not implement Serializable.
 */
package com.common.base.model.cases;

import java.util.List;

public class CaseRepeatBody {

    /**
     * Kept as a separate string from patientAge; nothing here ties the two together.
     */
    private String ageUnit;
    private String createdUser;
    private List<String> diseaseNames;
    /**
     * Both ints read 0 when never set, so an unset age or district looks the same as a stored 0.
     */
    private int patientAge;
    private int patientDistrict;
    private String patientGender;

    public String getAgeUnit() {
        return ageUnit;
    }

    public String getCreatedUser() {
        return createdUser;
    }

    public List<String> getDiseaseNames() {
        return diseaseNames;
    }

    public int getPatientAge() {
        return patientAge;
    }

    public int getPatientDistrict() {
        return patientDistrict;
    }

    public String getPatientGender() {
        return patientGender;
    }

    public void setAgeUnit(String ageUnit) {
        this.ageUnit = ageUnit;
    }

    public void setCreatedUser(String createdUser) {
        this.createdUser = createdUser;
    }

    public void setDiseaseNames(List<String> diseaseNames) {
        this.diseaseNames = diseaseNames;
    }

    public void setPatientAge(int patientAge) {
        this.patientAge = patientAge;
    }

    public void setPatientDistrict(int patientDistrict) {
        this.patientDistrict = patientDistrict;
    }

    public void setPatientGender(String patientGender) {
        this.patientGender = patientGender;
    }
}
