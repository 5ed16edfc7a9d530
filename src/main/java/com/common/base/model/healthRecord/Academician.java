/*
 * Serializable person summary with an id, a name, a profile image and a list of tags, all read
 * through getters. getCommonTags returns the stored list itself, which stays null until assigned.
 */
package com.common.base.model.healthRecord;

import java.io.Serializable;
import java.util.List;

public class Academician implements Serializable {
    public String commonAbsProfileImage;
    public String commonName;
    public List<String> commonTags;
    public String commonId;

    public String getCommonAbsProfileImage() {
        return commonAbsProfileImage;
    }

    public String getCommonName() {
        return commonName;
    }

    public List<String> getCommonTags() {
        return commonTags;
    }

    public String getCommonId() {
        return commonId;
    }
}
