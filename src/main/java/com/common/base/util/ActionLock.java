package com.common.base.util;

/**
 * A shared switch: while locked, actions that check it (clearing a conversation's unread
 * count) are skipped.
 */
public class ActionLock {
    private static final ActionLock INSTANCE = new ActionLock();

    public boolean locked;

    public static ActionLock getInstance() {
        return INSTANCE;
    }
}
