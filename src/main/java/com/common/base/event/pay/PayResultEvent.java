/*
 * Carries result, billType and frontBillCode strings; the constructor takes result first, which
 * differs from the field order.
 */
package com.common.base.event.pay;

public class PayResultEvent {
    public String billType;
    public String result;
    public String frontBillCode;

    public PayResultEvent(String result, String billType, String frontBillCode) {
        this.result = result;
        this.billType = billType;
        this.frontBillCode = frontBillCode;
    }
}
