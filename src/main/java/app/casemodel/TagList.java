/*
 * Holds a list of case tags and answers whether it is empty or has no selected tag.
 */
package app.casemodel;

import com.common.base.model.cases.CaseTag;

import java.util.List;

/**
 * <p>
 *     标签类
 * </p>
 */
public class TagList {

    public List<CaseTag> tags;

    public boolean isEmpty() {
        return tags == null || tags.size() <= 0;
    }

    /**
     * Also true for a null or empty list.
     */
    public boolean hasNoSelection() {
        if (tags != null && tags.size() > 0) {
            for (CaseTag tag : tags) {
                if (tag.isSelected) {
                    return false;
                }
            }
        }
        return true;
    }

}
