/*
 * Holds one examination record: a set of string measurements, a blood-pressure pair, height,
 * weight, a description, an image URL, key/value extra items and attachment entries. It travels
 * between Android components as a Parcelable. isComplete, otherCanShow and isEmpty judge how much
 * is filled in from these fields, and getAttachments and setAttachments expose the attachments as
 * a plain list of URL strings kept in each entry's value. writeToParcel and the Parcel constructor
 * must handle the same fields in the same order, and ItemsBean follows the same pattern for its
 * two parceled fields.
 */
package com.common.base.model.cases;

import android.os.Parcel;
import android.os.Parcelable;

import com.common.base.model.healthRecord.InspectionTable;
import com.common.base.util.StringUtils;
import com.galbetra.android.lib.util.ListUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Parcelable and Serializable carry the same fields, including inspectionItemsState, ext,
 * height and weight.
 */
public class AssistantExamination implements Parcelable, Serializable {

    //体温
    public String bodyTemperature;
    //脉率
    public String pulseRate;
    //呼吸率
    public String breatheRate;
    //低压
    public String minBloodPressure;
    //高压
    public String maxBloodPressure;
    //发育描述
    public String imgDes;
    //身高
    public String height;
    //体重
    public String weight;
    //其他
    public List<ItemsBean> otherItems;
    //舌象附件
    public List<ItemsBean> attachments;
    //舌象url
    public String img;

    /**
     * Returns false as soon as any extra item has a blank key or value. After that, both
     * blood-pressure values must be blank or both filled: max "120" with min "" gives false, while
     * both blank or "120" and "80" give true. No other fields are checked.
     */
    public boolean isComplete() {
        if (otherItems != null && otherItems.size() > 0) {
            for (ItemsBean bean : otherItems) {
                if (StringUtils.isEmpty(bean.key) || StringUtils.isEmpty(bean.value))
                    return false;
            }
        }
        if (StringUtils.isEmpty(maxBloodPressure) && StringUtils.isEmpty(minBloodPressure))
            return true;
        if (!StringUtils.isEmpty(maxBloodPressure) && !StringUtils.isEmpty(minBloodPressure))
            return true;
        return false;
    }

    /**
     * Returns true at the first extra item whose key is non-empty; values are ignored, and a null
     * or empty otherItems list gives false.
     */
    public boolean otherCanShow() {
        if (otherItems != null && otherItems.size() > 0) {
            for (ItemsBean bean : otherItems) {
                if (!StringUtils.isEmpty(bean.key))
                    return true;
            }
        }
        return false;
    }

    /**
     * True only when every listed text field is blank and both lists are null or empty. Height,
     * weight, ext and inspectionItemsState are not read here, so a record holding only a height
     * still counts as empty.
     */
    public boolean isEmpty() {
        if (StringUtils.isEmpty(bodyTemperature)
                && StringUtils.isEmpty(pulseRate)
                && StringUtils.isEmpty(breatheRate)
                && StringUtils.isEmpty(minBloodPressure)
                && StringUtils.isEmpty(maxBloodPressure)
                && StringUtils.isEmpty(imgDes)
                && StringUtils.isEmpty(img)
                && ListUtils.isEmpty(attachments)
                && ListUtils.isEmpty(otherItems))
            return true;
        return false;
    }

    //服务端存储的inspectionItemsState结果集
    public Map<String, InspectionTable.Element> inspectionItemsState;
    public String ext;

    /**
     * Leaves every field null and creates no lists, which is why the methods here treat a null
     * list as empty.
     */
    public AssistantExamination() {
    }

    /**
     * Returns a new list, empty when there are no attachments, holding each entry's value in
     * order; editing the result does not change attachments.
     */
    public List<String> getAttachments() {
        if (attachments == null || attachments.size() == 0) return new ArrayList<>();
        List<String> attach = new ArrayList<>();
        for (ItemsBean bean : attachments) {
            attach.add(bean.value);
        }
        return attach;
    }

    /**
     * Empties the old list in place before swapping in a new one, so a list reference read earlier
     * from the attachments field also ends up empty.
     */
    public void setAttachments(List<String> urls) {
        if (attachments != null) attachments.clear();
        List<ItemsBean> attach = new ArrayList<>();
        // Null or empty urls leave attachments as a new empty list rather than null; each URL
        // becomes an entry with only value set.
        if (urls != null && urls.size() != 0){
            for (String str : urls) {
                ItemsBean bean = new ItemsBean();
                bean.value = str;
                attach.add(bean);
            }
        }
        attachments = attach;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written into the parcel, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.bodyTemperature);
        dest.writeString(this.pulseRate);
        dest.writeString(this.breatheRate);
        dest.writeString(this.minBloodPressure);
        dest.writeString(this.maxBloodPressure);
        dest.writeString(this.imgDes);
        // A null list is written as a marker that createTypedArrayList turns back into null; each
        // element is written through ItemsBean.writeToParcel.
        dest.writeTypedList(this.otherItems);
        dest.writeTypedList(this.attachments);
        dest.writeString(this.img);
        dest.writeString(this.height);
        dest.writeString(this.weight);
        dest.writeString(this.ext);
        dest.writeMap(this.inspectionItemsState);
    }

    protected AssistantExamination(Parcel in) {
        this.bodyTemperature = in.readString();
        this.pulseRate = in.readString();
        this.breatheRate = in.readString();
        this.minBloodPressure = in.readString();
        this.maxBloodPressure = in.readString();
        this.imgDes = in.readString();
        this.otherItems = in.createTypedArrayList(ItemsBean.CREATOR);
        this.attachments = in.createTypedArrayList(ItemsBean.CREATOR);
        this.img = in.readString();
        this.height = in.readString();
        this.weight = in.readString();
        this.ext = in.readString();
        // readHashMap returns an untyped HashMap, hence the unchecked cast; the Element class
        // loader lets it rebuild the Element values, and the result is a HashMap whatever Map type
        // was written.
        this.inspectionItemsState = (Map<String, InspectionTable.Element>) in.readHashMap(InspectionTable.Element.class.getClassLoader());
    }

    /**
     * Android uses this static field to rebuild instances from a Parcel; newArray only allocates
     * an array of nulls.
     */
    public static final Parcelable.Creator<AssistantExamination> CREATOR = new Parcelable.Creator<AssistantExamination>() {
        @Override
        public AssistantExamination createFromParcel(Parcel source) {
            return new AssistantExamination(source);
        }

        @Override
        public AssistantExamination[] newArray(int size) {
            return new AssistantExamination[size];
        }
    };

    /**
     * One key/value entry used for both extra items and attachments; setAttachments fills in only
     * value.
     */
    public static class ItemsBean implements Parcelable, Serializable {
        public String key;
        public String value;
        public String imgUrl;

        public ItemsBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.key);
            dest.writeString(this.value);
        }

        protected ItemsBean(Parcel in) {
            this.key = in.readString();
            this.value = in.readString();
        }

        /**
         * Used by the outer class's createTypedArrayList calls to rebuild each entry.
         */
        public static final Parcelable.Creator<ItemsBean> CREATOR = new Parcelable.Creator<ItemsBean>() {
            @Override
            public ItemsBean createFromParcel(Parcel source) {
                return new ItemsBean(source);
            }

            @Override
            public ItemsBean[] newArray(int size) {
                return new ItemsBean[size];
            }
        };
    }
}
