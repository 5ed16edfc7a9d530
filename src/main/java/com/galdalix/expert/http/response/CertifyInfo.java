/*
 * Serializable holder of certification fields, all Strings with plain accessors and no validation,
 * so each reads null until set.
 */
package com.galdalix.expert.http.response;

import java.io.Serializable;

/**
 * What the user sent to be certified: identity, certificate and workplace.
 */
public class CertifyInfo implements Serializable {
    /**
     * Fixed so Java serialization does not compute an ID from the class layout.
     */
    private static final long serialVersionUID = 1L;

    private String name;
    private String idCardNo;
    /**
     * idCardImg and certImg are held as Strings like every other field; nothing here checks their
     * format or that they are filled.
     */
    private String idCardImg;
    private String certImg;
    /**
     * hospital, department, section and jobTitle are independent Strings; nothing links or
     * validates them against each other.
     */
    private String hospital;
    private String department;
    private String section;
    private String jobTitle;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String getIdCardImg() {
        return idCardImg;
    }

    public void setIdCardImg(String idCardImg) {
        this.idCardImg = idCardImg;
    }

    public String getCertImg() {
        return certImg;
    }

    public void setCertImg(String certImg) {
        this.certImg = certImg;
    }

    public String getHospital() {
        return hospital;
    }

    public void setHospital(String hospital) {
        this.hospital = hospital;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }
}
