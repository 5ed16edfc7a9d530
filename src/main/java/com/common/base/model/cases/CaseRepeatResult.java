package com.common.base.model.cases;

import java.io.Serializable;

public class CaseRepeatResult implements Serializable {
    public boolean repeatCount;

    public boolean getRepeatCount() {
        return repeatCount;
    }
}
