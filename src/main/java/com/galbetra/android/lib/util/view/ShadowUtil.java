/*
 * Replaces a view's background with a drawable that paints one rounded rectangle whose Paint
 * carries a shadow layer, so the fill and its shadow come from a single draw call. To keep the
 * shadow inside the view's bounds, the rectangle is shrunk by the blur radius on each side and
 * moved back by half the offset.
 */
package com.galbetra.android.lib.util.view;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Gives a view a rounded background with a drawn shadow.
 */
public class ShadowUtil {

    /**
     * Sets the view's background to a rounded rectangle of bgColor with corner radius, casting a shadow of
     * shadowColor blurred by shadowRadius and moved by (offsetX, offsetY).
     */
    public static void setShadowDrawable(View view, int bgColor, int radius, int shadowColor, int shadowRadius,
                                         int offsetX, int offsetY) {
        // A software layer is needed because, before Android 9, hardware acceleration does not
        // draw shadow layers on shapes other than text.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        view.setBackground(new ShadowDrawable(bgColor, radius, shadowColor, shadowRadius, offsetX, offsetY));
    }

    private static class ShadowDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int radius;
        private final int shadowRadius;
        private final int offsetX;
        private final int offsetY;

        ShadowDrawable(int bgColor, int radius, int shadowColor, int shadowRadius, int offsetX, int offsetY) {
            this.radius = radius;
            this.shadowRadius = shadowRadius;
            this.offsetX = offsetX;
            this.offsetY = offsetY;
            paint.setColor(bgColor);
            paint.setShadowLayer(shadowRadius, offsetX, offsetY, shadowColor);
        }

        @Override
        public void draw(Canvas canvas) {
            RectF rect = new RectF(getBounds());
            // For example, bounds 100 by 50 with shadowRadius 8 shrink to (8,8)-(92,42).
            rect.inset(shadowRadius, shadowRadius);
            // With offset (0,6) that rectangle moves up 3 to (8,5)-(92,39), and its shadow is
            // drawn at (8,11)-(92,45) before the blur spreads it.
            rect.offset(-offsetX / 2f, -offsetY / 2f);
            canvas.drawRoundRect(rect, radius, radius, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            // Alpha and the color filter go straight to the single paint.
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Translucent, since the rounded corners and the blurred shadow leave pixels partly
            // covered.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
