// Stand-in for the StickyDecoration library (com.gavin.com.library, not served): group headers above a RecyclerView's items, the top one held in place.
package com.gavin.com.library;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gavin.com.library.listener.GroupListener;

public abstract class BaseDecoration extends RecyclerView.ItemDecoration {
    final GroupListener listener;
    int groupHeight;
    int headerCount;
    int divideHeight;
    final Paint dividePaint = new Paint();

    BaseDecoration(GroupListener listener) {
        this.listener = listener;
    }

    /** Draws the header of the group of the item at position into the given box. */
    abstract void drawGroup(Canvas c, int position, int left, int top, int right, int bottom);

    private String groupName(int position) {
        return position < 0 ? null : listener.getGroupName(position);
    }

    private boolean isFirstInGroup(int position) {
        return groupName(position) != null && (position == 0 || !TextUtils.equals(groupName(position), groupName(position - 1)));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view) - headerCount;
        if (position < 0 || groupName(position) == null) {
            return;
        }
        outRect.top = isFirstInGroup(position) ? groupHeight : divideHeight;
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount() - headerCount;
        boolean stickyDrawn = false;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child) - headerCount;
            if (position < 0 || groupName(position) == null) {
                continue;
            }
            if (!stickyDrawn) {
                // the header of the topmost group stays at the top until the next group pushes it up
                stickyDrawn = true;
                int bottom = Math.max(groupHeight, child.getTop());
                if (position + 1 < count && !TextUtils.equals(groupName(position), groupName(position + 1))) {
                    bottom = Math.min(bottom, child.getBottom());
                }
                drawGroup(c, position, left, bottom - groupHeight, right, bottom);
            } else if (isFirstInGroup(position)) {
                drawGroup(c, position, left, child.getTop() - groupHeight, right, child.getTop());
            } else if (divideHeight > 0) {
                c.drawRect(left, child.getTop() - divideHeight, right, child.getTop(), dividePaint);
            }
        }
    }
}
