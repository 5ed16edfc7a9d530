/*
 * Serializable record of a diagnosis entry: the owner's details, the diagnosis content, a creation
 * time, a reference count and an int id, all read through getters. The owner details sit in a
 * nested class with a photo, name, hospital and tag list. Fields are public, and none has a
 * setter.
 */
package com.common.base.model.cases;

import java.io.Serializable;
import java.util.List;

public class OriginalPointBean implements Serializable {
    public OwnerInfoBean ownerInfo;
    public String diagnoseContent;
    public String createdTime;
    /**
     * Held as a String rather than a number, so a caller has to parse it before doing arithmetic
     * on it.
     */
    public String referenceCount;
    public int id;

    public OwnerInfoBean getOwnerInfo() {
        return ownerInfo;
    }

    public String getDiagnoseContent() {
        return diagnoseContent;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public String getReferenceCount() {
        return referenceCount;
    }

    public int getId() {
        return id;
    }

    /**
     * tags is null until assigned, not an empty list, and getTags returns the stored list itself.
     */
    public static class OwnerInfoBean implements Serializable {
        public String headImg;
        public String name;
        public String hospitalName;
        public List<String> tags;

        public String getHeadImg() {
            return headImg;
        }

        public String getName() {
            return name;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public List<String> getTags() {
            return tags;
        }
    }
}
