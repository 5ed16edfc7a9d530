package com.galdalix.expert.widget;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The header or footer view of a PullRefreshable, moved through PullRefreshHeader's states.
 */
public abstract class LoadingLayout extends FrameLayout implements PullRefreshHeader {

    public LoadingLayout(Context context) {
        super(context);
    }
}
