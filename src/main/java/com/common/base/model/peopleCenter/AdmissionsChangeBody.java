/*
 * Serializable body of a boolean status, an int type and a userCode, filled through three setters.
 * The type stays zero when never set.
 */
package com.common.base.model.peopleCenter;

import java.io.Serializable;

public class AdmissionsChangeBody implements Serializable {
    public boolean status;
    public int type;
    public String userCode;

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
}
