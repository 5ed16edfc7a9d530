/*
 * Serializable holder of a tag string and three public boolean flags for the selected, editable
 * and editing states; each flag is false until set.
 */
package com.common.base.model.cases;

import java.io.Serializable;

public class CaseChannel implements Serializable {
    public String tag;
    public boolean isSelected;
    public boolean canEdit;
    public boolean isEditing;
}
