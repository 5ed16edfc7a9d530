/*
 * Draws an image span so the drawable's middle sits on the middle of the text's ascent and descent
 * rather than on the baseline.
 */
package com.common.base.view.widget.tags;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

/**
 * A tag drawn inside a line of text, centred on the line.
 */
public class TagDrawableSpan extends ImageSpan {

    public TagDrawableSpan(@NonNull Drawable drawable) {
        super(drawable);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
                     @NonNull Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        // y is the baseline and ascent is negative, so (descent + ascent) / 2 is the text's middle
        // relative to it. For example, ascent -30, descent 8 and a 20px drawable give y - 11 - 10
        // = y - 21, so the drawable spans y - 21 to y - 1, centred at y - 11.
        int transY = y + (metrics.descent + metrics.ascent) / 2 - drawable.getBounds().height() / 2;
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
