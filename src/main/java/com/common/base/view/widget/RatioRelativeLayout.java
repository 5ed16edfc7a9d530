/*
 * A RelativeLayout whose height follows its measured width through a width-to-height scale.
 * Without a positive scale, measuring is unchanged.
 */
package com.common.base.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A frame whose height follows its width: setScale(width / height). 0 keeps the layout's height.
 */
public class RatioRelativeLayout extends RelativeLayout {
    private float scale;

    public RatioRelativeLayout(Context context) {
        super(context);
    }

    public RatioRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScale(float scale) {
        this.scale = scale;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An UNSPECIFIED width carries no usable size, so the ratio is applied only under EXACTLY
        // or AT_MOST.
        if (scale > 0 && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // For example, width 300 with scale 1.5 gives exactly 200px; the cast truncates
            // fractions.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (width / scale), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
