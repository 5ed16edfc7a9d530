/*
 * Adapter contract for moving an item between positions and hiding one.
 */
package com.galdalix.expert.widget;

public interface DragGridBaseAdapter {
    public void reorderItems(int oldPosition, int newPosition);

    public void setHideItem(int hidePosition);
}
