/*
 * Scrolls the list sideways by 2px per frame through a self-reposting runnable while both running
 * and canRun are true. A finger down pauses the scroll, and lifting or cancelling the touch
 * restarts it. Detaching from the window stops it.
 */
package com.common.base.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list that scrolls itself slowly and steadily (a ticker of banners) while it may run;
 * a touch pauses it.
 */
public class BannerRecyclerView extends RecyclerView {
    /**
     * About 16ms per step gives roughly 60 steps a second, which at 2px each is about 120px of
     * travel per second.
     */
    private static final long FRAME_DELAY = 16L;
    private boolean canRun = true;
    private boolean running;
    private final Runnable scrollStep = new Runnable() {
        @Override
        public void run() {
            // Both flags are checked so that a step already posted when stop() or setCanRun(false)
            // is called ends the loop instead of posting itself again.
            if (running && canRun) {
                scrollBy(2, 0);
                postDelayed(this, FRAME_DELAY);
            }
        }
    };

    public BannerRecyclerView(Context context) {
        super(context);
    }

    public BannerRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanRun(boolean canRun) {
        this.canRun = canRun;
        if (!canRun) {
            stop();
        }
    }

    public void start() {
        // Without this guard a second call would post a second loop, doubling the speed.
        if (running || !canRun) {
            return;
        }
        running = true;
        postDelayed(scrollStep, FRAME_DELAY);
    }

    public void stop() {
        running = false;
        removeCallbacks(scrollStep);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            stop();
        } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            // Release restarts the scroll even if it was not running before the touch, as long as
            // canRun allows it.
            start();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the posted step here keeps a detached view from scrolling on.
        stop();
        super.onDetachedFromWindow();
    }
}
