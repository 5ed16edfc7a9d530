/*
 * Bundles a case, a paid service product and a sales order so they can travel through an Android
 * Parcel. writeToParcel writes the three parts in a fixed order, and the protected Parcel
 * constructor, reached through CREATOR, reads them back in that same order. The nested goods type
 * follows the same pattern for its six fields. Changing the order on one side without the other
 * corrupts every later field.
 */
package com.common.base.model.cases;

import android.os.Parcel;
import android.os.Parcelable;

public class PayCaseDetailBody implements Parcelable {

    public CaseDetail caseDTO;
    public PaidServiceGoodsDTO paidServiceGoodsDTO;
    public PaidServiceSalesOrderDTO paidServiceSalesOrderDTO;

    public PayCaseDetailBody() {

    }

    @Override
    public int describeContents() {
        // 0 tells the system the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The case goes through Java serialization rather than Parcelable, so CaseDetail must
        // implement Serializable.
        dest.writeSerializable(this.caseDTO);
        dest.writeParcelable(this.paidServiceGoodsDTO, flags);
        dest.writeParcelable(this.paidServiceSalesOrderDTO, flags);
    }

    protected PayCaseDetailBody(Parcel in) {
        this.caseDTO = (CaseDetail) in.readSerializable();
        // Each nested parcelable is read with its own class's loader so the system can find that
        // class when unparceling.
        this.paidServiceGoodsDTO = in.readParcelable(PaidServiceGoodsDTO.class.getClassLoader());
        this.paidServiceSalesOrderDTO = in.readParcelable(PaidServiceSalesOrderDTO.class.getClassLoader());
    }

    public static final Creator<PayCaseDetailBody> CREATOR = new Creator<PayCaseDetailBody>() {
        @Override
        public PayCaseDetailBody createFromParcel(Parcel source) {
            return new PayCaseDetailBody(source);
        }

        @Override
        public PayCaseDetailBody[] newArray(int size) {
            return new PayCaseDetailBody[size];
        }
    };

    public static class PaidServiceGoodsDTO implements Parcelable {
        public String name;
        public double price;
        public long id;
        public String type;
        public String serviceLevel;
        public String typeDesc;

        public PaidServiceGoodsDTO() {

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Fields are written as name, price, id, type, serviceLevel, typeDesc, and the Parcel
            // constructor below must read them in exactly this sequence.
            dest.writeString(this.name);
            dest.writeDouble(this.price);
            dest.writeLong(this.id);
            dest.writeString(this.type);
            dest.writeString(this.serviceLevel);
            dest.writeString(this.typeDesc);
        }

        protected PaidServiceGoodsDTO(Parcel in) {
            this.name = in.readString();
            this.price = in.readDouble();
            this.id = in.readLong();
            this.type = in.readString();
            this.serviceLevel = in.readString();
            this.typeDesc = in.readString();
        }

        public static final Creator<PaidServiceGoodsDTO> CREATOR = new Creator<PaidServiceGoodsDTO>() {
            @Override
            public PaidServiceGoodsDTO createFromParcel(Parcel source) {
                return new PaidServiceGoodsDTO(source);
            }

            @Override
            public PaidServiceGoodsDTO[] newArray(int size) {
                return new PaidServiceGoodsDTO[size];
            }
        };
    }

}
