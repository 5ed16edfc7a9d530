/*
 * Spaces grid cells evenly. Each column gets a left and right inset so that every cell loses the
 * same width, and every row after the first is pushed down by verticalSpacing.
 */
package com.galdalix.expert.peoplecenter.personalCenter.view.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int spacing;
    private final int verticalSpacing;

    /**
     * Argument order is span count, then vertical spacing, then horizontal spacing, which differs
     * from the order of the fields.
     */
    public GridSpaceItemDecoration(int spanCount, int verticalSpacing, int spacing) {
        this.spanCount = spanCount;
        this.verticalSpacing = verticalSpacing;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;// 列号

        // For spanCount 3 and spacing 30, columns get (left, right) insets of (0, 20), (10, 10)
        // and (20, 0). Each cell loses 20 in total, and every gap between neighbours adds up to
        // 30.
        int left = column * spacing / spanCount;
        int right = spacing - (column + 1) * spacing / spanCount;

        outRect.left = left;
        outRect.right = right;

        // Positions below spanCount are in the first row, so they get no top gap.
        if (position >= spanCount) {
            outRect.top = verticalSpacing;
        }
    }
}
