/*
 * Pages a fixed list of ready-made views. The pager attaches the view at a position when it needs
 * that page and detaches it when the page leaves, so the list, not the adapter, keeps the views.
 */
package com.galdalix.frame.widget.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/** The pages of the focus-image pager: one prepared view each. */
public class FocusImgPagerAdapter extends PagerAdapter {
    private final List<View> views;

    public FocusImgPagerAdapter(Context context, List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        // A view may have only one parent, and addView would throw for one still attached
        // elsewhere, so it is detached first.
        if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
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
