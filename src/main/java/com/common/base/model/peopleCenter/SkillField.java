package com.common.base.model.peopleCenter;

import java.io.Serializable;

public class SkillField implements Serializable {
    public String name;
    public String code;
    public boolean selected;

    public boolean isSelected() {
        return selected;
    }
}
