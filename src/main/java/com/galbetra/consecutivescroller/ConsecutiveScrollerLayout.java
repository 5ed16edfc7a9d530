package com.galbetra.consecutivescroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

/**
 * A vertical scroll container whose children are laid one under another and scroll as one:
 * a scrolling child (a list) scrolls on within it through nested scrolling.
 */
public class ConsecutiveScrollerLayout extends NestedScrollView {
    private final LinearLayout content;

    /** Told the vertical scroll position as it changes; the last argument is the new position. */
    public interface OnScrollChangeListener {
        void onScrollChange(View v, int scrollX, int oldScrollY, int scrollY);
    }

    public ConsecutiveScrollerLayout(Context context) {
        this(context, null);
    }

    public ConsecutiveScrollerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        super.addView(content, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Children added from a layout or by code go under one another in the inner column. */
    @Override
    public void addView(View child) {
        content.addView(child);
    }

    @Override
    public void addView(View child, int index) {
        content.addView(child, index);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        content.addView(child, columnParams(params));
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child == content) {
            super.addView(child, index, params);
        } else {
            content.addView(child, index, columnParams(params));
        }
    }

    private static LinearLayout.LayoutParams columnParams(ViewGroup.LayoutParams params) {
        return params instanceof MarginLayoutParams
                ? new LinearLayout.LayoutParams((MarginLayoutParams) params) : new LinearLayout.LayoutParams(params);
    }

    public void setOnVerticalScrollChangeListener(OnScrollChangeListener listener) {
        setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) ->
                listener.onScrollChange(this, scrollX, oldScrollY, scrollY));
    }
}
