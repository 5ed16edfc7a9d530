/*
 * An ImageSpan whose draw centers the drawable vertically between the text's ascent and descent
 * around the baseline y.
 */
package com.lorvario.homedzj.view.customerviews.home;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

public class VerticalCenterImageSpan extends ImageSpan {
    public VerticalCenterImageSpan(Drawable d) {
        super(d);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable b = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Example: baseline y = 100, ascent -30 and descent 8 give a midpoint of 89. A drawable
        // with bounds 0 to 40 is shifted to 69, so it spans 69 to 109.
        int transY = ((y + fm.descent + y + fm.ascent) / 2 - b.getBounds().bottom / 2);
        canvas.save();
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }
}
