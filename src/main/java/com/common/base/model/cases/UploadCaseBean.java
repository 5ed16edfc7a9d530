/*
 * Serializable case upload request with patient age, unit, gender, template code, disease names,
 * case text and an answer flag. These are exposed through plain accessors that make no checks.
 */
package com.common.base.model.cases;

import java.io.Serializable;

public class UploadCaseBean implements Serializable{
    /**
     * Numeric fields are primitives, so an unset age, unit, gender or template code reads 0 and
     * cannot be told apart from an explicit 0.
     */
    private int ageUnit;
    private String caseDetail;
    private int caseTemplateCode;
    private String diseaseNames;
    /**
     * The boolean getter follows the isX naming, so it is isNeedMbAnswer rather than
     * getNeedMbAnswer.
     */
    private boolean needMbAnswer;
    private int  patientAge;
    private int  patientGender;

    public int getAgeUnit() {
        return ageUnit;
    }

    public String getCaseDetail() {
        return caseDetail;
    }

    public int getCaseTemplateCode() {
        return caseTemplateCode;
    }

    public String getDiseaseNames() {
        return diseaseNames;
    }

    public int getPatientAge() {
        return patientAge;
    }

    public int getPatientGender() {
        return patientGender;
    }

    public boolean isNeedMbAnswer() {
        return needMbAnswer;
    }

    public void setAgeUnit(int ageUnit) {
        this.ageUnit = ageUnit;
    }

    public void setCaseDetail(String caseDetail) {
        this.caseDetail = caseDetail;
    }

    public void setCaseTemplateCode(int caseTemplateCode) {
        this.caseTemplateCode = caseTemplateCode;
    }

    public void setDiseaseNames(String diseaseNames) {
        this.diseaseNames = diseaseNames;
    }

    public void setNeedMbAnswer(boolean needMbAnswer) {
        this.needMbAnswer = needMbAnswer;
    }

    public void setPatientAge(int patientAge) {
        this.patientAge = patientAge;
    }

    public void setPatientGender(int patientGender) {
        this.patientGender = patientGender;
    }
}
