package com.common.base.model.pay;

import java.io.Serializable;

/**
 * Serializable payment option: channel and option codes, icon, title and payType.
 */
public class PayWay implements Serializable {
    public String channelCode;
    public String code;
    public String icon;
    public String title;
    public String payType;
}
