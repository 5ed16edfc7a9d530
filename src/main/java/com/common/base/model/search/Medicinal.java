/*
 * Describes one searchable medicine entry that can pass between Android components as a Parcelable
 * and also through Java serialization. Identity rests on code alone: equals and hashCode both use
 * it, and getId and setId are aliases for it. The display name from getName also serves the
 * search-list interface and falls back from name to genericName. setGenericName writes both of
 * those fields. Parcel writing and the Parcel constructor must handle fields in the same order.
 */
package com.common.base.model.search;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.common.base.model.cases.ISearchList;
import com.common.base.util.StringUtils;

import java.io.Serializable;

public class Medicinal implements Serializable,Parcelable,ISearchList {

    private String functionHighLight;
    private String searchHit;
    private String categoryHighLight;
    private String natureAndFlavourHighLight;
    private String name;
    private String nameHighLight;
    private String code;
    private String medicineType;
    private String genericName;
    private boolean recommend;
    private String score;

    public Medicinal(String searchHit, String medicineType, String name) {
        this.searchHit = searchHit;
        this.medicineType = medicineType;
        this.name = name;
    }

    public Medicinal(String code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * Two entries are equal whenever their codes match, whatever their names or types.
     * TextUtils.equals treats two null codes as equal, so all entries without a code equal each
     * other.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Medicinal)) {
            return false;
        }
        Medicinal medicinal = (Medicinal) obj;
        if (TextUtils.equals(code, medicinal.code)) {
            return true;
        }
        return false;
    }

    /**
     * Matches equals: a null code hashes to 0, in line with null codes comparing equal, so entries
     * work as keys in hash-based sets and maps.
     */
    @Override
    public int hashCode() {
        return code == null ? 0 : code.hashCode();
    }

    public String getCategoryHighLight() {
        return categoryHighLight;
    }

    public String getCode() {
        return code;
    }

    public String getFunctionHighLight() {
        return functionHighLight;
    }

    public String getGenericName() {
        return genericName;
    }

    public String getId() {
        return code;
    }

    public String getMedicineType() {
        return medicineType;
    }

    /**
     * Prefers a non-empty name, then a non-empty genericName. If both are empty it returns name
     * itself, which may be null or empty. Example: with name empty and genericName "abc", the
     * result is "abc".
     */
    public String getName() {
        if (!StringUtils.isEmpty(name)) {
            return name;
        }
        if (!StringUtils.isEmpty(genericName)) {
            return genericName;
        }

        return name;
    }

    public String getNameHighLight() {
        return nameHighLight;
    }

    public String getNatureAndFlavourHighLight() {
        return natureAndFlavourHighLight;
    }

    public String getScore() {
        return score;
    }

    public String getSearchHit() {
        return searchHit;
    }

    /**
     * Search lists show the same fallback name that getName returns.
     */
    @Override
    public String getSearchName() {
        return getName();
    }

    public boolean isRecommend() {
        return recommend;
    }

    public void setCategoryHighLight(String categoryHighLight) {
        this.categoryHighLight = categoryHighLight;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setFunctionHighLight(String functionHighLight) {
        this.functionHighLight = functionHighLight;
    }

    /**
     * Also overwrites name, so calling this after setName replaces the earlier name. Call setName
     * afterwards to keep a distinct name.
     */
    public void setGenericName(String genericName) {
        this.name = genericName;
        this.genericName = genericName;
    }

    public void setId(String code) {
        this.code = code;
    }

    public void setMedicineType(String medicineType) {
        this.medicineType = medicineType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameHighLight(String nameHighLight) {
        this.nameHighLight = nameHighLight;
    }

    public void setNatureAndFlavourHighLight(String natureAndFlavourHighLight) {
        this.natureAndFlavourHighLight = natureAndFlavourHighLight;
    }

    public void setRecommend(boolean recommend) {
        this.recommend = recommend;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setSearchHit(String searchHit) {
        this.searchHit = searchHit;
    }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nine string fields in a fixed order that the Parcel constructor reads back one by
     * one. Adding, removing or reordering a field here without the same change there shifts every
     * later value into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.functionHighLight);
        dest.writeString(this.searchHit);
        dest.writeString(this.code);
        dest.writeString(this.categoryHighLight);
        dest.writeString(this.natureAndFlavourHighLight);
        dest.writeString(this.name);
        dest.writeString(this.nameHighLight);
        dest.writeString(this.medicineType);
        dest.writeString(this.genericName);
    }

    /**
     * Rebuilds an entry from a parcel, reading the strings in exactly the order writeToParcel
     * wrote them.
     */
    protected Medicinal(Parcel in) {
        this.functionHighLight = in.readString();
        this.searchHit = in.readString();
        this.code = in.readString();
        this.categoryHighLight = in.readString();
        this.natureAndFlavourHighLight = in.readString();
        this.name = in.readString();
        this.nameHighLight = in.readString();
        this.medicineType = in.readString();
        this.genericName = in.readString();
    }

    /**
     * Android locates this factory by the field name CREATOR and uses it to recreate entries, and
     * arrays of entries, from parcels.
     */
    public static final Parcelable.Creator<Medicinal> CREATOR = new Parcelable.Creator<Medicinal>() {
        @Override
        public Medicinal createFromParcel(Parcel source) {
            return new Medicinal(source);
        }

        @Override
        public Medicinal[] newArray(int size) {
            return new Medicinal[size];
        }
    };
}
