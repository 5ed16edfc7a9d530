/*
 * Carries a company name and a code through Android Parcels. The Parcel constructor reads the two
 * strings in the order that writeToParcel writes them, and null strings survive the round trip.
 * The class implements only Parcelable, not Serializable.
 */
package com.common.base.model.healthRecord;

import android.os.Parcel;
import android.os.Parcelable;

/** A work unit; the pickers hand it back as a Parcelable extra. */
public class SearchWork implements Parcelable {
    public String companyName;
    public String code;

    public SearchWork() {
    }

    protected SearchWork(Parcel in) {
        // companyName must be read before code, matching writeToParcel; swapping either side would
        // exchange the two values.
        companyName = in.readString();
        code = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(companyName);
        dest.writeString(code);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable needs this to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<SearchWork> CREATOR = new Creator<SearchWork>() {
        @Override
        public SearchWork createFromParcel(Parcel in) {
            return new SearchWork(in);
        }

        @Override
        public SearchWork[] newArray(int size) {
            return new SearchWork[size];
        }
    };
}
