package com.common.base.view.widget;

import android.util.TypedValue;
import android.widget.TextView;

/**
 * Text sizes given in pixels of the 750-pixel-wide design, scaled to the screen's width.
 */
public class TextSizeHelper {
    private static final float DESIGN_WIDTH = 750f;

    public static void setTextSize(TextView textView, float designPx) {
        int screenWidth = textView.getResources().getDisplayMetrics().widthPixels;
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, designPx * screenWidth / DESIGN_WIDTH);
    }
}
