/*
 * Keeps a map from page position to page view, filled by the caller. On each measure, the pager
 * sizes its height to the registered view of the current item. Selecting a page requests a new
 * layout, so the height follows the page.
 */
package com.common.base.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager as tall as its current page: each page registers its view with
 * setViewForPosition, and the pager measures itself to it.
 */
public class CustomViewHeightPager extends ViewPager {
    /**
     * Keyed by position; registering a view for the same position again replaces the earlier one.
     */
    private final SparseArray<View> pageViews = new SparseArray<>();

    public CustomViewHeightPager(Context context) {
        this(context, null);
    }

    public CustomViewHeightPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Without this, the pager would keep the previous page's height until something
                // else triggered a layout.
                requestLayout();
            }
        });
    }

    public void setViewForPosition(View view, int position) {
        pageViews.put(position, view);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // If no view is registered for the current item, the height spec passes through unchanged
        // and ViewPager measures normally.
        View page = pageViews.get(getCurrentItem());
        if (page != null) {
            // An UNSPECIFIED height lets the page report its full content height.
            page.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            // For example, a page measuring 480px tall makes the pager exactly 480px tall.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(page.getMeasuredHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
