/*
 * Turns vertical drags over its first child into refresh and load-more requests.
 * onInterceptTouchEvent records where a gesture starts and takes the gesture over once it moves
 * past the threshold in a direction the child can no longer scroll; onTouchEvent then fires on
 * release. The refreshing and loading flags block any new request until the caller reports the
 * current one finished, so at most one runs at a time.
 */
package com.mdx.mobile.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * Wraps a scrolling view: pulled down at its top it asks the header listener to refresh, pulled
 * up at its end it asks the footer listener for more, until the matching finish call.
 */
public class AbPullToRefreshView extends LinearLayout {
    public interface OnHeaderRefreshListener {
        void onHeaderRefresh(AbPullToRefreshView view);
    }

    public interface OnFooterLoadListener {
        void onFooterLoad(AbPullToRefreshView view);
    }

    private OnHeaderRefreshListener headerListener;
    private OnFooterLoadListener footerListener;
    private boolean loadMoreEnable = true;
    private boolean refreshing;
    private boolean loading;
    private float downY;
    private final int slop;

    public AbPullToRefreshView(Context context) {
        this(context, null);
    }

    public AbPullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Four times the system touch slop; e.g. a system slop of 8 px gives 32 px, and shorter
        // drags are ignored both when intercepting and on release.
        slop = ViewConfiguration.get(context).getScaledTouchSlop() * 4;
    }

    public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
        headerListener = listener;
    }

    public void setOnFooterLoadListener(OnFooterLoadListener listener) {
        footerListener = listener;
    }

    public void setLoadMoreEnable(boolean enable) {
        loadMoreEnable = enable;
    }

    public void onHeaderRefreshFinish() {
        refreshing = false;
    }

    public void onFooterLoadFinish() {
        loading = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float dy = event.getY() - downY;
            View child = getChildCount() > 0 ? getChildAt(0) : null;
            if (child == null) return false;
            // A down-drag counts only when the child cannot scroll further up, an up-drag only
            // when it cannot scroll further down, so ordinary scrolling stays with the child.
            return dy > slop && !child.canScrollVertically(-1) || dy < -slop && !child.canScrollVertically(1);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float dy = event.getY() - downY;
            // dy is measured from the downY recorded during interception; an upward release loads
            // more only while setLoadMoreEnable has not turned it off.
            if (dy > slop && headerListener != null && !refreshing && !loading) {
                refreshing = true;
                headerListener.onHeaderRefresh(this);
            } else if (dy < -slop && loadMoreEnable && footerListener != null && !refreshing && !loading) {
                loading = true;
                footerListener.onFooterLoad(this);
            }
        }
        // Returns true for every event so that, once intercepted, the gesture keeps arriving here
        // through ACTION_UP.
        return true;
    }
}
