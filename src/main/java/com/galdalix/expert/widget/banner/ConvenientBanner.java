/*
 * A RelativeLayout holding a ViewPager with a row of dot images along its bottom. setPages
 * installs an adapter that builds each page with a new holder from the creator, setPageIndicator
 * supplies the two dot images, and the page-change listener keeps the selected dot in step.
 * startTurning posts a runnable on the main thread that moves to the next page, wrapping from last
 * to first, and reposts itself until stopTurning removes it. Dots appear only once indicator
 * images are set, whichever of setPages and setPageIndicator is called first.
 */
package com.galdalix.expert.widget.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner of pages made by holders, with dots that show the current page, that turns to the
 * next page by itself while startTurning is in force.
 */
public class ConvenientBanner<T> extends RelativeLayout {
    public enum Transformer {
        DefaultTransformer
    }

    private final ViewPager pager;
    private final LinearLayout dots;
    /**
     * Bound to the main looper, so page turns run on the UI thread no matter which thread calls
     * startTurning.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<ImageView> dotViews = new ArrayList<>();
    private int[] indicator;
    private long interval;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = pager.getAdapter();
            // With zero or one page nothing moves, but the runnable still reposts below and keeps
            // running until stopTurning.
            if (adapter != null && adapter.getCount() > 1) {
                // With 3 pages, page 2 goes to 0 through an ordinary page change, so the pager
                // scrolls back across every page.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % adapter.getCount());
            }
            // Reposts using the interval current at run time, so a later startTurning changes the
            // timing.
            handler.postDelayed(this, interval);
        }
    };

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dots = new LinearLayout(context);
        dots.setGravity(Gravity.CENTER);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        addView(dots, params);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showDot(position);
            }
        });
    }

    /**
     * The adapter reads data and its size directly whenever the pager asks for them.
     */
    public ConvenientBanner<T> setPages(final CBViewHolderCreator<?> creator, final List<T> data) {
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return data.size();
            }

            @Override
            @SuppressWarnings("unchecked")
            public Object instantiateItem(ViewGroup container, int position) {
                // A new holder is created for every page the pager instantiates, including pages
                // it recreates after destroying them.
                Holder<T> holder = (Holder<T>) creator.createHolder();
                View view = holder.createView(getContext());
                holder.UpdateUI(getContext(), position, data.get(position));
                container.addView(view);
                // The page view is its own key, which isViewFromObject compares by identity and
                // destroyItem removes.
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        makeDots(data.size());
        return this;
    }

    /** The two images of a dot: not selected, then selected. */
    public ConvenientBanner<T> setPageIndicator(int[] images) {
        indicator = images;
        // Rebuilds the dots for the current page count, which is 0 before setPages.
        makeDots(pager.getAdapter() == null ? 0 : pager.getAdapter().getCount());
        return this;
    }

    public ConvenientBanner<T> setPageTransformer(Transformer transformer) {
        pager.setPageTransformer(false, null);
        return this;
    }

    public void setPointViewVisible(boolean visible) {
        dots.setVisibility(visible ? VISIBLE : GONE);
    }

    public void startTurning(long interval) {
        this.interval = interval;
        // Removing the runnable first stops repeated starts from stacking several copies, which
        // would turn the pages faster.
        handler.removeCallbacks(turn);
        handler.postDelayed(turn, interval);
    }

    public void stopTurning() {
        handler.removeCallbacks(turn);
    }

    private void makeDots(int count) {
        dots.removeAllViews();
        dotViews.clear();
        if (indicator == null) return;
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(getContext());
            // The padding is in pixels, not dp, so the spacing looks smaller on dense screens.
            dot.setPadding(6, 0, 6, 12);
            dots.addView(dot);
            dotViews.add(dot);
        }
        // Marks the current page's dot straight away instead of waiting for the next page change.
        showDot(pager.getCurrentItem());
    }

    private void showDot(int position) {
        for (int i = 0; i < dotViews.size(); i++) {
            // Image 1 is used for the selected dot and image 0 for the rest: with 3 dots at
            // position 1 the images are 0, 1, 0.
            dotViews.get(i).setImageResource(indicator[i == position ? 1 : 0]);
        }
    }
}
