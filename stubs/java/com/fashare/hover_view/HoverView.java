// Stand-in for fashare's HoverView library (not served): a panel inside a HoverViewContainer that slides, or is dragged, between closed, hovering and filled.
package com.fashare.hover_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class HoverView extends FrameLayout {
    // the panel's top, as a fraction of the container's height, in each state
    private static final float TOP_FILL = 0f;
    private static final float TOP_HOVER = 0.5f;
    private float topClose = 1f;
    ViewState state = ViewState.CLOSE;
    boolean scrollEnable = true;
    private float lastY;

    public HoverView(Context context) {
        this(context, null);
    }

    public HoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTopClose(float fraction) {
        topClose = fraction;
    }

    /** Slides the panel to the place of this state, then tells the container's listener. */
    public void changeState(ViewState state) {
        this.state = state;
        if (!(getParent() instanceof HoverViewContainer)) {
            return;
        }
        HoverViewContainer container = (HoverViewContainer) getParent();
        if (container.getHeight() == 0) {
            post(() -> changeState(state));
            return;
        }
        animate().translationY(offsetOf(state)).setDuration(200).withEndAction(() -> {
            if (container.listener != null) {
                container.listener.onStateChange(container.getHeight(), container.getHeight() - Math.round(getTranslationY()));
            }
        }).start();
    }

    int offsetOf(ViewState state) {
        float top = state == ViewState.FILL ? TOP_FILL : state == ViewState.HOVER ? TOP_HOVER : topClose;
        return Math.round(top * ((HoverViewContainer) getParent()).getHeight());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastY = ev.getRawY();
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!scrollEnable || !(getParent() instanceof HoverViewContainer)) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float top = getTranslationY() + event.getRawY() - lastY;
                setTranslationY(Math.max(offsetOf(ViewState.FILL), Math.min(offsetOf(ViewState.CLOSE), top)));
                lastY = event.getRawY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                ViewState nearest = ViewState.CLOSE;
                for (ViewState s : ViewState.values()) {
                    if (Math.abs(offsetOf(s) - getTranslationY()) < Math.abs(offsetOf(nearest) - getTranslationY())) {
                        nearest = s;
                    }
                }
                changeState(nearest);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
