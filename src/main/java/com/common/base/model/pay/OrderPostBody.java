/*
 * Serializable order body naming a billType and frontBillCode, plus either a couponsCode or a
 * deductionPoint depending on the constructor used.
 */
package com.common.base.model.pay;

import java.io.Serializable;

public class OrderPostBody implements Serializable {
    public String billType;
    public String frontBillCode;
    public String couponsCode;
    public Double deductionPoint;

    public OrderPostBody(String billType, String frontBillCode, String couponsCode) {
        this.billType = billType;
        this.frontBillCode = frontBillCode;
        this.couponsCode = couponsCode;
    }

    /**
     * The double is boxed into deductionPoint and couponsCode stays null. The other constructor
     * leaves deductionPoint null, so at most one of the two is non-null after construction.
     */
    public OrderPostBody(String billType, String frontBillCode, double deductionPoint) {
        this.billType = billType;
        this.frontBillCode = frontBillCode;
        this.deductionPoint = deductionPoint;
    }
}
