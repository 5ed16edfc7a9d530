/*
 * Selectable skill field for list pickers: as an IListSelectModel it shows its name and stores the
 * selection in the public selected flag, which isSelected reads back.
 */
package com.common.base.model.peopleCenter;

import com.common.base.model.cases.IListSelectModel;
import java.io.Serializable;

public class SkillField implements Serializable, IListSelectModel {
    public String name;
    public String code;
    public boolean selected;

    @Override
    public String getItemName() {
        return name;
    }

    @Override
    public void setSelect(boolean select) {
        this.selected = select;
    }

    public boolean isSelected() {
        return selected;
    }
}
