/*
 * A RecyclerView that decides in onInterceptTouchEvent whether to take a vertical drag away from
 * its children. It records the ACTION_DOWN point and classifies each move with resolveDirection,
 * which uses the same 10-pixel lock rule but clears both locks on a tie. Upward finger moves are
 * intercepted outright, and downward ones only while the list can still scroll toward its top.
 * setParentScroll(false) switches all of this off, so children receive every event.
 */
package com.lorvario.homedzj.view.customerviews.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.galbetra.android.lib.util.LogUtils;

import java.util.concurrent.atomic.AtomicBoolean;

public class RecyclerInterceptView extends RecyclerView {
    /**
     * Checked first on every event. While it is false, the method returns false before it even
     * records the down point.
     */
    private boolean parentScroll = true;
    private float downX;
    private float downY;
    private boolean horizontalIntercept;
    private boolean verticalIntercept;
    ScrollTopListener needInterceptListener;
    AtomicBoolean scrollEnabled = new AtomicBoolean(true);

    public RecyclerInterceptView(Context context) {
        this(context, null);
    }

    public RecyclerInterceptView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerInterceptView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private int resolveDirection(float dx, float dy) {
        int direction;
        if (Math.abs(dx) > Math.abs(dy)) {
            direction = dx > 0 ? 'r' : 'l';
            if (Math.abs(dx) > 10) { // 位移超过 10 才认定滑动方向
                horizontalIntercept = true;
                verticalIntercept = false;
            }
        } else if (Math.abs(dx) < Math.abs(dy)) {
            direction = dy > 0 ? 't' : 'b';
            if (Math.abs(dy) > 10) {
                horizontalIntercept = false;
                verticalIntercept = true;
            }
        } else {
            horizontalIntercept = false;
            verticalIntercept = false;
            direction = '0';
        }
        return direction;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!parentScroll) {
            LogUtils.d("RecyclerInterceptView:  88上滑！！！！！子View未到顶部");
            return false;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                int direction = resolveDirection(ev.getX() - downX, ev.getY() - downY);
                // 'b' means the finger moved up. The result here is true because parentScroll was
                // checked above, and no 10-pixel lock is required, so any upward-dominant move is
                // intercepted.
                if (direction == 'b') {
                    LogUtils.d("RecyclerInterceptView:  下拉parentScroll！！！！！" + parentScroll + "- canScrollVertically(1)=" + canScrollVertically(1));
                    return parentScroll;
                } else if (direction == 't') {
                    LogUtils.d("RecyclerInterceptView:  上滑！！！！！");
                    if (parentScroll && verticalIntercept) {
                        // While the list can still scroll toward its top, ancestors are forbidden
                        // to intercept and this view intercepts, so it scrolls back. At the top,
                        // ancestors are still forbidden, but the decision falls to the default
                        // RecyclerView logic.
                        if (canScrollVertically(-1)) {
                            LogUtils.d("RecyclerInterceptView:  上滑未到顶部");
                            getParent().requestDisallowInterceptTouchEvent(false);
                            this.requestDisallowInterceptTouchEvent(true);
                            return true;
                        } else {
                            LogUtils.d("RecyclerInterceptView:  上滑到顶部");
                            getParent().requestDisallowInterceptTouchEvent(true);
                            this.requestDisallowInterceptTouchEvent(false);
                        }
                    } else if (!parentScroll) {
                        LogUtils.d("RecyclerInterceptView:  上滑！！！！！子View未到顶部");
                        return false;
                    }
                }
                break;
            default:
                break;
        }
        // Horizontal moves, ties, and vertical moves without a lock fall through to the default
        // RecyclerView interception.
        return super.onInterceptTouchEvent(ev);
    }

    public void setNeedIntercepectListener(ScrollTopListener needInterceptListener) {
        this.needInterceptListener = needInterceptListener;
    }

    public void setParentScroll(boolean parentScroll) {
        this.parentScroll = parentScroll;
    }

    public interface ScrollTopListener {
        void onTopReached(boolean reached);
    }

}
