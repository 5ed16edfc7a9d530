/*
 * Serializable holder of a name, an ID number and a list of ids.
 */
package com.common.base.model.peopleCenter;

import java.io.Serializable;
import java.util.List;

public class UserApplyInfo implements Serializable {
    public String name;
    public String idNo;
    public List<String> ids;

    /**
     * Stores the given list itself, not a copy.
     */
    public UserApplyInfo(String name, String idNo, List<String> ids) {
        this.name = name;
        this.idNo = idNo;
        this.ids = ids;
    }
}
