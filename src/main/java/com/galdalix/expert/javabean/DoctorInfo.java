/*
 * A serializable doctor record with a plain getter and setter for each field. All fields are
 * strings except the selection flag, and none of them is checked or converted here.
 */
package com.galdalix.expert.javabean;

import java.io.Serializable;

/**
 * A doctor's account: who they are, where they work, their role (userType) and certification state (notCertify, certifying or certified); ischoose marks a doctor picked in a list.
 */
public class DoctorInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String userId;
    private String name;
    private String phone;
    /**
     * Role and certification state are raw strings, so callers compare exact values.
     */
    private String userType;
    private String profileImage;
    private String hospitalId;
    private String hospitalName;
    private String medicalBranchName;
    private String jobTitle;
    private String certifyStatus;
    /**
     * A primitive, so it starts false; isIschoose and setIschoose follow the JavaBean form for a
     * boolean property with this name.
     */
    private boolean ischoose;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public String getHospitalId() {
        return hospitalId;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public String getMedicalBranchName() {
        return medicalBranchName;
    }

    public void setMedicalBranchName(String medicalBranchName) {
        this.medicalBranchName = medicalBranchName;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public String getCertifyStatus() {
        return certifyStatus;
    }

    public void setCertifyStatus(String certifyStatus) {
        this.certifyStatus = certifyStatus;
    }

    public boolean isIschoose() {
        return ischoose;
    }

    public void setIschoose(boolean ischoose) {
        this.ischoose = ischoose;
    }
}
