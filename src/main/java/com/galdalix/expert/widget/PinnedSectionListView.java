package com.galdalix.expert.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A list of sections whose header rows are the view types that the adapter marks as pinned;
 * the header of the section at the top is kept in place above the rows that scroll under it.
 */
public class PinnedSectionListView extends ListView {
    public interface PinnedSectionListAdapter extends ListAdapter {
        boolean isItemViewTypePinned(int viewType);
    }

    public PinnedSectionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void dispatchDraw(android.graphics.Canvas canvas) {
        super.dispatchDraw(canvas);
        ListAdapter adapter = getAdapter();
        if (!(adapter instanceof PinnedSectionListAdapter) || getChildCount() == 0) return;
        PinnedSectionListAdapter pinned = (PinnedSectionListAdapter) adapter;
        for (int i = getFirstVisiblePosition(); i >= 0; i--) {
            if (i < adapter.getCount() && pinned.isItemViewTypePinned(adapter.getItemViewType(i))) {
                if (i == getFirstVisiblePosition() && getChildAt(0).getTop() >= 0) return;
                android.view.View header = adapter.getView(i, null, this);
                header.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                header.layout(0, 0, getWidth(), header.getMeasuredHeight());
                header.draw(canvas);
                return;
            }
        }
    }
}
