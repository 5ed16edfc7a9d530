package com.common.base.model.pay;

import java.io.Serializable;

public class VouchersModel implements Serializable {
}
