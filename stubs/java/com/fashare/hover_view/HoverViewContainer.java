// Stand-in for fashare's HoverView library (not served): the frame that holds a HoverView panel and tells where it stands.
package com.fashare.hover_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class HoverViewContainer extends FrameLayout {

    public interface OnStateChangeListener {
        /** containerHeight: this container's height; openHeight: how much of the panel shows (the height below its top). */
        void onStateChange(int containerHeight, int openHeight);
    }

    OnStateChangeListener listener;

    public HoverViewContainer(Context context) {
        this(context, null);
    }

    public HoverViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    HoverView hoverView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof HoverView) {
                return (HoverView) child;
            }
        }
        return null;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        HoverView panel = hoverView();
        if (changed && panel != null) {
            // a new size moves the places of the states: slide to the new one
            panel.changeState(panel.state);
        }
    }

    public ViewState getState() {
        HoverView panel = hoverView();
        return panel == null ? ViewState.CLOSE : panel.state;
    }

    public void changeState(ViewState state) {
        HoverView panel = hoverView();
        if (panel != null) {
            panel.changeState(state);
        }
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        this.listener = listener;
    }

    /** Whether the panel follows the finger. */
    public void setScrollEnable(boolean enable) {
        HoverView panel = hoverView();
        if (panel != null) {
            panel.scrollEnable = enable;
        }
    }

    /** The visible height of the panel while it hovers. */
    public int getHoverShowHeight() {
        HoverView panel = hoverView();
        return panel == null ? 0 : getHeight() - panel.offsetOf(ViewState.HOVER);
    }
}
