package com.common.base.view.widget.tags;

/**
 * One tag that SelectTagView shows and lets the user pick or remove.
 */
public interface TagItem {

    String getTagName();

    void setSelected(boolean selected);

    boolean isRemovable();

    boolean isSelected();
}
