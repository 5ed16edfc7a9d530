package com.common.base.model.pay;

import java.io.Serializable;

/**
 * Serializable payment record with title, creation time, an int cash amount and a double point
 * amount.
 */
public class PaymentDetail implements Serializable {
    public int dealCashAmount;
    public String title;
    public String orderCreateTime;
    public double dealPointAmount;
}
