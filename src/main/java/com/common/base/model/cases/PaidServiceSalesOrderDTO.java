/*
 * Carries an order's status and payment order id through both Java serialization and Android
 * Parcels. The Parcel constructor reads the two strings in the order that writeToParcel writes
 * them. Getters expose both values.
 */
package com.common.base.model.cases;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

public class PaidServiceSalesOrderDTO implements Serializable, Parcelable {
    public String status;
    public String paymentOrderId;

    public PaidServiceSalesOrderDTO() {
    }

    /**
     * Reads status first and paymentOrderId second, matching writeToParcel. The two methods must
     * change together, or the values will land in the wrong fields.
     */
    protected PaidServiceSalesOrderDTO(Parcel in) {
        status = (String) in.readValue(getClass().getClassLoader());
        paymentOrderId = (String) in.readValue(getClass().getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type, so a null string survives the round trip.
        dest.writeValue(status);
        dest.writeValue(paymentOrderId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable needs this to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<PaidServiceSalesOrderDTO> CREATOR = new Creator<PaidServiceSalesOrderDTO>() {
        @Override
        public PaidServiceSalesOrderDTO createFromParcel(Parcel in) {
            return new PaidServiceSalesOrderDTO(in);
        }

        @Override
        public PaidServiceSalesOrderDTO[] newArray(int size) {
            return new PaidServiceSalesOrderDTO[size];
        }
    };

    public String getStatus() {
        return status;
    }

    public String getPaymentOrderId() {
        return paymentOrderId;
    }
}
