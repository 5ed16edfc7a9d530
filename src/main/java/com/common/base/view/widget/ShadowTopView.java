package com.common.base.view.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A strip that casts a short shadow upwards: transparent at its top, darker at its bottom edge.
 */
public class ShadowTopView extends FrameLayout {

    public ShadowTopView(Context context) {
        this(context, null);
    }

    public ShadowTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{0x00000000, 0x1A000000}));
        setMinimumHeight((int) (6 * getResources().getDisplayMetrics().density));
    }
}
