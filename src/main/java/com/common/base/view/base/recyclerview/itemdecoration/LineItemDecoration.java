/*
 * Reserves a strip after every item, the last one included, and paints that strip with one shared
 * Paint, so the offset and the drawing must agree on size and side.
 */
package com.common.base.view.base.recyclerview.itemdecoration;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表分隔线：每项之后留出 lineSize 像素并画一条浅灰线；orientation 1 为竖直列表（线在下方），0 为水平列表（线在右侧）。
 */
public class LineItemDecoration extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final int lineSize;
    private final Paint paint = new Paint();

    public LineItemDecoration(int orientation, int lineSize) {
        this.orientation = orientation;
        this.lineSize = lineSize;
        paint.setColor(Color.parseColor("#E8E8E8"));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Any orientation other than RecyclerView.VERTICAL (1), e.g. 2, takes the horizontal
        // branch and gets a right-hand gap.
        if (orientation == RecyclerView.VERTICAL) {
            outRect.set(0, 0, 0, lineSize);
        } else {
            outRect.set(0, 0, lineSize, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only attached children are drawn, so lines exist just for visible rows; onDraw paints
        // beneath the items, and the rects fall in the reserved gap where no item covers them.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == RecyclerView.VERTICAL) {
                canvas.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + lineSize, paint);
            } else {
                canvas.drawRect(child.getRight(), child.getTop(), child.getRight() + lineSize, child.getBottom(), paint);
            }
        }
    }
}
