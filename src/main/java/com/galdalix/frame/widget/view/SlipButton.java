/*
 * Draws a pill-shaped switch whose colour and knob position follow one boolean. Each tap flips it,
 * asks for a redraw and reports the new state to the listener if one is set. Taps are the only way
 * the state changes.
 */
package com.galdalix.frame.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** An on/off switch: a tap flips it and tells the listener. */
public class SlipButton extends View {
    public interface OnSwitchListener {
        void onSwitched(boolean isSwitchOn);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean on;
    private OnSwitchListener listener;

    public SlipButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            on = !on;
            invalidate();
            if (listener != null) listener.onSwitched(on);
        });
    }

    public boolean getSwitchState() {
        return on;
    }

    public void setOnSwitchListener(OnSwitchListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight(), w = getWidth();
        paint.setColor(on ? Color.rgb(0x2e, 0xa7, 0xe0) : Color.LTGRAY);
        // A corner radius of half the height rounds the ends into semicircles.
        canvas.drawRoundRect(0, 0, w, h, h / 2, h / 2, paint);
        paint.setColor(Color.WHITE);
        // The knob centre sits half a height from either end, with a radius 2 px short of that;
        // with w=100 and h=40 it is at x=20 when off and x=80 when on, radius 18.
        canvas.drawCircle(on ? w - h / 2 : h / 2, h / 2, h / 2 - 2, paint);
    }
}
