/*
 * Holds a label with a selection flag and an optional description.
 */
package app.casemodel;

/**
 * <p>
 *      可选择的item
 * </p>
 */
public class SelectableItem {

    public String label;
    public boolean selected;

    public String description;

    /**
     * Leaves description null.
     */
    public SelectableItem(String label, boolean selected) {
        this.label = label;
        this.selected = selected;
    }
}
