package com.common.base.event.im;

/**
 * Carries a groupName and a groupAllCount, both as strings, set by its only constructor.
 */
public class UpdateGroupNameEvent {
    public String groupName;
    public String groupAllCount;

    public UpdateGroupNameEvent(String groupName, String groupAllCount) {
        this.groupName = groupName;
        this.groupAllCount = groupAllCount;
    }
}
