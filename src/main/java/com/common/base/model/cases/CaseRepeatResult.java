/*
 * Serializable holder of one repeat count, read through getRepeatCount; the count is zero until
 * set.
 */
package com.common.base.model.cases;

import java.io.Serializable;

public class CaseRepeatResult implements Serializable {
    public int repeatCount;

    public int getRepeatCount() {
        return repeatCount;
    }
}
