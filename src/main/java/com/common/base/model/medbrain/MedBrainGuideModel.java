/*
 * Wraps one MedBrainGuideInnerModel in the CASE_INQUIRY field of a Serializable outer class. The
 * inner model holds disease and recommendation lists, profile and address fields, paging strings
 * and result lists. It crosses Parcel boundaries as one JSON string: writeToParcel serializes the
 * whole object with Gson, and CREATOR rebuilds it from that string. Three small nested beans carry
 * disease names or a no-match description.
 */
package com.common.base.model.medbrain;

import android.os.Parcel;
import android.os.Parcelable;

import com.common.base.model.Nation;
import com.common.base.model.cases.AbnormalStandardBean;
import com.common.base.model.cases.Address;
import com.google.gson.Gson;
import java.io.Serializable;
import java.util.List;

public class MedBrainGuideModel implements Serializable {
    /**
     * Null until assigned; the outer class keeps no other state.
     */
    public MedBrainGuideModel.MedBrainGuideInnerModel CASE_INQUIRY;

    /** The assist-diagnosis screen reads it as a Parcelable extra; the parcel carries it as JSON. */
    public static class MedBrainGuideInnerModel implements Parcelable {
        public List<String> possibleDiseases;
        public List<String> recommendSymptoms;
        public List<AbnormalStandardBean> recommendInspectionElements;
        public List<String> recommendFamilyHistories;
        public List<String> recommendDiseaseHistories;
        public List<String> recommendPersonalDiseaseHistories;
        public List<String> recommendProductHistories;
        public List<String> recommendHistoryMenstruals;
        public List<String> recommendHistoryObstericals;
        public List<String> recommendHistoryChildbearings;
        public List<String> recommendSpecialStages;
        public List<String> recommendOthers;
        public List<String> recommendParts;
        public Nation nationBean;
        public String profession;
        public Address birthAddress;
        public Address address;
        public String offset;
        public String type;
        public List<MedBrainResults> results;
        public List<MedBrainResults> possibleResult;
        /**
         * Left null when the JSON holds no noMatchResult entry.
         */
        public MedBrainGuideInnerModel.NoMatchResultBean noMatchResult;

        /**
         * Android finds this public static CREATOR by name to unparcel the type. It must read
         * exactly the one string writeToParcel wrote, so any extra write there needs a matching
         * read here in the same order.
         */
        public static final Creator<MedBrainGuideInnerModel> CREATOR = new Creator<MedBrainGuideInnerModel>() {
            @Override
            public MedBrainGuideInnerModel createFromParcel(Parcel in) {
                // Gson fills each field present in the JSON, nested lists included, so new
                // instance fields travel without parcel changes. Static fields such as CREATOR are
                // excluded by Gson's default rules.
                return new Gson().fromJson(in.readString(), MedBrainGuideInnerModel.class);
            }

            @Override
            public MedBrainGuideInnerModel[] newArray(int size) {
                // Returns an array of the requested size whose slots are all null.
                return new MedBrainGuideInnerModel[size];
            }
        };

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The flags argument is ignored; the whole object, nested beans and lists included,
            // becomes a single JSON string.
            dest.writeString(new Gson().toJson(this));
        }

        @Override
        public int describeContents() {
            // Zero because the parcel carries only a string and no file descriptors.
            return 0;
        }

        public static class NoMatchResultBean implements Serializable {
            public String desc;
        }

        public static class PossibleResultBean implements Serializable {
            public String diseaseName;
        }

        public static class ResultBean implements Serializable {
            public String diseaseName;
        }
    }
}
