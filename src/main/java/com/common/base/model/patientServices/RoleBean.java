/*
 * Serializable role entry holding a name, an orgCode and the iSelected flag.
 */
package com.common.base.model.patientServices;

import java.io.Serializable;

public class RoleBean implements Serializable {
    public String name;
    public boolean iSelected;
    public String orgCode;

    /**
     * Leaves both strings null and iSelected false.
     */
    public RoleBean() {
    }

    public RoleBean(String name, String orgCode, boolean iSelected) {
        this.name = name;
        this.orgCode = orgCode;
        this.iSelected = iSelected;
    }
}
