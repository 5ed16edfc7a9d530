/*
 * Draws divider strips, 2 px by default, between the cells of a grid-style RecyclerView and
 * reserves space for them. getItemOffsets gives each item a right and a bottom inset. It drops the
 * bottom inset for items in the last row and the right inset for items in the last column. When
 * hideEdgeDivider is set, it drops the right inset for every item. onDrawOver then paints a strip
 * below each attached child outside the last row, and a strip right of every attached child unless
 * edge dividers are hidden. The row and column tests branch on layout manager type and, for
 * staggered grids, on orientation.
 */
package com.common.base.view.base.recyclerview.itemdecoration;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 分隔线绘制
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * 是否隐藏边缘竖向的分隔线
     */
    private boolean hideEdgeDivider;

    private Paint dividerPaint;
    private int dividerColor;

    /**
     * 横向分隔线的高度
     */
    private int dividerHeight;
    /**
     * 竖向分隔线的宽度
     */
    private int dividerWidth;

    /**
     * 默认显示所有分隔线
     */
    public DividerGridItemDecoration() {
        this(false);
    }

    /**
     * @param hideEdgeDivider 是否隐藏边缘竖向的分隔线
     */
    public DividerGridItemDecoration(boolean hideEdgeDivider) {
        this.hideEdgeDivider = hideEdgeDivider;
        this.dividerColor = Color.parseColor("#E8E8E8");
        this.dividerHeight = 2;
        this.dividerWidth = 2;

        dividerPaint = new Paint();
        dividerPaint.setColor(dividerColor);
    }

    private int getSpanCount(RecyclerView parent) {

        // Stays -1 for any other layout manager; isLastRow and isLastColumn then return false
        // without using it, since they check the same two types first.
        int spanCount = -1;

        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }

        return spanCount;
    }

    /**
     * 是否是最后一列
     *
     * @param parent     RecyclerView
     * @param pos        item位置
     * @param spanCount  spanCount
     * @param childCount child Count
     * @return true or false
     */
    private boolean isLastColumn(RecyclerView parent, int pos, int spanCount,
                                 int childCount) {

        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

        if (layoutManager instanceof GridLayoutManager) {
            // Example with 3 spans: positions 2, 5 and 8 end a row and count as last column.
            if ((pos + 1) % spanCount == 0) {
                return true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                if ((pos + 1) % spanCount == 0) {
                    return true;
                }
            } else {
                // In a horizontal staggered grid the spans are rows, so the cutoff is the largest
                // multiple of spanCount; 10 items and 3 spans give 9, making position 9 the last
                // column.
                childCount = childCount - childCount % spanCount;
                if (pos >= childCount) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 是否是最后一行
     *
     * @param parent     RecyclerView
     * @param pos        item位置
     * @param spanCount  spanCount
     * @param childCount child Count
     * @return true or false
     */
    private boolean isLastRow(RecyclerView parent, int pos, int spanCount,
                              int childCount) {

        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

        if (layoutManager instanceof GridLayoutManager) {
            // Cutoff is the first position of the final row. Example: 10 items and 3 spans give
            // 9, so only position 9 is in the last row; 9 items give 6.
            int remainder = childCount % spanCount;
            childCount = childCount - (remainder == 0 ? spanCount : remainder);
            if (pos >= childCount) {
                return true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                // Same largest-multiple cutoff for a vertical staggered grid: 10 items and 3 spans
                // mark only position 9 as last row.
                childCount = childCount - childCount % spanCount;
                if (pos >= childCount) {
                    return true;
                }
            } else {
                // In a horizontal staggered grid each span is a row, so every spanCount-th
                // position ends a column and lies in the last row: 2, 5 and 8 for 3 spans.
                if ((pos + 1) % spanCount == 0) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * 设置分隔线在宽和高
     *
     * @param divider divider
     */
    private void setDividerSize(int divider) {
        dividerHeight = divider;
        dividerWidth = divider;
    }

    /***
     * 绘制水平分隔线
     * @param c Canvas
     * @param parent RecyclerView
     */
    public void drawHorizontal(Canvas c, RecyclerView parent) {

        // Works on attached child indices and the attached child count, not on adapter positions,
        // so isLastRow is judged against the children currently laid out.
        int childCount = parent.getChildCount();
        int spanCount = getSpanCount(parent);

        for (int i = 0; i < childCount; i++) {

            // 最后一行不进行绘制分隔线
            if (isLastRow(parent, i, spanCount, childCount)) {
                continue;
            }

            final View child = parent.getChildAt(i);

            // The cast needs children laid out by a RecyclerView, whose LayoutParams supply the
            // margins used below.
            ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            final int left = child.getLeft() - params.leftMargin;
            final int right = child.getRight() + params.rightMargin;
            final int bottom = child.getBottom() + params.bottomMargin;

            // The strip starts just below the child's bottom margin and is dividerHeight tall,
            // which is the bottom inset getItemOffsets reserves.
            c.drawRect(left, bottom, right, bottom + dividerHeight, dividerPaint);
        }

    }

    /**
     * 绘制竖直分隔线
     *
     * @param c      Canvas
     * @param parent RecyclerView
     */
    public void drawVertical(Canvas c, RecyclerView parent) {

        int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getTop() - params.topMargin;
            final int bottom = child.getBottom() + params.bottomMargin;
            final int right = child.getRight() + params.rightMargin;
            // Strip dividerWidth wide, placed right of the child's right margin and spanning its
            // height including both vertical margins.
            c.drawRect(right, top, right + dividerWidth, bottom, dividerPaint);
        }


    }

    /**
     * Changes the shared paint at once; the new color appears the next time the RecyclerView
     * draws.
     */
    public void setDividerColor(@ColorInt int color) {
        this.dividerColor = color;
        dividerPaint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {

        // Example, 3 spans, 7 items, edges shown: position 6 is last row and gets right 2 and
        // bottom 0; position 2 is last column and gets right 0 and bottom 2; position 0 gets right
        // 2 and bottom 2.
        int spanCount = getSpanCount(parent);
        // Here the full adapter item count is used, so the last row is judged on adapter positions
        // rather than attached children.
        int childCount = parent.getAdapter().getItemCount();

        // 最后一行不绘制底部分隔线
        if (isLastRow(parent, itemPosition, spanCount, childCount)) {

            // 隐藏边缘竖向分隔线
            int divider = hideEdgeDivider ? 0 : dividerWidth;

            outRect.set(0, 0, divider, 0);
        } else if (isLastColumn(parent, itemPosition, spanCount, childCount)) {

            // 末尾不绘制右侧分隔线
            outRect.set(0, 0, 0, dividerHeight);
        } else {

            // 隐藏边缘竖向分隔线
            int dividerW = hideEdgeDivider ? 0 : dividerWidth;

            outRect.set(0, 0, dividerW, dividerHeight);
        }
    }

    /**
     * Runs after the children are drawn, so the strips paint over item content where they overlap.
     */
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        drawHorizontal(c, parent);

        // 没有隐藏边缘分隔线
        if (!hideEdgeDivider) {
            drawVertical(c, parent);
        }
    }
}
