/*
 * Serializable payment body holding billType, frontBillCode, channelCode, payCode and couponsCode,
 * all set by its one constructor.
 */
package com.common.base.model.pay;

import java.io.Serializable;

public class PayOrderPostBody implements Serializable {
    public String billType;
    public String frontBillCode;
    public String channelCode;
    public String payCode;
    public String couponsCode;

    /**
     * All five parameters are strings, so swapped arguments still compile and silently land in the
     * wrong fields.
     */
    public PayOrderPostBody(String billType, String frontBillCode, String channelCode, String payCode, String couponsCode) {
        this.billType = billType;
        this.frontBillCode = frontBillCode;
        this.channelCode = channelCode;
        this.payCode = payCode;
        this.couponsCode = couponsCode;
    }
}
