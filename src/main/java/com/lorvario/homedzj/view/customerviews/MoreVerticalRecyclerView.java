/*
 * Implements a vertically scrolling list meant to sit inside a horizontal scroller, and decides
 * during each drag whether this list or its parent should take the touch stream.
 * dispatchTouchEvent records the down point, then on each move compares the offset from it via
 * resolveSwipeDirection and sets the parent's and its own intercept flags to match. When a drag
 * pulls the content up but the list cannot scroll further down, it fires the registered
 * more-listener once. After that it stays silent until setAlreadyToMore(false) re-arms it.
 */
package com.lorvario.homedzj.view.customerviews;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvario.homedzj.view.adapter.homeV3.holder.HomeCollectionViewHolder;

/**
 * <p>
 * 横向嵌套竖向可加载更多的 recyclerView
 * </p>
 */

public class MoreVerticalRecyclerView extends RecyclerView {
    /**
     * Coordinates of the last ACTION_DOWN; every later move is measured as an offset from them.
     */
    private float downX;
    private float downY;

    public MoreVerticalRecyclerView(Context context) {
        super(context);
    }

    public MoreVerticalRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MoreVerticalRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // 根据滑动距离返回方向：'r' 右、'l' 左、't' 手指向下、'b' 手指向上，距离一致时返回 '0'
    private int resolveSwipeDirection(float dx, float dy) {
        // Horizontal wins only when it is strictly larger. For example, dx=30, dy=-10 gives 'r',
        // and dx=-5, dy=-20 gives 'b'. The result is a char widened to int, and equal magnitudes,
        // including (0, 0), give '0'.
        if (Math.abs(dx) > Math.abs(dy)) {
            //往右滑动
            if (dx > 0) {
                return 'r';
            }
            //往左滑动
            return 'l';
        } else if (Math.abs(dx) < Math.abs(dy)) {
            if (dy > 0) {
                return 't';
            } else {
                return 'b';
            }
        }
        //滑动距离一致时候，不处理
        return '0';
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only DOWN and MOVE fall through to the direction logic below; CANCEL, UP and every other
        // action return straight to super.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                //按下时不让父控件拦截
                getParent().requestDisallowInterceptTouchEvent(true);
                requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_CANCEL:
                //取消时允许父控件拦截
                getParent().requestDisallowInterceptTouchEvent(false);
                return super.dispatchTouchEvent(ev);
            default:
                return super.dispatchTouchEvent(ev);
        }
        // On ACTION_DOWN both deltas are zero, so resolveSwipeDirection returns '0' and no case
        // below applies; only MOVE events actually change the flags.
        float dX = ev.getX() - downX;
        float dY = ev.getY() - downY;
        //根据滑动方向决定由谁处理触摸事件
        int value = resolveSwipeDirection(dX, dY);
        // The value is logged as its integer code, not as a character.
        Log.i("MoreVertical", "dispatchTouchEvent: " + value + "  114  108  116  98");
        switch (value) {
            // A mainly horizontal drag, in either direction, releases the stream to the parent and
            // stops this list intercepting.
            case 'r':
                getParent().requestDisallowInterceptTouchEvent(false);
                requestDisallowInterceptTouchEvent(true);
                break;
            case 'l':
                getParent().requestDisallowInterceptTouchEvent(false);
                requestDisallowInterceptTouchEvent(true);
                break;
            case 't':
                // The finger is moving down, so the content moves toward its top. The list keeps
                // the stream while it can still scroll that way, and once it is at the top it
                // hands the stream to the parent.
                if (canScrollVertically(-1)) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    requestDisallowInterceptTouchEvent(false);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(false);
                    requestDisallowInterceptTouchEvent(true);
                }
                break;
            case 'b':
                // The finger is moving up, so this list keeps vertical control. When it can no
                // longer scroll down, the load-more path is checked.
                getParent().requestDisallowInterceptTouchEvent(true);
                requestDisallowInterceptTouchEvent(false);
                if (!canScrollVertically(1)) {
                    if (moreListener != null && !alreadyToMore) {
                        // The flag is set before the callback, so the repeated MOVE events of the
                        // same drag do not fire it again; nothing in this class clears it, so the
                        // caller must call setAlreadyToMore(false) to allow the next load.
                        alreadyToMore = true;
                        moreListener.onCallback();
                    }
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    //标识加载更多监听
    private boolean alreadyToMore = false;
    /**
     * Without a listener, reaching the bottom only keeps scrolling here and triggers nothing.
     */
    private HomeCollectionViewHolder.Callback moreListener;

    /**
     * Passing false re-arms the one-shot load-more trigger, typically after a load has finished.
     */
    public void setAlreadyToMore(boolean alreadyToMore) {
        this.alreadyToMore = alreadyToMore;
    }

    public void setToMore(HomeCollectionViewHolder.Callback moreListener) {
        this.moreListener = moreListener;
    }
}
