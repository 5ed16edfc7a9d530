/*
 * Parcelable service entry holding type, a type name, image URL, description, status, a checked
 * flag and a reason. writeToParcel writes every field with writeValue. The Parcel constructor
 * reads them back with readValue in the same order, so both sequences must change together
 * whenever a field is added, removed or moved. CREATOR is the hook Android uses to rebuild single
 * instances and arrays from a Parcel.
 */
package com.common.base.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PatientServiceBean implements Parcelable {
    public int type;
    public String nameByType;
    public String imageUrl;
    public String description;
    public int status;
    public boolean checked;
    public String reason;

    public PatientServiceBean() {
    }

    /**
     * Casts each read value to Integer, Boolean or String, and type, status and checked unbox into
     * primitives. A parcel written in a different order would fail here with a ClassCastException.
     */
    protected PatientServiceBean(Parcel in) {
        type = (Integer) in.readValue(getClass().getClassLoader());
        nameByType = (String) in.readValue(getClass().getClassLoader());
        imageUrl = (String) in.readValue(getClass().getClassLoader());
        description = (String) in.readValue(getClass().getClassLoader());
        status = (Integer) in.readValue(getClass().getClassLoader());
        checked = (Boolean) in.readValue(getClass().getClassLoader());
        reason = (String) in.readValue(getClass().getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Primitives autobox here, so writeValue tags each value with its boxed type, and
        // readValue returns that same type. No null reaches the unboxing casts on the read side.
        dest.writeValue(type);
        dest.writeValue(nameByType);
        dest.writeValue(imageUrl);
        dest.writeValue(description);
        dest.writeValue(status);
        dest.writeValue(checked);
        dest.writeValue(reason);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public static final Creator<PatientServiceBean> CREATOR = new Creator<PatientServiceBean>() {
        @Override
        public PatientServiceBean createFromParcel(Parcel in) {
            return new PatientServiceBean(in);
        }

        @Override
        public PatientServiceBean[] newArray(int size) {
            return new PatientServiceBean[size];
        }
    };

    public int getType() {
        return type;
    }

    public String getNameByType() {
        return nameByType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getDescription() {
        return description;
    }

    public int getStatus() {
        return status;
    }

    public boolean isChecked() {
        return checked;
    }

    public String getReason() {
        return reason;
    }

    /**
     * The class's only setter, so checked is the one field changed through a method.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
