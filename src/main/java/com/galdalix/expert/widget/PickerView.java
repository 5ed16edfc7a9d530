/*
 * Draws strings around a selected index and lets a vertical drag change that index. onTouchEvent
 * adds the drag to moved, which shifts every row in onDraw, and turns each pass of half a row into
 * an index change. On release the offset snaps back to zero and the listener gets the selected
 * text. With an empty list nothing is drawn and nothing is reported.
 */
package com.galdalix.expert.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of texts: the selected one is drawn large in the middle and its neighbours smaller
 * above and below; dragging moves the selection and tells the listener.
 */
public class PickerView extends View {
    public interface onSelectListener {
        void onSelect(String text);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> data = new ArrayList<>();
    /**
     * Index into data, kept within 0 to size - 1 while the list is not empty.
     */
    private int selected;
    private float selectedSize = 40;
    private float normalSize = 28;
    private float lastY;
    /**
     * Drag offset in pixels since the last index change; while dragging it stays within about half
     * a row of zero, except at either end of the list.
     */
    private float moved;
    private onSelectListener listener;

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /** The texts, the one selected first, the two text sizes in pixels, and the width to take. */
    public void setData(List<String> data, int selected, int selectedTextSize, int normalTextSize, int width) {
        this.data = data;
        // Clamps the start index: 10 with 5 entries becomes 4, and any value with an empty list
        // becomes 0.
        this.selected = Math.max(0, Math.min(selected, data.size() - 1));
        selectedSize = selectedTextSize;
        normalSize = normalTextSize;
        // The width is applied only when the view already has layout params, that is, after it has
        // been placed in a layout or given params.
        if (getLayoutParams() != null && width > 0) {
            getLayoutParams().width = width;
            requestLayout();
        }
        invalidate();
    }

    public void setOnSelectListener(onSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Rows are 1.6 times the selected text size apart: 40 px text gives a 64 px step.
        float step = selectedSize * 1.6f;
        // Draws at most three rows on each side of the selection, and fewer near either end of the
        // list.
        for (int i = Math.max(0, selected - 3); i <= Math.min(data.size() - 1, selected + 3); i++) {
            boolean current = i == selected;
            paint.setTextSize(current ? selectedSize : normalSize);
            paint.setColor(current ? Color.rgb(0x33, 0x33, 0x33) : Color.rgb(0xaa, 0xaa, 0xaa));
            // Adding a third of the text size to the baseline roughly centres the text on its row.
            float y = getHeight() / 2f + (i - selected) * step + moved + paint.getTextSize() / 3;
            canvas.drawText(data.get(i), getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float step = selectedSize * 1.6f;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                moved += event.getY() - lastY;
                lastY = event.getY();
                // A drag down past half a step selects the previous entry and takes off a full
                // step: with a step of 64, moved 40 becomes -24 at index - 1. The loop handles
                // fast moves that cross several rows in one event; at the first entry the offset
                // just keeps growing.
                while (moved > step / 2 && selected > 0) {
                    selected--;
                    moved -= step;
                }
                while (moved < -step / 2 && selected < data.size() - 1) {
                    selected++;
                    moved += step;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The offset snaps back at once with no animation, and the listener is called even
                // if the selection did not change.
                moved = 0;
                invalidate();
                if (listener != null && !data.isEmpty()) listener.onSelect(data.get(selected));
                break;
            default:
                break;
        }
        return true;
    }
}
