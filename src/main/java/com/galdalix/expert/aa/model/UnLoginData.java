/*
 * Holds five integer counts from the statistics request and lets Android pass them between
 * components inside a Parcel. writeToParcel and the Parcel constructor handle the ints in one
 * fixed order, and CREATOR links that constructor to the framework.
 */
package com.galdalix.expert.aa.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UnLoginData implements Parcelable
{

    /**
     * academicianNum : 0
     * expertNum : 0
     * doctorNum : 0
     * caseNum : 0
     * subjectNum : 0
     */

    public int academicianNum;
    public int expertNum;
    public int doctorNum;
    public int caseNum;
    public int subjectNum;

    @Override public int describeContents()
    {
        return 0;
    }

    /**
     * Writes the counts in declaration order; a new field must go at the same position here and in
     * the Parcel constructor, or every later read lands in the wrong field.
     */
    @Override public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(this.academicianNum);
        dest.writeInt(this.expertNum);
        dest.writeInt(this.doctorNum);
        dest.writeInt(this.caseNum);
        dest.writeInt(this.subjectNum);
    }

    /**
     * Leaves every count at 0 until set.
     */
    public UnLoginData()
    {
    }

    protected UnLoginData(Parcel in)
    {
        this.academicianNum = in.readInt();
        this.expertNum = in.readInt();
        this.doctorNum = in.readInt();
        this.caseNum = in.readInt();
        this.subjectNum = in.readInt();
    }

    /**
     * Android looks up this static field to rebuild objects and arrays from a Parcel.
     */
    public static final Parcelable.Creator<UnLoginData> CREATOR =
        new Parcelable.Creator<UnLoginData>()
        {
            @Override public UnLoginData createFromParcel(Parcel source)
            {
                return new UnLoginData(source);
            }

            @Override public UnLoginData[] newArray(int size)
            {
                return new UnLoginData[size];
            }
        };
}
