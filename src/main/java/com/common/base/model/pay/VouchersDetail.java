package com.common.base.model.pay;

import java.io.Serializable;

public class VouchersDetail implements Serializable {
    public int deductionType;
    public boolean isSelected;
    public int deductionAmount;
    public String deductionPoint;
    public String couponsCode;
}
