package com.common.base.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that scrolls its content slowly along by itself while it runs.
 */
public class AutoScrollRecyclerView extends RecyclerView {
    private static final long FRAME_DELAY = 16;
    private static final int STEP_PX = 2;
    private boolean running;
    private boolean loop;

    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            scrollBy(STEP_PX, STEP_PX);
            postDelayed(this, FRAME_DELAY);
        }
    };

    public AutoScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isRunning() {
        return running;
    }

    /**
     * A looping list goes on past its last item, so it never returns to the start.
     */
    public boolean isLoop() {
        return loop;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void start() {
        if (running) {
            return;
        }
        running = true;
        postDelayed(scrollTask, FRAME_DELAY);
    }

    public void stop() {
        running = false;
        removeCallbacks(scrollTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }
}
