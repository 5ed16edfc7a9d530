/*
 * A scroll view that decides whether to take vertical drags from its children based on two flags
 * that callers set. When the finger moves upward, it intercepts only once the web view is flagged
 * as at its bottom. When the finger moves downward or holds still, it intercepts only while the
 * recommend layout is flagged as shown. In every other case the decision is left to
 * ObservableScrollView.
 */
package com.common.base.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * description: 控制滚动的scrollview
 * <br>
 * <br>
 */
public class ControlScrollView extends ObservableScrollView {

    /**
     * Recommend Layout 是否显示
     */
    private boolean isRecLayoutShow;

    /**
     * WebView 是否滑动到最底部
     */
    private boolean isWebViewOnBottom;

    private float downY;


    public ControlScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The down position is stored so that later move events can measure their
                // direction against it.
                downY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // For example, a down event at y 500 followed by a move to 450 gives -50, which is
                // an upward swipe. A difference of exactly 0 falls into the downward branch.
                if (y - downY < 0) {
                    if (!isWebViewOnBottom) {
                        // Returning false leaves the gesture with the child view.
                        return false;
                    }
                } else {
                    if (!isRecLayoutShow) {
                        return false;
                    }
                }
                break;
        }
        return super.onInterceptTouchEvent(event);

    }

    public void setIsRecLayoutShow(boolean isRecLayoutShow) {
        this.isRecLayoutShow = isRecLayoutShow;
    }

    public void setIsWebViewOnBottom(boolean isWebViewOnBottom) {
        this.isWebViewOnBottom = isWebViewOnBottom;
    }
}
