/*
 * Draws the theme's list divider drawable between the cells of a RecyclerView that uses a
 * GridLayoutManager, and reserves space for it. The constructor reads android.R.attr.listDivider
 * from the context's theme. getItemOffsets takes row and column from the adapter position and span
 * count through the last-row and last-column checks, and uses them to decide which cells get extra
 * space. onDrawOver then paints a line below and a line to the right of every visible child, on
 * top of the items.
 */
package com.galdalix.expert.ameeting.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class MultItemDecoration extends RecyclerView.ItemDecoration {

    private Paint paint;
    private Drawable divider;
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};
    private int spanCount;


    public MultItemDecoration(Context context) {
        final TypedArray typedArray = context.obtainStyledAttributes(ATTRS);
        divider = typedArray.getDrawable(0);
        typedArray.recycle();
    }


    private int getSpanCount(RecyclerView parent) {
        // -1 means the layout manager is not a grid. The checks below use the count only inside
        // their grid branch.
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }

    /**
     * 判断是否是最后列
     */
    private boolean isLastColumn(int pos, RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        int spanCount = getSpanCount(parent);
        if (layoutManager instanceof GridLayoutManager) {
            // Positions start at zero, so with 3 columns the positions 2, 5 and 8 end their rows.
            return (pos + 1) % spanCount == 0;
        }
        return false;
    }

    /**
     * 判断是否是最后一行
     */
    private boolean isLastRow(int pos, RecyclerView parent) {
        int spanCount = getSpanCount(parent);
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // Compares the row of pos with the total row count. With 7 items and 3 columns there
            // are ceil(7/3) = 3 rows. Position 6 is in row ceil(7/3) = 3, the last row, while
            // position 5 is in row 2.
            double temp = Math.ceil((double) parent.getAdapter().getItemCount() / spanCount);
            double tempPre = Math.ceil((double) (pos + 1) / spanCount);
            return !(tempPre < temp);
        }
        // For a layout that is not a grid, every item counts as being in the last row.
        return true;
    }

    /**
     * 绘制横向分割线
     */
    public void drawHorizontal(Canvas canvas, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            // The line spans the child's width plus its margins plus one divider width, so it also
            // fills the corner where it meets the vertical line.
            final int left = child.getLeft() - params.leftMargin;
            final int right = child.getRight() + params.rightMargin
                    + divider.getIntrinsicWidth();
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
    }

    /**
     * 绘制纵向分割线
     */
    public void drawVertical(Canvas canvas, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            // The vertical line runs the child's height plus margins, starting just past its right
            // margin.
            final int top = child.getTop() - params.topMargin;
            final int bottom = child.getBottom() + params.bottomMargin;
            final int left = child.getRight() + params.rightMargin;
            final int right = left + divider.getIntrinsicWidth();

            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
    }

    /**
     * 获取条目的偏移量，也即分割线的宽度
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // outRect.set replaces all four sides, so an item in both the last row and the last column
        // ends up with only a right offset. Other items keep the zero offsets set by super.
        int pos = parent.getChildLayoutPosition(view);
        if (isLastRow(pos, parent)) {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        }

        if (isLastColumn(pos, parent)) {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // onDrawOver runs after the children are drawn, so the lines appear over item content.
        drawHorizontal(c, parent);
        drawVertical(c, parent);
    }
}
