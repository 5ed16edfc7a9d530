/*
 * A RecyclerView whose height can be capped with the maxHeight XML attribute. onMeasure replaces
 * the height spec with an AT_MOST spec whenever the cap is positive. The one-argument constructor,
 * or an absent attribute, leaves maxHeight at 0, and measuring then proceeds unchanged.
 */
package com.common.base.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.common.base.R;

/**
 * description ：可以设置最大高度的recycler
 * <br>
 * <br>
 */
public class MaxHeightRecyclerView extends RecyclerView {

    private int maxHeight;

    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context,attrs);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttrs(context,attrs);
    }

    private void  initAttrs(Context context, AttributeSet attrs){
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
        // getLayoutDimension also accepts match_parent and wrap_content, which return -1 and -2.
        // Neither is positive, so neither sets a cap.
        maxHeight = array.getLayoutDimension(R.styleable.MaxHeightRecyclerView_maxHeight, maxHeight);
        array.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {

        // With a cap of 600 px, content 400 px tall measures 400, while content 900 px tall is
        // held at 600 and scrolls. The parent's own height limit is replaced rather than combined
        // with the cap.
        int height = maxHeight > 0 ? View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST): heightSpec;
        super.onMeasure(widthSpec, height);
    }
}
