// Stand-in for ViewPagerIndicator's TabPageIndicator (com.viewpagerindicator, served only as support-library apklib sources): a scrolling row of tabs, one a page, that follows a ViewPager.
package com.viewpagerindicator;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class TabPageIndicator extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    /**
     * Tab colors and padding are fixed here, while ViewPagerIndicator styles its tabs from the
     * theme's vpiTabPageIndicatorStyle.
     */
    private static final int SELECTED_COLOR = Color.parseColor("#1E88E5");
    private static final int NORMAL_COLOR = Color.DKGRAY;
    private final LinearLayout tabs;
    private ViewPager pager;
    private ViewPager.OnPageChangeListener listener;

    public TabPageIndicator(Context context) {
        this(context, null);
    }

    public TabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabs = new LinearLayout(context);
        addView(tabs);
    }

    /** Makes one tab for each page of the pager's adapter, titled with the page title. */
    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        pager.addOnPageChangeListener(this);
        tabs.removeAllViews();
        // A pager without an adapter fails here with a NullPointerException, where
        // ViewPagerIndicator throws an IllegalStateException.
        PagerAdapter adapter = pager.getAdapter();
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, padding, padding, padding);
            final int page = i;
            tab.setOnClickListener(v -> pager.setCurrentItem(page));
            tabs.addView(tab);
        }
        select(pager.getCurrentItem());
    }

    /** Hears the pager's page events, passed on by this indicator. */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    private void select(int page) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            tab.setSelected(i == page);
            tab.setTextColor(i == page ? SELECTED_COLOR : NORMAL_COLOR);
        }
        if (page < tabs.getChildCount()) {
            // Scrolls the tab's left edge to the view's left edge, where ViewPagerIndicator
            // centers the selected tab.
            smoothScrollTo(tabs.getChildAt(page).getLeft(), 0);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (listener != null) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        select(position);
        if (listener != null) {
            listener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
    }
}
