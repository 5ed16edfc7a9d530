/*
 * Draws the image clipped to a rounded rectangle the size of the view, with a radius of 8dp by
 * default and changed by setRadius.
 */
package com.common.base.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image with rounded corners (8dp unless setRadius says otherwise).
 */
public class RoundAngleImageView extends AppCompatImageView {
    /**
     * The path and rectangle are reused on every draw instead of being allocated each frame.
     */
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    private float radius;

    public RoundAngleImageView(Context context) {
        this(context, null);
    }

    public RoundAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 8dp in pixels, for example 24px at density 3.
        radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
    }

    public void setRadius(float radius) {
        this.radius = radius;
        // Only a redraw is needed, since the radius does not affect size.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A radius of 0 or below draws the image without any clip.
        if (radius > 0) {
            clipPath.reset();
            bounds.set(0, 0, getWidth(), getHeight());
            clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);
            // The clip must be set before super.onDraw so that the image itself is cut to the
            // rounded shape.
            canvas.clipPath(clipPath);
        }
        super.onDraw(canvas);
    }
}
