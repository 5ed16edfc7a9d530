package com.common.base.model.peopleCenter;

public class ModifyPatientAmountBody {
    public String userCode;
    /**
     * A double amount cannot hold values like 0.1 exactly.
     */
    public double amount;
    // 金额变动类型 1：充值/转入 2：充值/转出 3：消费/转入 4：消费/转出
    public int type;
}
