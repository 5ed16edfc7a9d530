package com.common.base.model.pay;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable wrapper holding one records list of VouchersDetail.
 */
public class VouchersModel implements Serializable {
    public List<VouchersDetail> records;
}
