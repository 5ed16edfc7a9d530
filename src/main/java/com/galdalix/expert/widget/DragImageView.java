/*
 * Moves the whole view, not the image inside it, by setting its translation on one-finger drags,
 * and scales it between 1x and 4x on pinches. Screen width and height must be set through the
 * setters for the drag limit to apply; until then drags are unbounded. A quick touch that leaves
 * the view with almost no horizontal shift counts as a click.
 */
package com.galdalix.expert.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/** A full-screen picture that can be dragged with one finger and zoomed with two, within the screen's size. */
public class DragImageView extends ImageView {
    /** The screen the picture is shown on. */
    private Activity mActivity;
    private int screenW;
    private int screenH;
    private float lastX;
    private float lastY;
    /**
     * Gets every event before the switch, so it sees the second finger go down and can begin a
     * pinch.
     */
    private final ScaleGestureDetector scaler;

    public DragImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaler = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps the new scale: at 3.5 with a factor of 1.5 the result 5.25 becomes 4.
                // Only scaleX is read, because both axes are always set to the same value.
                float scale = Math.max(1f, Math.min(4f, getScaleX() * detector.getScaleFactor()));
                setScaleX(scale);
                setScaleY(scale);
                return true;
            }
        });
    }

    public void setmActivity(Activity activity) {
        mActivity = activity;
    }

    public void setScreen_W(int width) {
        screenW = width;
    }

    public void setScreen_H(int height) {
        screenH = height;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaler.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because the view moves under the finger, which
                // would make view-relative coordinates shift.
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving is skipped during a pinch or with two fingers down, but the last position
                // is still updated below, so the next one-finger move does not jump.
                if (event.getPointerCount() == 1 && !scaler.isInProgress()) {
                    setTranslationX(limit(getTranslationX() + event.getRawX() - lastX, screenW));
                    setTranslationY(limit(getTranslationY() + event.getRawY() - lastY, screenH));
                }
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                // A tap means under 200 ms from press to release and a horizontal translation
                // below 1 px; the vertical translation is not checked.
                if (event.getEventTime() - event.getDownTime() < 200 && Math.abs(getTranslationX()) < 1) performClick();
                break;
            default:
                break;
        }
        return true;
    }

    /** Keeps the picture from leaving the screen: it may move at most half the screen each way. */
    private float limit(float value, int screen) {
        // With a 1080 px screen at scale 2 the limit is ±1080 px; a screen size of 0, left when
        // the setter was never called, means no limit.
        float max = screen > 0 ? screen / 2f * getScaleX() : Float.MAX_VALUE;
        return Math.max(-max, Math.min(max, value));
    }
}
