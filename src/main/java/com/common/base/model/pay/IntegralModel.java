package com.common.base.model.pay;

/**
 * @desc 积分信息实体
 */

public class IntegralModel {

    /**
     * Only this balance is described as convertible to cash; both balances are doubles.
     */
    public double accountCashableAmount;// 可提现积分 (换算真实现金)
    public double accountConsumeAmount;// 可消费积分
}
