/*
 * Serializable record of a doctor's profile fields plus a point count, with plain accessors and no
 * validation; the Strings read null and pointNum reads 0 until set.
 */
package com.galdalix.expert.http.response;

import java.io.Serializable;

/**
 * A doctor and the points they hold.
 */
public class UserPointInfos implements Serializable {
    /**
     * Fixed so Java serialization does not derive an ID from the class layout.
     */
    private static final long serialVersionUID = 1L;

    private String doctorId;
    private String name;
    private String profileImage;
    /**
     * userType is a free String; nothing here restricts it to a set of values.
     */
    private String userType;
    private String hospital;
    private String department;
    private String jobTitle;
    /**
     * pointNum is an int, so a missing count reads as 0 and cannot be told from a real zero.
     */
    private int pointNum;

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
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

    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public int getPointNum() {
        return pointNum;
    }

    public void setPointNum(int pointNum) {
        this.pointNum = pointNum;
    }
}
