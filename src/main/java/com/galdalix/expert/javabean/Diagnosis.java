/*
 * Serializable holder for one diagnosis. It carries the doctor and receiver ids, department name
 * and code, disease, diagnosis text, treatment, time and key points. Several of these have an
 * Advice counterpart, alongside an edit flag and a list of DoctorInfo. DistributionDiaries carries
 * one of these. Every field is a plain bean property with no validation or derived values.
 */
package com.galdalix.expert.javabean;

import java.io.Serializable;
import java.util.List;

public class Diagnosis implements Serializable {

    /**
     * diseaseName and disease are separate fields with separate accessors; setting one leaves the
     * other unchanged.
     */
    private String diseaseName;
    private String treatmentAdvice;
    private String doctorId;
    /**
     * branchCode and branch are stored independently, as are branchCodeAdvice and branchAdvice;
     * nothing here keeps a code and its name consistent.
     */
    private String branchCode;
    private String branch;
    private String disease;
    /**
     * Stored as a raw string, with no date parsing or format check.
     */
    private String diagnosisTime;
    private String treatment;
    private String branchAdvice;
    private String receiverId;
    private String diagnosis;
    /**
     * Boxed Boolean, so it can be null as well as true or false; unboxing getIsedit() into a
     * boolean while it is unset throws NullPointerException.
     */
    private Boolean isedit;
    private String branchCodeAdvice;
    private String diagnosisAdvice;
    /**
     * essentialPoint and essentiaalPoint are two distinct properties, each with its own getter and
     * setter; a value written under one name is not visible under the other.
     */
    private String essentialPoint;
    private String essentiaalPoint;
    /**
     * The setter keeps the caller's list reference, so later changes to that list show through
     * getMdoctors().
     */
    private List<DoctorInfo> mdoctors;

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getDiagnosisTime() {
        return diagnosisTime;
    }

    public void setDiagnosisTime(String diagnosisTime) {
        this.diagnosisTime = diagnosisTime;
    }

    public String getDiseaseName() {
        return diseaseName;
    }

    public void setDiseaseName(String diseaseName) {
        this.diseaseName = diseaseName;
    }

    public String getBranchAdvice() {
        return branchAdvice;
    }

    public void setBranchAdvice(String branchAdvice) {
        this.branchAdvice = branchAdvice;
    }

    public String getDiagnosisAdvice() {
        return diagnosisAdvice;
    }

    public void setDiagnosisAdvice(String diagnosisAdvice) {
        this.diagnosisAdvice = diagnosisAdvice;
    }

    public String getTreatmentAdvice() {
        return treatmentAdvice;
    }

    public void setTreatmentAdvice(String treatmentAdvice) {
        this.treatmentAdvice = treatmentAdvice;
    }

    public String getEssentialPoint() {
        return essentialPoint;
    }

    public void setEssentialPoint(String essentialPoint) {
        this.essentialPoint = essentialPoint;
    }

    public Boolean getIsedit() {
        return isedit;
    }

    public void setIsedit(Boolean isedit) {
        this.isedit = isedit;
    }

    public List<DoctorInfo> getMdoctors() {
        return mdoctors;
    }

    public void setMdoctors(List<DoctorInfo> mdoctors) {
        this.mdoctors = mdoctors;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    public String getBranchCodeAdvice() {
        return branchCodeAdvice;
    }

    public void setBranchCodeAdvice(String branchCodeAdvice) {
        this.branchCodeAdvice = branchCodeAdvice;
    }

    public String getBranchCode() {
        return branchCode;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public String getDisease() {
        return disease;
    }

    public void setDisease(String disease) {
        this.disease = disease;
    }

    public String getBranch() {
        return branch;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public String getTreatment() {
        return treatment;
    }

    public void setTreatment(String treatment) {
        this.treatment = treatment;
    }

    public String getEssentiaalPoint() {
        return essentiaalPoint;
    }

    public void setEssentiaalPoint(String essentiaalPoint) {
        this.essentiaalPoint = essentiaalPoint;
    }

    public String getDiagnosis() {
        return diagnosis;
    }

    public void setDiagnosis(String diagnosis) {
        this.diagnosis = diagnosis;
    }
}
