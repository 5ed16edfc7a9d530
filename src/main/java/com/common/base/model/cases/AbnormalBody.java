/*
 * Groups a patient description into one plain bean: age as text with a separate unit, gender as
 * text, plus lists of inspection element factor codes and symptom names. Every field starts null
 * and is read or replaced only through its getter and setter, and the list setters store the
 * caller's list reference as given.
 */
package com.common.base.model.cases;

import java.util.List;

public class AbnormalBody {
    /**
     * Age is a String paired with ageUnit, so values such as "3" only make sense together with
     * their unit and nothing here checks them as numbers.
     */
    private String age;
    private String ageUnit;
    private String gender;
    private List<String> inspectionElementFactorCodes;
    private List<String> symptomNames;

    public String getAge() {
        return age;
    }

    public String getAgeUnit() {
        return ageUnit;
    }

    public String getGender() {
        return gender;
    }

    public List<String> getInspectionElementFactorCodes() {
        return inspectionElementFactorCodes;
    }

    public List<String> getSymptomNames() {
        return symptomNames;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setAgeUnit(String ageUnit) {
        this.ageUnit = ageUnit;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setInspectionElementFactorCodes(List<String> inspectionElementFactorCodes) {
        this.inspectionElementFactorCodes = inspectionElementFactorCodes;
    }

    public void setSymptomNames(List<String> symptomNames) {
        this.symptomNames = symptomNames;
    }
}
