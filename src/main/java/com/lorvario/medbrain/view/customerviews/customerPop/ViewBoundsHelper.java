/*
 * Gives a view's bounds in screen coordinates.
 */
package com.lorvario.medbrain.view.customerviews.customerPop;

import android.graphics.RectF;
import android.view.View;

/**
 * Where a view stands on the screen.
 */
public class ViewBoundsHelper {

    private ViewBoundsHelper() {
    }

    /**
     * The left and top come from getLocationOnScreen and the size from the measured width and
     * height, so a view that has not been measured yields a zero-size rectangle at its location.
     */
    public static RectF getViewBounds(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return new RectF(location[0], location[1], location[0] + view.getMeasuredWidth(), location[1] + view.getMeasuredHeight());
    }
}
