/*
 * Shows a header view above the rest of a vertical LinearLayout, revealed by dragging down and
 * hidden by dragging up, by moving the header's top margin between minus its height (hidden) and 0
 * (fully shown). onInterceptTouchEvent decides when a vertical drag belongs to this layout.
 * onTouchEvent then feeds the finger offset to moveHeader, and on lift calls release, which either
 * settles at once or runs animateHeader toward one end. The PullListener gates dragging through
 * isReady and is told of drag distance and of the final shown or hidden state. setHeaderView must
 * be called first, because every header operation dereferences headerView.
 */
package com.common.base.view.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import callback.FunctionType;

/**
 * <p/>
 * 带可下拉显示、上拉隐藏的顶部控件的布局，会根据手势以动画显示或隐藏顶部控件
 * <p/>
 */
public class PullShowLayout extends LinearLayout {

    /**
     * Inserted as child 0, so it sits above all other children of this vertical layout; its
     * topMargin is the only property the drag and animation code changes.
     */
    private View headerView;
    private boolean intercepted;
    private boolean dragging;
    /**
     * Holds the target state: animateHeader sets it before the animation starts, so isExpanded
     * already reports the destination while the header is still moving.
     */
    private boolean shown = false;
    /**
     * True from the animator start until the delayed onSettled call; while it is true both touch
     * methods consume every event, so a new drag cannot start mid-animation.
     */
    private boolean animating = false;
    private PullListener listener;
    /**
     * Y of the last ACTION_DOWN seen by onInterceptTouchEvent; moveHeader measures every drag from
     * this point.
     */
    private float startY;
    /**
     * 开始拖动的最小距离，单位为px
     */
    private final int pullLimit = 10;

    /**
     * Stays 0 until the header's first pre-draw measures it, and is reset to 0 by removeHeader;
     * canPull refuses to drag while it is 0.
     */
    private int headerHeight;

    public PullShowLayout(Context context) {
        this(context, null);
    }

