/*
 * Serializable plan record with many string fields and a list of TcmPlansBean entries. Only the
 * nested TcmPlansBean is Parcelable, and the Parcel imports are there for it alone. That means a
 * TcmPlansBean can travel in a Parcel while the outer plan relies on Java serialization only. Most
 * outer fields have no accessors and are read or assigned directly.
 */
package com.common.base.model.cases;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.List;

public class PlansBean implements Serializable {
    /**
     * Has no getter; it is false until set.
     */
    public boolean isDrug;
    public String planType;
    public String name;
    public String quantity;
    /**
     * Null until assigned. getTcmPlans returns this list itself, not a copy, and setTcmPlans
     * stores the list it receives.
     */
    public List<PlansBean.TcmPlansBean> tcmPlans;
    public String interveneType;
    public String interveneName;
    public String nonMedicinalType;
    public String nonMedicinalName;
    public String detail;
    public String nonMedicinalDetail;
    public String traditionalMedicinalDetail;
    public String quantityUnit;
    public String traditionalQuantityUnit;
    public String tempSolution;
    public String interveneDetail;
    public String type;
    public String drugId;

    public List<PlansBean.TcmPlansBean> getTcmPlans() {
        return tcmPlans;
    }

    public void setTcmPlans(List<PlansBean.TcmPlansBean> tcmPlans) {
        this.tcmPlans = tcmPlans;
    }

    /**
     * Serializable and Parcelable. Its Parcel constructor reads the five strings in the same order
     * that writeToParcel writes them, so both methods must change together.
     */
    public static class TcmPlansBean implements Serializable, Parcelable {
        public String tcmName;
        public String tcmQuantity;
        public String tcmDrugId;
        public String positionName;
        public String tcmQuantityUnit;

        public TcmPlansBean() {
        }

        /**
         * Reads tcmName, tcmQuantity, tcmDrugId, positionName and tcmQuantityUnit, in that order,
         * matching writeToParcel.
         */
        protected TcmPlansBean(Parcel in) {
            tcmName = (String) in.readValue(getClass().getClassLoader());
            tcmQuantity = (String) in.readValue(getClass().getClassLoader());
            tcmDrugId = (String) in.readValue(getClass().getClassLoader());
            positionName = (String) in.readValue(getClass().getClassLoader());
            tcmQuantityUnit = (String) in.readValue(getClass().getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeValue tags each value with its type, so a null field survives the round trip.
            dest.writeValue(tcmName);
            dest.writeValue(tcmQuantity);
            dest.writeValue(tcmDrugId);
            dest.writeValue(positionName);
            dest.writeValue(tcmQuantityUnit);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Parcelable needs this to rebuild single instances and arrays from a Parcel.
         */
        public static final Creator<TcmPlansBean> CREATOR = new Creator<TcmPlansBean>() {
            @Override
            public TcmPlansBean createFromParcel(Parcel in) {
                return new TcmPlansBean(in);
            }

            @Override
            public TcmPlansBean[] newArray(int size) {
                return new TcmPlansBean[size];
            }
        };

        /**
         * tcmQuantityUnit has a setter but no getter; read it from the public field.
         */
        public String getTcmName() {
            return tcmName;
        }

        public String getTcmQuantity() {
            return tcmQuantity;
        }

        public String getTcmDrugId() {
            return tcmDrugId;
        }

        public String getPositionName() {
            return positionName;
        }

        public void setTcmName(String tcmName) {
            this.tcmName = tcmName;
        }

        public void setTcmDrugId(String tcmDrugId) {
            this.tcmDrugId = tcmDrugId;
        }

        public void setTcmQuantity(String tcmQuantity) {
            this.tcmQuantity = tcmQuantity;
        }

        public void setTcmQuantityUnit(String tcmQuantityUnit) {
            this.tcmQuantityUnit = tcmQuantityUnit;
        }

        public void setPositionName(String positionName) {
            this.positionName = positionName;
        }
    }
}
