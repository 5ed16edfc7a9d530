/*
 * Declares a refresh header that reports its content size, reacts to pull scale and holds a
 * RefreshState from the enum below.
 */
package com.galdalix.expert.widget;

/**
 * @see com.galdalix.expert.widget.PullRefreshable
 */
public interface PullRefreshHeader {

    enum RefreshState {
        NONE, RESET, PULL_TO_REFRESH, RELEASE_TO_REFRESH, REFRESHING, @Deprecated LOADING, NO_MORE_DATA
    }

    int getContentSize();

    void onPull(float scale);

    RefreshState getState();

    void setState(RefreshState state);
}
