/*
 * Blocks touches from reaching child views whenever interception is on, so the layout itself gets
 * every touch in its area.
 */
package com.lorvario.medbrain.view.customerviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * @describe 可拦截子 View 触摸的 layout：拦截时整个区域只响应自身点击
 */
public class CanInterceptTouchLayout extends LinearLayout {

    /**
     * True by default, so children get no touches until setIntercept(false) is called.
     */
    private boolean intercept = true;

    public CanInterceptTouchLayout(Context context) {
        super(context);
    }

    public CanInterceptTouchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CanInterceptTouchLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setIntercept(boolean intercept) {
        this.intercept = intercept;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true sends the touch to this layout instead of its children; when intercept is
        // false, LinearLayout's default decides.
        return intercept || super.onInterceptTouchEvent(ev);
    }
}
