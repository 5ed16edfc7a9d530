/*
 * A RecyclerView that decides in dispatchTouchEvent, on each move, whether its ancestors may take
 * the gesture. Each ACTION_MOVE is measured against the last ACTION_DOWN point by
 * resolveDirection, which also latches a horizontal or vertical lock once the move passes 10
 * pixels. The direction and lock then set the parent's requestDisallowInterceptTouchEvent flag. A
 * downward drag at the list's top hands the gesture to the parent, clears childScroll and fires
 * ScrollTopListener.onTopReached(true).
 */
package com.lorvario.homedzj.view.customerviews.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.galbetra.android.lib.util.LogUtils;

public class RecyclerInterceptInsideView extends RecyclerView {

    private float downX;
    private float downY;
    private boolean horizontalIntercept;
    private boolean verticalIntercept;
    /**
     * Starts true and is cleared when a downward drag reaches the top. A downward drag that can
     * still scroll sets it again, as does setChildScroll. While it is false, upward and horizontal
     * drags leave the parent's intercept flag alone.
     */
    private boolean childScroll = true;
    ScrollTopListener needInterceptListener;

    public RecyclerInterceptInsideView(Context context) {
        super(context);
    }

    public RecyclerInterceptInsideView(Context context,  @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerInterceptInsideView(Context context,  @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Returns 'r' or 'l' when horizontal movement dominates, 't' (dy > 0, finger moving down) or
     * 'b' when vertical movement dominates, and '0' on a tie. Locks change only above 10 pixels:
     * dx = 12, dy = 5 gives 'r' and a horizontal lock, while dx = 6, dy = 2 gives 'r' and keeps
     * the old locks. ACTION_DOWN does not reset the locks, so they carry over from the previous
     * gesture.
     */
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
            direction = '0';
        }
        return direction;
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        LogUtils.d("RecyclerInterceptInsideView:  ev.getAction(）=" + ev.getAction());
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;

            case MotionEvent.ACTION_MOVE:
                int direction = resolveDirection(ev.getX() - downX, ev.getY() - downY);
                switch (direction) {
                    case 'b':
                        LogUtils.d("RecyclerInterceptInsideView:  scrollUpDown-childScroll=" + verticalIntercept + "--" + childScroll);
                        if (verticalIntercept && childScroll) {
                            // Finger moving up: ancestors are told not to intercept, so this list
                            // keeps the scroll.
                            getParent().requestDisallowInterceptTouchEvent(true);

                        }
                        break;
                    case 't':
                        if (verticalIntercept) {
                            // canScrollVertically(-1) false means the content is already at its
                            // top. The downward drag is then handed to the parent, and false is
                            // returned without passing this move to the RecyclerView.
                            if (!canScrollVertically(-1)) {
                                LogUtils.d("RecyclerInterceptInsideView:  上滑到顶部");
                                //子View内容已经滑动到顶部，允许父View拦截事件
                                getParent().requestDisallowInterceptTouchEvent(false);
                                childScroll = false;
                                if (needInterceptListener != null) {
                                    needInterceptListener.onTopReached(true);
                                }
                                return false;
                            } else {
                                LogUtils.d("RecyclerInterceptInsideView:  上滑未到顶部");
                            }
                            childScroll = true;
                            getParent().requestDisallowInterceptTouchEvent(true);
                        }
                        break;
                    case 'r':
                    case 'l':
                        if (horizontalIntercept && childScroll) {
                            // A locked horizontal drag lets ancestors intercept again.
                            getParent().requestDisallowInterceptTouchEvent(false);

                        }
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setChildScroll(boolean childScroll) {
        this.childScroll = childScroll;
    }

    public void setNeedIntercepectListener(ScrollTopListener needInterceptListener) {
        this.needInterceptListener = needInterceptListener;
    }

    public interface ScrollTopListener {
        void onTopReached(boolean reached);
    }
}
