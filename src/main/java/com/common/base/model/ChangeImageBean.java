package com.common.base.model;

import java.io.Serializable;

public class ChangeImageBean implements Serializable {
    public String changePosition;
    public String changeUrl;

    public String getChangePosition() {
        return changePosition;
    }

    public String getChangeUrl() {
        return changeUrl;
    }
}
