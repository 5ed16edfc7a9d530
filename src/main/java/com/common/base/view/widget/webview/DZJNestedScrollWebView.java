/*
 * A DZJWebView that acts as a nested-scrolling child and hands every NestedScrollingChild method
 * to a NestedScrollingChildHelper. onTouchEvent starts a vertical nested scroll on down. On each
 * move it offers the distance to the parent before the page scrolls, then reports what the page
 * did and did not scroll. It stops on up or cancel. lastY and the two reused arrays carry state
 * from one move event to the next.
 */
package com.common.base.view.widget.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;

/**
 * The app's web view inside a nested-scrolling parent (a collapsing header, a NestedScrollView):
 * vertical drags are offered to the parent before and after the page scrolls.
 */
public class DZJNestedScrollWebView extends DZJWebView implements NestedScrollingChild {
    private final NestedScrollingChildHelper helper = new NestedScrollingChildHelper(this);
    /**
     * Filled by the helper: consumed holds the parent's pre-scroll share, and offset holds how far
     * this view moved in the window.
     */
    private final int[] consumed = new int[2];
    private final int[] offset = new int[2];
    private int lastY;

    public DZJNestedScrollWebView(Context context) {
        this(context, null);
    }

    public DZJNestedScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The web view gets a copy, so shifting its location never changes the event the caller
        // passed in; each path recycles the copy once.
        MotionEvent copy = MotionEvent.obtain(event);
        int y = (int) event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = y;
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves up: from lastY 500 to y 480, dy is 20.
                int dy = lastY - y;
                lastY = y;
                if (dispatchNestedPreScroll(0, dy, consumed, offset)) {
                    // If the parent takes 15 of those 20 pixels, 5 remain for the page.
                    dy -= consumed[1];
                    // The parent moved this view, so the event and lastY shift by the same amount
                    // and later deltas are measured from the view's new position.
                    copy.offsetLocation(0, offset[1]);
                    lastY -= offset[1];
                }
                int before = getScrollY();
                boolean handled = super.onTouchEvent(copy);
                // The distance the page actually scrolled, read from its scroll offset; the rest
                // of dy goes to the parent as unconsumed.
                int scrolled = getScrollY() - before;
                dispatchNestedScroll(0, scrolled, 0, dy - scrolled, offset);
                copy.recycle();
                return handled;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                stopNestedScroll();
                break;
            default:
                break;
        }
        boolean handled = super.onTouchEvent(copy);
        copy.recycle();
        return handled;
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        helper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return helper.isNestedScrollingEnabled();
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return helper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        helper.stopNestedScroll();
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return helper.hasNestedScrollingParent();
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return helper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return helper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return helper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return helper.dispatchNestedPreFling(velocityX, velocityY);
    }
}
