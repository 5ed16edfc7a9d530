/*
 * Serializable payment request body that its only constructor fills once with a bill type, a front
 * bill code and a coupons code; there is no no-argument constructor.
 */
package com.common.base.model.healthRecord;

import java.io.Serializable;

public class IntegralPayBody implements Serializable {
    public String billType;
    public String frontBillCode;
    public String couponsCode;

    public IntegralPayBody(String billType, String frontBillCode, String couponsCode) {
        this.billType = billType;
        this.frontBillCode = frontBillCode;
        this.couponsCode = couponsCode;
    }
}
