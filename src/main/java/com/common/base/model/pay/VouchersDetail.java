package com.common.base.model.pay;

import java.io.Serializable;

/**
 * Serializable voucher with a deduction amount, a deduction point and an int type, plus a
 * couponsCode and an isSelected flag.
 */
public class VouchersDetail implements Serializable {
    public double deductionAmount;
    public double deductionPoint;
    public int deductionType;
    public boolean isSelected;
    public String couponsCode;
}
