/*
 * Describes a tagged span, from up to to, inside some text, together with flags, and carries it
 * through Java serialization, Android Parcels, cloning and sorting. The range checks let callers
 * test a tag against a selection or a caret position, and compareTo sorts tags by their start
 * offset. The Parcel constructor reads the fields back in the same order that writeToParcel writes
 * them.
 */
package com.common.base.model.cases;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

public class CaseTag implements Serializable, Parcelable, Comparable<CaseTag>, Cloneable {
    public String fragmentId;
    public String detail;
    public String type;
    public String value;
    public int from;
    public int to;
    public boolean isSelected;
    public int customerStatus;
    public int position;
    public boolean isSelfAdd;
    public String code;

    /**
     * Copies the object field by field through Object.clone. Every field is a primitive or an
     * immutable String, so the copy can be changed without affecting the original. The catch
     * cannot run, because the class implements Cloneable.
     */
    @Override
    public CaseTag clone() {
        try {
            return (CaseTag) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public CaseTag() {
    }

    public CaseTag(String fragmentId, String value, String detail, String type) {
        this.fragmentId = fragmentId;
        this.value = value;
        this.detail = detail;
        this.type = type;
    }

    public CaseTag(String fragmentId, String value) {
        this.fragmentId = fragmentId;
        this.value = value;
    }

    public CaseTag(String value, boolean isSelfAdd) {
        this.value = value;
        this.isSelfAdd = isSelfAdd;
    }

    /** The tag lies over part of start..end, or holds the caret when start == end. */
    public boolean contains(int start, int end) {
        // Both bounds are strict. For a tag from 2 to 5, a caret at 2 or at 5 gives false and a
        // caret at 3 gives true. The range 5..8 gives false because it only touches the end, and
        // 4..8 gives true.
        return start == end ? start > from && start < to : start < to && end > from;
    }

    /** The whole tag lies inside start..end. */
    public boolean isWrappedBy(int start, int end) {
        // Inclusive at both ends: a tag from 2 to 5 is wrapped by 2..5 and by 0..9, but not by
        // 3..9.
        return from >= start && to <= end;
    }

    /**
     * True only when both offsets match exactly, so a tag from 2 to 5 matches 2..5 but not 2..6.
     */
    public boolean isEqual(int start, int end) {
        return from == start && to == end;
    }

    @Override
    public int compareTo(CaseTag other) {
        // Compares start offsets only, so two tags that start at the same offset compare as 0 even
        // when their ends differ.
        return Integer.compare(from, other.from);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them, so adding or moving a field
     * needs the same change in both places. Each int and boolean comes back boxed and is unboxed
     * by its cast.
     */
    protected CaseTag(Parcel in) {
        fragmentId = (String) in.readValue(getClass().getClassLoader());
        detail = (String) in.readValue(getClass().getClassLoader());
        type = (String) in.readValue(getClass().getClassLoader());
        value = (String) in.readValue(getClass().getClassLoader());
        from = (Integer) in.readValue(getClass().getClassLoader());
        to = (Integer) in.readValue(getClass().getClassLoader());
        isSelected = (Boolean) in.readValue(getClass().getClassLoader());
        customerStatus = (Integer) in.readValue(getClass().getClassLoader());
        position = (Integer) in.readValue(getClass().getClassLoader());
        isSelfAdd = (Boolean) in.readValue(getClass().getClassLoader());
        code = (String) in.readValue(getClass().getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type, so a null String field survives the round
        // trip, and the primitives are boxed on the way in.
        dest.writeValue(fragmentId);
        dest.writeValue(detail);
        dest.writeValue(type);
        dest.writeValue(value);
        dest.writeValue(from);
        dest.writeValue(to);
        dest.writeValue(isSelected);
        dest.writeValue(customerStatus);
        dest.writeValue(position);
        dest.writeValue(isSelfAdd);
        dest.writeValue(code);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable needs this to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<CaseTag> CREATOR = new Creator<CaseTag>() {
        @Override
        public CaseTag createFromParcel(Parcel in) {
            return new CaseTag(in);
        }

        @Override
        public CaseTag[] newArray(int size) {
            return new CaseTag[size];
        }
    };
}
