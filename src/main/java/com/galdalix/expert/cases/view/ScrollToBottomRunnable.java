/*
 * Scrolls the activity's nested scroll view fully down when run; expandTagList posts it after
 * resizing that view.
 */
package com.galdalix.expert.cases.view;

import android.widget.ScrollView;

class ScrollToBottomRunnable implements Runnable {
    private final SelectTagActivity activity;

    ScrollToBottomRunnable(SelectTagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.scrollView.fullScroll(ScrollView.FOCUS_DOWN);
    }
}
