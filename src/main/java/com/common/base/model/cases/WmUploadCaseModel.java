/*
 * Carries one case for upload: basic patient data, history texts, vital signs and diagnosis, kept
 * as private fields behind plain getters and setters. It implements Serializable, so an instance
 * can be passed or stored whole. Each method only reads or replaces one field, so fields can be
 * filled in any order. A field that is never set keeps its Java default, which is 0 for the int
 * fields and null for all others. The diseases list is stored and returned as the same reference
 * the caller passed in.
 */
package com.common.base.model.cases;

import com.common.base.model.medicalScience.Disease;

import java.io.Serializable;
import java.util.ArrayList;

public class WmUploadCaseModel implements Serializable {
    //    基本信息
    private int patientGender;
    /**
     * Age and ageUnit are ints, so an unset value reads as 0 and looks the same as a real 0.
     */
    private int patientAge;
    /**
     * ageUnit is an int code here, while WriteCaseV3 keeps its ageUnit as a String.
     */
    private int ageUnit;

    //    个人史
    private String personalHistory;
    //    家族史
    private String familyHistory;
    //    婚育史
    private String maritalHistory;
    private String partHistory;

    //    症状
    private String symptoms;
    //    体温
    private String bodyTemperature;
    //    脉搏
    private String pulseRate;
    //    呼吸
    private String breatheRate;
    /**
     * These two are the only numeric vital signs; temperature, pulse and breathing rate above are
     * Strings. They are boxed Doubles, so null marks a missing reading. The two are stored
     * independently, and nothing here checks that the minimum is below the maximum.
     */
    private Double minBloodPressure;
    private Double maxBloodPressure;
    //    异常体征
    private String abnormalSign;
    //    专科检查
    private String specialityCheck;
    //    现病史
    private String historyOfPresentIllness;
    //    补充检查
    private String supplementaryCheck;
    //    系统回顾
    private String systemReview;
    //    ICD-10
    private String diseaseCode;
    // 疾病
    private String diseaseNames;
    /**
     * Structured disease list kept next to the diseaseNames string and the diseaseCode; the three
     * are set separately, so nothing here keeps them in agreement.
     */
    private ArrayList<Disease> diseases;


    public String getAbnormalSign() {
        return abnormalSign;
    }

    public int getAgeUnit() {
        return ageUnit;
    }

    public String getBodyTemperature() {
        return bodyTemperature;
    }

    public String getBreatheRate() {
        return breatheRate;
    }

    public String getDiseaseCode() {
        return diseaseCode;
    }

    public String getDiseaseNames() {
        return diseaseNames;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show up in this model.
     */
    public ArrayList<Disease> getDiseases() {
        return diseases;
    }

    public String getFamilyHistory() {
        return familyHistory;
    }

    public String getHistoryOfPresentIllness() {
        return historyOfPresentIllness;
    }

    public String getMaritalHistory() {
        return maritalHistory;
    }

    /**
     * Returns null when no reading was set, and unboxing that null into a double throws
     * NullPointerException.
     */
    public Double getMaxBloodPressure() {
        return maxBloodPressure;
    }

    public Double getMinBloodPressure() {
        return minBloodPressure;
    }

    public String getPartHistory() {
        return partHistory;
    }

    /**
     * Returns 0 when never set; read it together with getAgeUnit.
     */
    public int getPatientAge() {
        return patientAge;
    }

    public int getPatientGender() {
        return patientGender;
    }

    public String getPersonalHistory() {
        return personalHistory;
    }

    public String getPulseRate() {
        return pulseRate;
    }

    public String getSpecialityCheck() {
        return specialityCheck;
    }

    public String getSupplementaryCheck() {
        return supplementaryCheck;
    }

    public String getSymptoms() {
        return symptoms;
    }

    public String getSystemReview() {
        return systemReview;
    }

    public void setAbnormalSign(String abnormalSign) {
        this.abnormalSign = abnormalSign;
    }

    public void setAgeUnit(int ageUnit) {
        this.ageUnit = ageUnit;
    }

    public void setBodyTemperature(String bodyTemperature) {
        this.bodyTemperature = bodyTemperature;
    }

    public void setBreatheRate(String breatheRate) {
        this.breatheRate = breatheRate;
    }

    public void setDiseaseCode(String diseaseCode) {
        this.diseaseCode = diseaseCode;
    }

    public void setDiseaseNames(String diseaseNames) {
        this.diseaseNames = diseaseNames;
    }

    /**
     * Keeps the caller's list reference, not a copy; because the parameter type is ArrayList, any
     * other List type must first be copied into one.
     */
    public void setDiseases(ArrayList<Disease> diseases) {
        this.diseases = diseases;
    }

    public void setFamilyHistory(String familyHistory) {
        this.familyHistory = familyHistory;
    }

    public void setHistoryOfPresentIllness(String historyOfPresentIllness) {
        this.historyOfPresentIllness = historyOfPresentIllness;
    }

    public void setMaritalHistory(String maritalHistory) {
        this.maritalHistory = maritalHistory;
    }

    public void setMaxBloodPressure(Double maxBloodPressure) {
        this.maxBloodPressure = maxBloodPressure;
    }

    public void setMinBloodPressure(Double minBloodPressure) {
        this.minBloodPressure = minBloodPressure;
    }

    public void setPartHistory(String partHistory) {
        this.partHistory = partHistory;
    }

    public void setPatientAge(int patientAge) {
        this.patientAge = patientAge;
    }

    public void setPatientGender(int patientGender) {
        this.patientGender = patientGender;
    }

    public void setPersonalHistory(String personalHistory) {
        this.personalHistory = personalHistory;
    }

    public void setPulseRate(String pulseRate) {
        this.pulseRate = pulseRate;
    }

    public void setSpecialityCheck(String specialityCheck) {
        this.specialityCheck = specialityCheck;
    }

    public void setSupplementaryCheck(String supplementaryCheck) {
        this.supplementaryCheck = supplementaryCheck;
    }

    public void setSymptoms(String symptoms) {
        this.symptoms = symptoms;
    }

    public void setSystemReview(String systemReview) {
        this.systemReview = systemReview;
    }

}
