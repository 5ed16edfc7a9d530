/*
 * Turns a touch that stays within about 10dp vertically into a tap callback, while children keep
 * receiving the gesture. onInterceptTouchEvent records the start on DOWN, re-evaluates moved on
 * each MOVE, and decides on UP. The tap fires only when clickEnabled is true, so setListener must
 * be called before clicks are enabled.
 */
package com.galdalix.expert.peoplecenter.personalCenter.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.galbetra.android.lib.util.DensityUtils;

/**
 * @describe 拦截触摸的自定义父类layout
 */
public class CanInterceptTouchLayout extends RelativeLayout {

    private OnTapListener listener;
    private boolean clickEnabled = false;
    float downX = 0, downY = 0, moveX = 0, moveY = 0;
    /**
     * Threshold in pixels, converted from 10dp by every constructor; at density 3 it is 30px.
     */
    int touchSlop;
    // 是否移动过
    private boolean moved = false;

    public interface OnTapListener {
        void onTap();
    }

    public CanInterceptTouchLayout(Context context) {
        super(context);
        touchSlop = DensityUtils.dp2px(getContext(), 10.0F);
    }

    public CanInterceptTouchLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        touchSlop = DensityUtils.dp2px(getContext(), 10.0F);
    }

    public CanInterceptTouchLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = DensityUtils.dp2px(getContext(), 10.0F);
    }

    public void setClickEnabled(boolean enabled) {
        this.clickEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        int action = ev.getActionMasked();
        // A DOWN with edge flags is skipped entirely, so the start position and moved keep their
        // values from the previous gesture.
        if (action == MotionEvent.ACTION_DOWN && ev.getEdgeFlags() != 0) {
            return false;
        }

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                moved = false;
                // Not intercepting DOWN lets the children receive the whole gesture until the UP
                // decision.
                return false;
            case MotionEvent.ACTION_MOVE:
                moveX = ev.getX();
                moveY = ev.getY();
                // Only vertical distance counts, and it is recomputed on every MOVE, so returning
                // inside the slop resets moved. Example: down at y=100, move to y=125, slop 30px
                // gives 25 > 30, false, so this is still a tap.
                moved = Math.abs(downY - moveY) > touchSlop;
                break;
            case MotionEvent.ACTION_UP:
                if (moved) {
                    return false;
                }
                if (clickEnabled) {
                    // Returning true intercepts the UP. The children then receive ACTION_CANCEL
                    // instead, so their own click does not fire.
                    listener.onTap();
                    return true;
                }
                break;
        }
        return false;
    }

    public void setListener(OnTapListener listener) {
        this.listener = listener;
    }
}
