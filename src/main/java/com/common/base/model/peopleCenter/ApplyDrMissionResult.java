/*
 * Holds one application record with its applicant, advisor, approval details, comment, status,
 * version and attachments, all private and reached through one getter and setter per field.
 * applicationDate, approver and approvername are typed Object, so whatever value is stored comes
 * back untyped, and callers must check its runtime type before they use it.
 */
package com.common.base.model.peopleCenter;

import java.util.List;

public class ApplyDrMissionResult {

    private String advisor;
    private String applicant;
    private String applicantname;
    /**
     * Typed Object, unlike approveDate, which is a String; a caller casting it should test with
     * instanceof first, or a value of another type throws ClassCastException.
     */
    private Object applicationDate;
    private String approveDate;
    private Object approver;
    private Object approvername;
    private String comment;
    /**
     * id and version are primitive longs, so an absent value reads as 0 rather than null.
     */
    private long id;
    private String medicalSubject;
    private String phoneNo;
    private String profileImg;
    private String status;
    private long version;
    private List<String> attachments;

    public String getAdvisor() {
        return advisor;
    }

    public void setAdvisor(String advisor) {
        this.advisor = advisor;
    }

    public String getApplicant() {
        return applicant;
    }

    public void setApplicant(String applicant) {
        this.applicant = applicant;
    }

    public String getApplicantname() {
        return applicantname;
    }

    public void setApplicantname(String applicantname) {
        this.applicantname = applicantname;
    }

    public Object getApplicationDate() {
        return applicationDate;
    }

    public void setApplicationDate(Object applicationDate) {
        this.applicationDate = applicationDate;
    }

    public String getApproveDate() {
        return approveDate;
    }

    public void setApproveDate(String approveDate) {
        this.approveDate = approveDate;
    }

    public Object getApprover() {
        return approver;
    }

    public void setApprover(Object approver) {
        this.approver = approver;
    }

    public Object getApprovername() {
        return approvername;
    }

    public void setApprovername(Object approvername) {
        this.approvername = approvername;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getMedicalSubject() {
        return medicalSubject;
    }

    public void setMedicalSubject(String medicalSubject) {
        this.medicalSubject = medicalSubject;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    /**
     * Returns the stored list itself rather than a copy, so a caller that edits it changes this
     * record.
     */
    public List<String> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<String> attachments) {
        this.attachments = attachments;
    }

    public String getProfileImg() {
        return profileImg;
    }

    public void setProfileImg(String profileImg) {
        this.profileImg = profileImg;
    }
}
