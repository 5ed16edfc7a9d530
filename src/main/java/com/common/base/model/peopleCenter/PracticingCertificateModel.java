/*
 * Holds the text fields of a practicing certificate record as plain strings. Each getter and
 * setter stores and returns the value unchanged, with no validation or defaults, so any field may
 * be null.
 */
package com.common.base.model.peopleCenter;

public class PracticingCertificateModel {
    private String comment;
    /**
     * The creation time is kept as text and never parsed into a date, so any formatting or
     * comparison is up to the caller.
     */
    private String createTime;
    private String hospitalCertificateCode;
    /**
     * The field is used as spelled here, and its getter and setter share that spelling. Renaming
     * the field also changes the accessor names that callers use.
     */
    private String medicalCubject;
    private String name;
    private String organization;
    private String positional;
    private String prompt;
    private String scopeOfPractice;

    public String getComment() {
        return comment;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getHospitalCertificateCode() {
        return hospitalCertificateCode;
    }

    public String getMedicalCubject() {
        return medicalCubject;
    }

    public String getName() {
        return name;
    }

    public String getOrganization() {
        return organization;
    }

    public String getPositional() {
        return positional;
    }

    public String getPrompt() {
        return prompt;
    }

    public String getScopeOfPractice() {
        return scopeOfPractice;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setHospitalCertificateCode(String hospitalCertificateCode) {
        this.hospitalCertificateCode = hospitalCertificateCode;
    }

    public void setMedicalCubject(String medicalCubject) {
        this.medicalCubject = medicalCubject;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public void setPositional(String positional) {
        this.positional = positional;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public void setScopeOfPractice(String scopeOfPractice) {
        this.scopeOfPractice = scopeOfPractice;
    }
}
