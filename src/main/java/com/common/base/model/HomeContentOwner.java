/*
 * Serializable profile of a content owner: user id, gender, profile image, name, job title, branch
 * and hospital names, two string tag lists and a follow flag. Getters return the stored
 * references, so the lists they return are the bean's own lists, and changes to them change the
 * bean. gender and isFollowed have no getter and are read as public fields.
 */
package com.common.base.model;

import java.io.Serializable;
import java.util.List;

public class HomeContentOwner implements Serializable {
    public String userId;
    public String gender;
    public String profileImage;
    public String name;
    public String jobTitle;
    public List<String> tags;
    public String medicalBranchName;
    public String hospitalName;
    public List<String> userTags;
    public boolean isFollowed;

    public String getUserId() {
        return userId;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public String getName() {
        return name;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getMedicalBranchName() {
        return medicalBranchName;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public List<String> getUserTags() {
        return userTags;
    }
}
