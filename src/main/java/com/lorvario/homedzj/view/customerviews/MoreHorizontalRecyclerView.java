/*
 * A horizontal RecyclerView that shares touch handling with its parent and fires a one-shot "more"
 * callback when the user swipes left at the end. On a down event it records the start point and
 * asks the parent not to intercept. On each move it compares the offsets since that down point to
 * classify the gesture direction. Vertical moves are released to the parent, and rightward moves
 * stay here unless the list is already at its start. Leftward moves stay here and, once the list
 * cannot scroll further, fire the callback a single time until setAlreadyToMore(false) rearms it.
 * Every event is still passed to the normal RecyclerView dispatch.
 */
package com.lorvario.homedzj.view.customerviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvario.homedzj.view.adapter.homeV3.holder.HomeCollectionViewHolder;

/**
 * @Desc :可以水平滑动的
 */
public class MoreHorizontalRecyclerView extends RecyclerView {


    public MoreHorizontalRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MoreHorizontalRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MoreHorizontalRecyclerView(Context context) {
        super(context);
    }

    /**
     * The start point of the current gesture. Set on each down event and compared on each move.
     */
    private float downX;
    private float downY;

    /**
     * Returns a char code as an int. The larger of the two magnitudes wins, so dx=30, dy=-10 gives
     * 'r', and equal magnitudes, including no movement, give '0'.
     */
    private int resolveRollDirection(float dx, float dy) {
        if (Math.abs(dx) > Math.abs(dy)) {
            return dx > 0 ?  'r' : 'l';
        } else if (Math.abs(dx) < Math.abs(dy)) {
            return dy > 0 ? 't' : 'b';
        }
        return '0';
    }


    /**
     * Stops the callback from firing again on every further move past the end. Only
     * setAlreadyToMore resets it.
     */
    private boolean alreadyToMore = false;

    private HomeCollectionViewHolder.Callback toMoreListener;


    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = e.getX();
                downY = e.getY();
                // Claims the gesture from the parent at once, so a horizontal swipe is not taken
                // before its direction is known.
                getParent().requestDisallowInterceptTouchEvent(true);
                requestDisallowInterceptTouchEvent(false);
                break;
            // Down and move both fall through to classification. On down the offsets are 0,0,
            // which gives '0' and changes nothing.
            case MotionEvent.ACTION_MOVE:
                break;
            // A cancelled gesture hands interception back to the parent.
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                return super.dispatchTouchEvent(e);
            // Up and every other action skip direction handling.
            default:
                return super.dispatchTouchEvent(e);
        }
        int interceptDirection = resolveRollDirection(e.getX() - downX, e.getY() - downY);
        switch (interceptDirection) {
            // 表示x轴移动距离大于y轴
            case 'r':
                // canScrollHorizontally(-1) tests whether the list can still move toward its
                // start. If it cannot, a rightward drag is left to the parent.
                if (canScrollHorizontally(-1)) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    requestDisallowInterceptTouchEvent(false);
                } else {
                    //分发往上走
                    getParent().requestDisallowInterceptTouchEvent(false);
                    requestDisallowInterceptTouchEvent(true);
                }
                break;
            // 表示x轴移动距离大于y轴
            case 'l':
                getParent().requestDisallowInterceptTouchEvent(true);
                requestDisallowInterceptTouchEvent(false);
                // canScrollHorizontally(1) being false means the end is reached, so a further
                // leftward drag counts as a request to see more.
                if (!canScrollHorizontally(1)) {
                    if (toMoreListener != null && !alreadyToMore) {
                        alreadyToMore = true;
                        toMoreListener.onCallback();
                    }
                }
                break;
            case 't':
                getParent().requestDisallowInterceptTouchEvent(false);
                requestDisallowInterceptTouchEvent(true);
                break;
            case 'b':
                getParent().requestDisallowInterceptTouchEvent(false);
                requestDisallowInterceptTouchEvent(true);
                break;
            default:
                break;
        }
        // Runs after any classification, so the list still scrolls normally whatever was decided
        // about the parent.
        return super.dispatchTouchEvent(e);
    }

    /**
     * Passing false lets the next leftward drag past the end fire the callback again.
     */
    public void setAlreadyToMore(boolean alreadyToMore) {
        this.alreadyToMore = alreadyToMore;
    }

    public void setToMore(HomeCollectionViewHolder.Callback toMoreListener) {
        this.toMoreListener = toMoreListener;
    }
}
