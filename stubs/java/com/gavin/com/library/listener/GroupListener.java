// Stand-in for the StickyDecoration library (com.gavin.com.library, not served): names the group of each item.
package com.gavin.com.library.listener;

public interface GroupListener {
    /** The group of the item at position; null for an item in no group. */
    String getGroupName(int position);
}
