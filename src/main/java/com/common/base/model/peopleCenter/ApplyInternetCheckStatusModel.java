/*
 * Serializable check result holding an int status, zero until set, and a reason text.
 */
package com.common.base.model.peopleCenter;

import java.io.Serializable;

public class ApplyInternetCheckStatusModel implements Serializable {
    public int status;
    public String reason;

    public int getStatus() {
        return status;
    }

    public String getReason() {
        return reason;
    }
}
