/*
 * Contract for list items that expose a display name and a selected flag, which callers can both
 * read and set.
 */
package com.common.base.model.cases;

public interface IListSelectModel {
    String getItemName();
    boolean isSelected();
    void setSelect(boolean select);
}
