/*
 * Replaces the app bar's default behavior so that a finger touching down on the app bar stops any
 * fling still running in the behavior's private scroller, then continues with the normal touch
 * handling.
 */
package com.common.base.view.widget.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.Field;

/**
 * 按下时通过反射取得AppBarLayout的滚动器并停止其惯性滑动
 */
public class FixAppBarLayoutBehavior extends AppBarLayout.Behavior {

    private static final String TAG = "AppBarLayoutBehavior";

    public FixAppBarLayoutBehavior() {
        super();
    }

    public FixAppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The field is looked up on the class two levels above the target's runtime class, not on the
     * target's own class. Any failure, such as a missing field or refused access, is printed and
     * yields null.
     */
    private Object readPrivateField(Object target, String fieldName) {
        Object val = null;
        try {
            Field field = target.getClass().getSuperclass().getSuperclass().getDeclaredField(fieldName);
            field.setAccessible(true);
            val = field.get(target);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return val;
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        // Only ACTION_DOWN aborts the scroller; the instanceof check also filters out a null
        // result from a failed lookup.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            Object mScroller = readPrivateField(this, "mScroller");
            if (mScroller != null && mScroller instanceof OverScroller) {
                ((OverScroller) mScroller).abortAnimation();
            }
        }
        return super.onInterceptTouchEvent(parent, child, ev);
    }
}
