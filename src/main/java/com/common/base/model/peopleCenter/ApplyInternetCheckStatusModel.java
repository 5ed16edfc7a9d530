package com.common.base.model.peopleCenter;

import java.io.Serializable;

public class ApplyInternetCheckStatusModel implements Serializable {
    public boolean status;
    public String reason;

    public boolean getStatus() {
        return status;
    }

    public String getReason() {
        return reason;
    }
}