    public PullShowLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullShowLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initOrientation();
    }

    private void initOrientation() {
        this.setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * All three conditions must hold before a touch is even tracked: a listener exists, the
     * listener says it is ready, and the header has been measured.
     */
    private boolean canPull() {
        return listener != null && listener.isReady() && headerHeight > 0;
    }

    /**
     * Example: when the header is shown and the finger moves up 100px, the damped distance is -63,
     * and adding pullLimit gives -53, so the margin becomes -53. Subtracting pullLimit cancels the
     * slack that had to be crossed before interception started.
     */
    private void moveHeader(int distance) {
        // Damps the drag: 100px of finger travel becomes 100^0.9 ≈ 63, minus pullLimit gives 53px
        // of header movement. The sign of the drag is kept here.
        distance = (int) (Math.signum(distance) * Math.pow(Math.abs(distance), 0.9));

        if (distance > 0) {
            distance = distance - pullLimit;
        } else {
            distance = distance + pullLimit;
        }

        // The listener receives the damped distance before clamping, so it can exceed the header
        // height.
        if (listener != null) {
            listener.onDrag(distance);
        }

        // A hidden header starts from -headerHeight and a shown one from 0; the result is clamped
        // to [-headerHeight, 0], so the header never moves below its natural position or further
        // up than fully hidden.
        int offset = distance + (shown ? 0 : -headerHeight);

        if (offset > 0) {
            offset = 0;
        }

        if (offset < -headerHeight) {
            offset = -headerHeight;
        }
        ((LinearLayout.LayoutParams) headerView.getLayoutParams()).topMargin = offset;
        headerView.requestLayout();
    }

    /**
     * A drag that ends exactly at either end updates shown and notifies the listener directly,
     * with no animation; any position in between is animated to the nearer end by the rule below.
     */
    private void release() {
        int marginTop = ((LinearLayout.LayoutParams) headerView.getLayoutParams()).topMargin;
        if (marginTop == 0) {
            shown = true;
            if (listener != null) {
                listener.show();
            }
        } else if (marginTop == -headerHeight) {
            shown = false;
            if (listener != null) {
                listener.hide();
            }
        } else {
            // A shown header stays shown only if it was pushed up less than a quarter of its
            // height, while a hidden header opens only if it was pulled past half its height. With
            // a height of 200: shown at margin -40 gives 160 < 200, so it reopens; hidden at
            // margin -90 gives 180 < 200, so it opens.
            boolean toShow;
            if (shown) {
                toShow = Math.abs(marginTop) * 4 < Math.abs(headerHeight);
            } else {
                toShow = Math.abs(marginTop) * 2 < Math.abs(headerHeight);
            }
            animateHeader(toShow);
        }
    }

    private void animateHeader(final boolean toExpand) {
        shown = toExpand;
        int start = ((LinearLayout.LayoutParams) headerView.getLayoutParams()).topMargin;
        int end = toExpand ? 0 : -headerHeight;
        ValueAnimator headerAlphaAnimator = ValueAnimator.ofInt(start, end);
        // The duration is 1.5ms per pixel to travel; for example, 120px takes 180ms.
        headerAlphaAnimator.setDuration((long) (Math.abs(end - start) * 1.5));
        headerAlphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();
                ((LinearLayout.LayoutParams) headerView.getLayoutParams()).topMargin = value;
                headerView.requestLayout();
            }
        });

        // onSettled is posted on a Handler for the current thread's looper after the same
        // duration, instead of an animator end listener; it clears animating and notifies the
        // listener.
        new Handler().postDelayed(() -> {
            onSettled(toExpand);
        }, headerAlphaAnimator.getDuration());

        headerAlphaAnimator.start();
        animating = true;
    }

    private void onSettled(boolean toExpand) {
        animating = false;
        if (listener != null){
            if (toExpand){
                listener.show();
            }else{
                listener.hide();
            }
        }
    }

    public void collapse() {
        if (!shown) {
            return;
        }

        animateHeader(false);
    }

    public boolean isIntercepted() {
        return intercepted;
    }

    public boolean isExpanded() {
        return shown;
    }

    /**
     * The header is laid out at its natural WRAP_CONTENT height first; the one-shot pre-draw
     * listener then reads that height, fixes it as an exact height and applies the top margin that
     * matches shown. The callback runs only after this measurement.
     */
    public void initHeaderLayout(FunctionType callback) {
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        headerView.setLayoutParams(params);
        //wait layout manager measure
        headerView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removed on its first call so the height is measured and the margin reset only
                // once per call of this method.
                headerView.getViewTreeObserver().removeOnPreDrawListener(this);
                headerHeight = headerView.getHeight();
                params.height = headerHeight;
                if (!shown) {
                    params.topMargin = -headerHeight;
                } else {
                    params.topMargin = 0;
                }
                headerView.setLayoutParams(params);

                if (callback != null) {
                    callback.call();
                }

                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (animating) {
            return true;
        }

        if (canPull()) {
            int action = ev.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    startY = ev.getY();
                    dragging = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float offset = ev.getY() - startY;
                    if (shown && offset < -pullLimit) {//已展开
                        dragging = true;
                        intercepted = true;
                        return true;
                    } else if (!shown && offset > pullLimit) {//已闭合
                        dragging = true;
                        intercepted = true;
                        return true;
                    }
                    break;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (animating) {
            return true;
        }

        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    release();
                    return true;
                } else {
                    return super.onTouchEvent(ev);
                }
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    moveHeader((int) (ev.getY() - startY));
                    return true;
                } else {
                    return super.onTouchEvent(ev);
                }
        }

        return super.onTouchEvent(ev);
    }


    /**
     * Setting headerHeight to 0 makes canPull false, which disables dragging until a new header is
     * set and measured.
     */
    public void removeHeader() {
        if (headerView != null) {
            removeView(headerView);
        }

        headerHeight = 0;
    }

    public void expand() {
        if (shown) {
            return;
        }

        animateHeader(true);
    }

    /**
     * Any previous header is removed first, so at most one header is attached at a time; the new
     * one is measured on its next pre-draw.
     */
    public void setHeaderView(View headerView) {
        if (this.headerView != null) {
            removeView(this.headerView);
        }
        this.headerView = headerView;
        initHeaderLayout(null);
        addView(this.headerView, 0);
    }

    public void setPullListener(PullListener listener) {
        this.listener = listener;
    }

    /**
     * isReady is checked on every intercepted event, onDrag receives each damped drag distance,
     * and hide and show report the settled state after a release or animation.
     */
    public interface PullListener {
        boolean isReady();

        void onDrag(int distance);

        void hide();

        void show();
    }
}
