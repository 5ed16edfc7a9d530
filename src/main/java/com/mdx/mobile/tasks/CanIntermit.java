package com.mdx.mobile.tasks;

/** A task that can be stopped while it runs. */
public interface CanIntermit {
    void intermit();
}
