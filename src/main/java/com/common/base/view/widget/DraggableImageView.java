package com.common.base.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A floating image that the user can drag anywhere inside its parent; a tap without a drag
 * still clicks it.
 */
public class DraggableImageView extends AppCompatImageView {
    private final int touchSlop;
    private float downX;
    private float downY;
    private float downRawX;
    private float downRawY;
    private boolean dragging;

    public DraggableImageView(Context context) {
        this(context, null);
    }

    public DraggableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setImageScaleType(ScaleType scaleType) {
        setScaleType(scaleType);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX() - getTranslationX();
                downY = event.getRawY() - getTranslationY();
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float tx = event.getRawX() - downX;
                float ty = event.getRawY() - downY;
                if (!dragging && Math.hypot(event.getRawX() - downRawX, event.getRawY() - downRawY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    View parent = (View) getParent();
                    if (parent != null) {
                        tx = Math.max(-getLeft(), Math.min(tx, parent.getWidth() - getRight()));
                        ty = Math.max(-getTop(), Math.min(ty, parent.getHeight() - getBottom()));
                    }
                    setTranslationX(tx);
                    setTranslationY(ty);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    performClick();
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
