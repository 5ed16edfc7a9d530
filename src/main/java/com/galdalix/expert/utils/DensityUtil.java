/*
 * Converts dp to whole pixels, rounding by adding 0.5 before truncation: 3dp at density 1.5 gives
 * 4.5 + 0.5, so 5.
 */
package com.galdalix.expert.utils;

import android.content.Context;

/** Converts density-independent pixels to pixels. */
public class DensityUtil {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
