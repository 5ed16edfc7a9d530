/*
 * Turns a View grey by giving it a hardware layer whose Paint carries a zero-saturation colour
 * matrix. The Paint is created once and reused through a lazily created shared instance.
 */
package com.common.base.util;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;

/**
 * view灰化工具类
 *
 */
public class GrayscaleHelper {

    private static GrayscaleHelper instance;
    private Paint paint;
    private ColorMatrix colorMatrix;

    /**
     * Double-checked lazy creation. The synchronized block only guards the first construction, and
     * later calls return the stored instance without locking.
     */
    public static GrayscaleHelper getInstance() {
        if(instance == null) {
            synchronized (GrayscaleHelper.class) {
                if(instance == null) {
                    instance = new GrayscaleHelper();
                }
            }
        }
        return instance;
    }

    private void initPaint() {
        colorMatrix = new ColorMatrix();
        // Saturation 0 maps every colour to its luminance, which is what removes the colour.
        colorMatrix.setSaturation(0);
        paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));

    }

    public void applyGrayscale(View view) {
        if(colorMatrix == null || paint == null) {
            initPaint();
        }
        // The layer Paint's colour filter is applied when the hardware layer is drawn, so the
        // whole view, children included, renders in greyscale until its layer type is changed
        // again.
        view.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }
}
