/*
 * A serializable form for a case written to a chosen doctor, with plain accessors for every field.
 * It names the receiver, the hospital and the branch by id or code, describes the patient and the
 * question, and lists the attached pictures.
 */
package com.galdalix.expert.javabean;

import java.io.Serializable;

/**
 * A case as it is sent to a doctor: the patient, what is asked and the pictures' file ids.
 */
public class WriteCase implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The id of the doctor who receives the case.
     */
    private String receiverId;
    private String hospitalId;
    /**
     * A branch code, like Branches.code, whereas CaseDetail stores medicalBranch as a string of
     * its own.
     */
    private String medicalBranchCode;
    private String patientName;
    private String patientGender;
    /**
     * A primitive, so an age that is never set goes out as 0.
     */
    private int patientAge;
    private String disease;
    private String symptoms;
    private String firstDiagnosis;
    private String doubt;
    /**
     * An array of file ids for the pictures.
     */
    private String[] attachments;

    public String getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    public String getHospitalId() {
        return hospitalId;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    public String getMedicalBranchCode() {
        return medicalBranchCode;
    }

    public void setMedicalBranchCode(String medicalBranchCode) {
        this.medicalBranchCode = medicalBranchCode;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getPatientGender() {
        return patientGender;
    }

    public void setPatientGender(String patientGender) {
        this.patientGender = patientGender;
    }

    public int getPatientAge() {
        return patientAge;
    }

    public void setPatientAge(int patientAge) {
        this.patientAge = patientAge;
    }

    public String getDisease() {
        return disease;
    }

    public void setDisease(String disease) {
        this.disease = disease;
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

    /**
     * Hands out the stored array itself, so edits a caller makes to it change what this case
     * holds.
     */
    public String[] getAttachments() {
        return attachments;
    }

    public void setAttachments(String[] attachments) {
        this.attachments = attachments;
    }
}
