/*
 * Holds a list of MatchResults and passes through a Parcel as a single Gson JSON string, written
 * by writeToParcel and parsed back by CREATOR.
 */
package com.common.base.model.medbrain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

/** The TCM assist-diagnosis screen reads it as a Parcelable extra; the parcel carries it as JSON. */
public class MedChineseBrainGuideModel implements Parcelable {
    public List<MatchResults> matchResults;

    public static final Creator<MedChineseBrainGuideModel> CREATOR = new Creator<MedChineseBrainGuideModel>() {
        @Override
        public MedChineseBrainGuideModel createFromParcel(Parcel in) {
            // Must read the one string writeToParcel wrote; Gson rebuilds matchResults and every
            // nested entry from it.
            return new Gson().fromJson(in.readString(), MedChineseBrainGuideModel.class);
        }

        @Override
        public MedChineseBrainGuideModel[] newArray(int size) {
            return new MedChineseBrainGuideModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Flags are ignored. Gson omits null fields by default, so a null matchResults list is
        // left out of the JSON and comes back null.
        dest.writeString(new Gson().toJson(this));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static class MatchResults implements Serializable {
        public String diseaseName;
        public String syndrome;
        /**
         * The match rate is kept as text, not as a number.
         */
        public String matchRate;
        public String specId;
        public String companyName;
    }
}
