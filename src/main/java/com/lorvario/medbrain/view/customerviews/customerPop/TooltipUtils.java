/*
 * Converts dp to pixels using the system display density.
 */
package com.lorvario.medbrain.view.customerviews.customerPop;

import android.content.res.Resources;

/**
 * Sizes for SimpleTooltip.
 */
public final class TooltipUtils {

    private TooltipUtils() {
    }

    /**
     * With a density of 2.0, 10 dp gives 20 px; the density comes from the system resources rather
     * than from a context.
     */
    public static float dp2px(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
