/*
 * Serializable tag record with public fields. The no-argument constructor leaves every field at
 * its default, while the three-argument one sets only name, selected and type, so remark, id and
 * upOrDown stay null or zero.
 */
package com.common.base.model.cases;

import java.io.Serializable;

public class CaseClinicalNormalTag implements Serializable {
    public String name;
    public String remark;
    public int type;
    public String id;
    public boolean selected;
    public int upOrDown;

    public CaseClinicalNormalTag() {
    }

    public CaseClinicalNormalTag(String name, boolean selected, int type) {
        this.name = name;
        this.selected = selected;
        this.type = type;
    }
}
