/*
 * Disease entry that can be Java-serialized, parcelled field by field, and listed in searches
 * through ISearchList, where the search name is the name field. It keeps two independent name
 * fields, name and diseaseName, plus selection, creation and customer flags and two message
 * strings. Entries built from plain strings get only name set.
 */
package com.common.base.model.medicalScience;

import android.os.Parcel;
import android.os.Parcelable;
import com.common.base.model.cases.ISearchList;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Disease implements Serializable, Parcelable, ISearchList {
    public String name;
    public String code;
    public String diseaseName;
    public boolean isSelected;
    public boolean isCreate;
    public boolean isCustomerDisease;
    public String medBrainEvaluteMessage;
    public String expertTeamName;

    public Disease() {
    }

    public Disease(String name) {
        this.name = name;
    }

    public Disease(String name, String code) {
        this.name = name;
        this.code = code;
    }

    /** One disease a name, in the order given; an empty list for null. */
    public static List<Disease> stringList2DiseaseList(List<String> names) {
        List<Disease> diseases = new ArrayList<>();
        if (names != null) {
            // For ["A", "B"] this returns two entries named A then B; code and diseaseName stay
            // null and the flags false.
            for (String name : names) {
                diseases.add(new Disease(name));
            }
        }
        return diseases;
    }

    /**
     * Reads in exactly the order writeToParcel writes: name, code, diseaseName, the three flags,
     * then the two messages. Adding a field means inserting it at the same position in both, or
     * every later value lands in the wrong field and the casts fail.
     */
    protected Disease(Parcel in) {
        name = (String) in.readValue(getClass().getClassLoader());
        code = (String) in.readValue(getClass().getClassLoader());
        diseaseName = (String) in.readValue(getClass().getClassLoader());
        // The flags were written as boxed Booleans from primitives, which are never null, so these
        // unboxing casts never meet null.
        isSelected = (Boolean) in.readValue(getClass().getClassLoader());
        isCreate = (Boolean) in.readValue(getClass().getClassLoader());
        isCustomerDisease = (Boolean) in.readValue(getClass().getClassLoader());
        medBrainEvaluteMessage = (String) in.readValue(getClass().getClassLoader());
        expertTeamName = (String) in.readValue(getClass().getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type, which lets null strings come back as null.
        dest.writeValue(name);
        dest.writeValue(code);
        dest.writeValue(diseaseName);
        dest.writeValue(isSelected);
        dest.writeValue(isCreate);
        dest.writeValue(isCustomerDisease);
        dest.writeValue(medBrainEvaluteMessage);
        dest.writeValue(expertTeamName);
    }

    @Override
    public String getSearchName() {
        // Search matching uses name, not diseaseName, so an entry with only diseaseName set
        // searches as null.
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this CREATOR by name; it delegates to the protected Parcel constructor.
     */
    public static final Creator<Disease> CREATOR = new Creator<Disease>() {
        @Override
        public Disease createFromParcel(Parcel in) {
            return new Disease(in);
        }

        @Override
        public Disease[] newArray(int size) {
            return new Disease[size];
        }
    };

    public String getDiseaseName() {
        return diseaseName;
    }

    public void setDiseaseName(String diseaseName) {
        this.diseaseName = diseaseName;
    }
}
