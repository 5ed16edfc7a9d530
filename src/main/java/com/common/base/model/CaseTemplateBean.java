/*
 * Template record with name, code, nativeLink and h5link that can travel both as Serializable and
 * as Parcelable; only name and code have getters.
 */
package com.common.base.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

public class CaseTemplateBean implements Serializable, Parcelable {
    public String name;
    public String code;
    public String nativeLink;
    public String h5link;

    public CaseTemplateBean() {
    }

    /**
     * Reads the four fields in the same order writeToParcel writes them; reordering either side
     * shifts every value into the wrong field.
     */
    protected CaseTemplateBean(Parcel in) {
        // readValue pairs with writeValue, which also records nulls, so a null field survives the
        // round trip.
        name = (String) in.readValue(getClass().getClassLoader());
        code = (String) in.readValue(getClass().getClassLoader());
        nativeLink = (String) in.readValue(getClass().getClassLoader());
        h5link = (String) in.readValue(getClass().getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(name);
        dest.writeValue(code);
        dest.writeValue(nativeLink);
        dest.writeValue(h5link);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Instances are rebuilt from a parcel through this static CREATOR, which calls the protected
     * constructor.
     */
    public static final Creator<CaseTemplateBean> CREATOR = new Creator<CaseTemplateBean>() {
        @Override
        public CaseTemplateBean createFromParcel(Parcel in) {
            return new CaseTemplateBean(in);
        }

        @Override
        public CaseTemplateBean[] newArray(int size) {
            return new CaseTemplateBean[size];
        }
    };

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
