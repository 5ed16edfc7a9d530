/*
 * Carries a comment id and an isAdd flag; the one-argument constructor sets isAdd to true.
 */
package com.common.base.event;

public class CommentEvent {
    public String id;
    public boolean isAdd;

    public CommentEvent(String id) {
        this(id, true);
    }

    public CommentEvent(String id, boolean isAdd) {
        this.id = id;
        this.isAdd = isAdd;
    }
}
