/*
 * Moves a bar under a ViewPager2 to track the current page. The bar's width is this view's width
 * split evenly across the pages, and its horizontal offset follows the pager's scroll.
 * setWithViewPager sizes and places the bar once layout has run, then registers a page-change
 * callback. That callback moves the bar on every scroll frame using the shared indicatorWidth.
 */
package com.galdalix.expert.peoplecenter.personalCenter.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.galdalix.expert.peoplecenter.R;

public class ViewPagerIndicator extends FrameLayout {

    /**
     * Bar width in pixels. It stays 0 until the posted sizing runs, so scroll events before then
     * leave the bar at offset 0.
     */
    public int indicatorWidth = 0;
    private View indicatorView;
    private View rootView;

    public ViewPagerIndicator(@NonNull Context context) {
        this(context, null);
    }

    public ViewPagerIndicator(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ViewPagerIndicator(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View view = inflate(context, R.layout.layout_viewpager_indicator, this);
        rootView = view.findViewById(R.id.root);
        indicatorView = view.findViewById(R.id.ind_view);
    }

    /**
     * Integer division drops the remainder. For example, a 1000px view with 3 pages gives 333px
     * bars and leaves 1px uncovered at the right end.
     */
    private void updateIndicatorWidth(int itemCount) {
        indicatorWidth = getWidth() / itemCount;
        LayoutParams lp = (LayoutParams) indicatorView.getLayoutParams();
        lp.width = indicatorWidth;
        indicatorView.setLayoutParams(lp);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
    }

    public void setWithViewPager(ViewPager2 viewPager) {
        // Without an adapter there is no page count, so the indicator is hidden entirely; an empty
        // adapter instead leaves it visible but unsized.
        if (viewPager.getAdapter() == null) {
            setVisibility(GONE);
            return;
        }

        final int itemCount = viewPager.getAdapter().getItemCount();
        if (itemCount == 0) {
            return;
        }

        // Posted so that getWidth returns the laid-out width rather than 0 when this is called
        // before the first layout pass.
        rootView.post(() -> {
            updateIndicatorWidth(itemCount);
            indicatorView.setTranslationX(indicatorWidth * viewPager.getCurrentItem());
        });

        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The offset is the page index plus the fraction of the swipe. For example, width
                // 333, position 1 and offset 0.5 give 333 + 166.5, which truncates to 499px.
                int start = (int) (indicatorWidth * position + indicatorWidth * positionOffset);
                indicatorView.setTranslationX(start);
            }

            @Override
            public void onPageSelected(int position) {  }

            @Override
            public void onPageScrollStateChanged(int state) {  }
        });
    }
}
