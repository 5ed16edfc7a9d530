/*
 * Turns off nested scrolling on the list when it is built, so it does not dispatch nested scroll
 * events to a scrolling parent. Both constructors reach this step through the two-argument one.
 */
package com.common.base.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 嵌在可滚动列表中的 RecyclerView：自身不嵌套滚动，由外层列表滚动。
 */
public class ScrollingEnableRecyclerview extends RecyclerView {

    public ScrollingEnableRecyclerview(Context context) {
        this(context, null);
    }

    public ScrollingEnableRecyclerview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(false);
    }
}
