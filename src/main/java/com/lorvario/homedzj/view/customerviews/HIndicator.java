/*
 * Draws a pill-shaped track and thumb. On each scroll event, bindRecyclerView recomputes the
 * thumb's share of the track and its position from the list's horizontal scroll metrics, then
 * redraws.
 */
package com.lorvario.homedzj.view.customerviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal scroll bar under a list: a track with a thumb as wide as the visible share of the
 * list, placed by how far the list has scrolled.
 */
public class HIndicator extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Thumb width as a share of the track. It starts at 1, so the thumb fills the track until the
     * first scroll event.
     */
    private float ratio = 1f;
    private float progress;

    public HIndicator(Context context) {
        this(context, null);
    }

    public HIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(Color.parseColor("#E5E5E5"));
        thumbPaint.setColor(Color.parseColor("#00C2CC"));
    }

    public void bindRecyclerView(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                int range = view.computeHorizontalScrollRange();
                int extent = view.computeHorizontalScrollExtent();
                int offset = view.computeHorizontalScrollOffset();
                // Example: range 1000, extent 250, offset 375 gives ratio 0.25 and progress 375 /
                // 750 = 0.5. When the list fits (range at most extent), progress is 0, which
                // avoids a zero or negative divisor.
                ratio = range <= 0 ? 1f : Math.min(1f, (float) extent / range);
                progress = range - extent <= 0 ? 0f : (float) offset / (range - extent);
                invalidate();
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        // A radius of half the height rounds both ends fully.
        float radius = height / 2;
        rect.set(0, 0, width, height);
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        float thumb = width * ratio;
        // The thumb travels over the width it leaves free. With a 200 px track and the numbers
        // above, it is 50 px wide and starts at 150 × 0.5 = 75 px.
        float left = (width - thumb) * progress;
        rect.set(left, 0, left + thumb, height);
        canvas.drawRoundRect(rect, radius, radius, thumbPaint);
    }
}
