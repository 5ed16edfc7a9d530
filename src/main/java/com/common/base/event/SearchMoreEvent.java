package com.common.base.event;

/**
 * Carries an int index, set by the constructor and read through getIndex.
 */
public class SearchMoreEvent {
    public int index;

    public SearchMoreEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
