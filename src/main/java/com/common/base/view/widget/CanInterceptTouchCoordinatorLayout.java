/*
 * Detects a tap inside onInterceptTouchEvent without taking over drags. It records the down point
 * and reports it to an optional TouchXYListener, then marks the gesture as moved once vertical
 * travel passes a 10dp slop. On ACTION_UP, when tap handling is on, a TapListener is set and
 * nothing moved, it intercepts the event and calls the listener. In all other cases interception
 * is left to CoordinatorLayout.
 */
package com.common.base.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.galbetra.android.lib.util.DensityUtil;

/**
 * 可以拦截触摸事件的layout
 */
public class CanInterceptTouchCoordinatorLayout extends CoordinatorLayout {


    private TapListener tapListener;
    private TouchXYListener touchXYListener;

    public CanInterceptTouchCoordinatorLayout(@NonNull Context context) {
        super(context);
    }

    public CanInterceptTouchCoordinatorLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CanInterceptTouchCoordinatorLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // 判断是否是点击事件的参数
    private boolean moved = false;
    private float downX = 0;
    private float downY = 0;
    private float moveX = 0;
    private float moveY = 0;
    /**
     * Converted from dp to pixels when the field is initialized, which happens after the super
     * constructor, so getContext is already available.
     */
    private int touchSlop = DensityUtil.dp2px(getContext(), 10);
    private boolean interceptEnabled;
    private boolean tapEnabled = false;

    public void setTapEnabled(boolean tapEnabled) {
        this.tapEnabled = tapEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                //按下，判断是否是边界
                if (event.getEdgeFlags() != 0) return false;
                moved = false;
                downX = event.getX();
                downY = event.getY();
                if (touchXYListener != null) {
                    touchXYListener.onTouchDown(downX , downY);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                moveX = event.getX();
                moveY = event.getY();
                // Only vertical travel counts, and the value is recomputed on every move, so
                // coming back within the slop clears it again. For example, with a 30px slop, a
                // down at y=100 and a move to y=135 sets moved, and a later move back to y=110
                // clears it.
                moved = Math.abs(downY - moveY) > touchSlop;
                break;
            case MotionEvent.ACTION_UP:
                //企图拖拽也屏蔽点击
                if (moved) return false;
                if (tapEnabled && tapListener != null) {
                    tapListener.onTap();
                    // Intercepting the up makes the children receive ACTION_CANCEL, so the tap is
                    // not also handled as a click by a child.
                    return true;//将单击事件拦截
                }
                break;
        }
        return super.onInterceptTouchEvent(event);
    }

    public void setListener(TapListener listener) {
        this.tapListener = listener;
    }

    public void setTouchXYListener(TouchXYListener touchXYListener) {
        this.touchXYListener = touchXYListener;
    }

    public interface TapListener {
        void onTap();
    }
    public interface TouchXYListener {
        void onTouchDown(float x ,float y);
    }
}
