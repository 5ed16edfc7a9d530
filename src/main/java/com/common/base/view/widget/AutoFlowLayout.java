/*
 * Flow layout that places children left to right and starts a new line when the next child would
 * pass the width the parent offers. onMeasure measures every child and groups the children into
 * lineViews. It records the tallest child height of each line in lineHeights, then sets its own
 * size. onLayout reads those two lists to place children, so it relies on a measure pass having
 * run first. Children are separated by horizontalSpacing and lines by verticalSpacing, both fixed
 * at 10 px.
 */
package com.common.base.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 自动换行的布局
 */
public class AutoFlowLayout extends ViewGroup {

    private static final String TAG = "FlowLayout";

    //当前View中的ChildView的行数
    List<List<View>> lineViews;

    //测量得到的每一行的高度
    List<Integer> lineHeights;

    private int horizontalSpacing = 10;  //View水平方向的间距
    private int verticalSpacing = 10;     //View垂直方向的间距


    public AutoFlowLayout(Context context) {
        super(context);
    }

    public AutoFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AutoFlowLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Reuses the existing lists when present and creates them on first use, so this is the only
     * place lineViews and lineHeights come into being.
     */
    private void resetLines() {
        Log.i(TAG, "initMeasureParams: 执行");
        if (lineViews != null) {
            lineViews.clear();
        } else {
            lineViews = new ArrayList<>();
        }

        if (lineHeights != null) {
            lineHeights.clear();
        } else {
            lineHeights = new ArrayList<>();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // lineViews is null until onMeasure has run, because only resetLines creates it.
        int lineCounts = lineViews.size();  //总共的行数
        int x = getPaddingLeft();
        int y = getPaddingTop();
        for (int i = 0; i < lineCounts; i++) {
            List<View> list = lineViews.get(i);

            // Every child is placed at the top of its line; lineHeight only advances y, so a
            // shorter child leaves empty space below it.
            int lineHeight = lineHeights.get(i);

            for (int j = 0; j < list.size(); j++) {
                View child = list.get(j);
                int childL = x;
                int childR = x + child.getMeasuredWidth();
                int childT = y;
                int childB = y + child.getMeasuredHeight();
                child.layout(childL, childT, childR, childB);
                // Example with 10 px spacing and no padding: children 50 and 30 wide occupy 0 to
                // 50 and 60 to 90.
                x = childR + horizontalSpacing;
            }
            y += lineHeight + verticalSpacing;
            x = getPaddingLeft();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Log.i(TAG, "onMeasure: 执行");
        // super.onMeasure sets a provisional size that setMeasuredDimension replaces at the end.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        resetLines(); //每次进行一次测量的时候要把之前测量的重置

        List<View> lineUsed = new ArrayList<>(); //存储每一行View的集合

        int widthUsed = 0;
        int heightUsed = 0;
        int maxWidth = 0;
        int mMaxHeight = 0;

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            //得到Child的MeasureSpec，把MeasureSpec包含了测量模式和尺寸
            int childWidthMeasureSpec = getChildMeasureSpec(widthMeasureSpec,
                    getPaddingLeft() + getPaddingRight(), params.width);
            int childHeightMeasureSpec = getChildMeasureSpec(heightMeasureSpec,
                    getPaddingTop() + getPaddingBottom(), params.height);
            child.measure(childWidthMeasureSpec, childHeightMeasureSpec);

            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            int childMeasureWidth = childWidth + horizontalSpacing; //当前View的宽度，包括左右两边的间隔
            // Each child counts with one trailing horizontalSpacing. Example, width 200, spacing
            // 10, children 80 wide: the first reaches 90, the second 180, the third would reach
            // 270 > 200, so it wraps.
            int childWidthUsed = widthUsed + childWidth + horizontalSpacing;

            //如果 childWidthUsed > width(父容器可用的宽度)，则需要重新布置格式
            if (childWidthUsed > width) {
                // The finished line is saved before the current child is added, so the wrapping
                // child becomes the first on the new line.
                lineViews.add(lineUsed);
                lineHeights.add(mMaxHeight);
                //需要换行
                heightUsed += (mMaxHeight + verticalSpacing);
                maxWidth = Math.max(widthUsed + horizontalSpacing, maxWidth);

                //重置
                widthUsed = 0;
                mMaxHeight = 0;
                lineUsed = new ArrayList<>();
            }

            lineUsed.add(child);
            widthUsed += childMeasureWidth;
            mMaxHeight = Math.max(mMaxHeight, childHeight);

            //最后一行不足，也需要添加到最后一行List中
            if (i == childCount - 1) {
                // Runs only for the last child, so with no children no line is added and a
                // non-EXACTLY size comes out as 0 by 0.
                lineViews.add(lineUsed);
                lineHeights.add(mMaxHeight);
                // verticalSpacing is added after every line, the last included; two lines of
                // height 40 give heightUsed 100.
                heightUsed += mMaxHeight + verticalSpacing;
                maxWidth = Math.max(maxWidth, widthUsed + horizontalSpacing);
            }
        }

        // EXACTLY takes the parent's size as given; any other mode uses the computed content width
        // and height.
        int measuredWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY ? width : maxWidth;
        int measuredHeight = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY ? height : heightUsed;

        setMeasuredDimension(measuredWidth, measuredHeight);
    }
}
