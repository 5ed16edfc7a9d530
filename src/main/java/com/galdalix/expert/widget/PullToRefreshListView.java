/*
 * Uses a plain ListView as the refreshable child and adds scroll loading. When scrolling comes to
 * rest with the last row visible and scroll loading enabled, it calls the base class's loadMore,
 * which applies the loading, refreshing and more-data checks.
 */
package com.galdalix.expert.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/** A pull-to-refresh list; with scroll loading on, reaching the last row asks for more. */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView list = new ListView(context);
        list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int state) {
                // Checked only when scrolling comes to rest, not on every scroll frame. The count
                // > 0 check stops an empty list, whose last position is -1, from asking for more.
                if (state == SCROLL_STATE_IDLE && isScrollLoadEnabled()
                        && view.getLastVisiblePosition() == view.getCount() - 1 && view.getCount() > 0) {
                    loadMore();
                }
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
            }
        });
        return list;
    }
}
