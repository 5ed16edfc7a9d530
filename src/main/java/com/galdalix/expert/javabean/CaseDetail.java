/*
 * A serializable snapshot of one case. It holds the patient's particulars, the question, its
 * status and reject reason, who created it and when, plus two nested lists that record its
 * distribution and the assessments of its answers. Every accessor simply reads or writes its
 * field.
 */
package com.galdalix.expert.javabean;

import java.io.Serializable;
import java.util.List;

/**
 * A case: the patient, what is asked, its state, who it went to and how their answers were rated.
 */
public class CaseDetail implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String patientName;
    private String gender;
    /**
     * A primitive, so it reads 0 until set, and an unset age cannot be told apart from zero.
     */
    private int age;
    private String diseaseName;
    private String medicalBranch;
    private String symptoms;
    private String firstDiagnosis;
    private String doubt;
    private String treatmentInstitution;
    /**
     * Attachments are stored as a plain string array, not a list.
     */
    private String[] attachments;
    /**
     * Kept as free text with no parsing here; callers compare the string values themselves.
     */
    private String status;
    /**
     * Stays null unless a status that carries a reason sets it.
     */
    private String rejectReason;
    private String createdBy;
    private String createdTime;
    /**
     * Both nested lists may be null when not filled, so callers should check before iterating.
     */
    private List<DistributionDiaries> distributionDiaries;
    private List<AnswerAssessments> answerAssessments;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getDiseaseName() {
        return diseaseName;
    }

    public void setDiseaseName(String diseaseName) {
        this.diseaseName = diseaseName;
    }

    public String getMedicalBranch() {
        return medicalBranch;
    }

    public void setMedicalBranch(String medicalBranch) {
        this.medicalBranch = medicalBranch;
    }

    public String getSymptoms() {
        return symptoms;
    }

    public void setSymptoms(String symptoms) {
        this.symptoms = symptoms;
    }

    public String getFirstDiagnosis() {
        return firstDiagnosis;
    }

    public void setFirstDiagnosis(String firstDiagnosis) {
        this.firstDiagnosis = firstDiagnosis;
    }

    public String getDoubt() {
        return doubt;
    }

    public void setDoubt(String doubt) {
        this.doubt = doubt;
    }

    public String getTreatmentInstitution() {
        return treatmentInstitution;
    }

    public void setTreatmentInstitution(String treatmentInstitution) {
        this.treatmentInstitution = treatmentInstitution;
    }

    /**
     * Returns the stored array itself, so changes a caller makes to it show up in this case.
     */
    public String[] getAttachments() {
        return attachments;
    }

    public void setAttachments(String[] attachments) {
        this.attachments = attachments;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public List<DistributionDiaries> getDistributionDiaries() {
        return distributionDiaries;
    }

    public void setDistributionDiaries(List<DistributionDiaries> distributionDiaries) {
        this.distributionDiaries = distributionDiaries;
    }

    public List<AnswerAssessments> getAnswerAssessments() {
        return answerAssessments;
    }

    public void setAnswerAssessments(List<AnswerAssessments> answerAssessments) {
        this.answerAssessments = answerAssessments;
    }
}
