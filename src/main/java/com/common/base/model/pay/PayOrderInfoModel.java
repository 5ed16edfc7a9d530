/*
 * Serializable payment result: a boolean result, a payWayCode and an h5Url.
 */
package com.common.base.model.pay;

import java.io.Serializable;

public class PayOrderInfoModel implements Serializable {
    public boolean result;
    public String payWayCode;
    public String h5Url;
}
