/*
 * Feeds a ViewPager from a list. instantiateItem gets a fresh page from getView and adds it to the
 * container, destroyItem removes it, and the page view itself is the key object.
 */
package com.mdx.mobile.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/** A pager adapter over a list, whose pages are made by getView like a list's rows. */
public abstract class LoopPagerAdapter<T> extends PagerAdapter {
    private final Context context;
    private final List<T> list;

    public LoopPagerAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    public abstract View getView(int position, View contentView);

    public Context getContext() {
        return context;
    }

    public T getItem(int position) {
        // The position wraps by the list size, so with 3 items position 4 gives item 1. An empty
        // list makes this throw, because the modulo divides by zero.
        return list.get(position % list.size());
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // No view is recycled: contentView is always null.
        View view = getView(position, null);
        container.addView(view);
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
}
