package com.common.base.util;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.galbetra.android.lib.util.AnimatorUtils;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.ScreenUtil;

/**
 * Drags the target view and, on release, animates it back inside the visible screen area.
 */
public class DragTouchListener implements View.OnTouchListener {

    private Context context;
    private View targetView;
    private long downTime = 0;
    private long upTime = 0;
    private int lastX;
    private int lastY;
    private boolean isDragging;

    public DragTouchListener(Context context, View targetView) {
        this.context = context;
        this.targetView = targetView;
    }



    private void animateToBounds(View view) {
        int screenWidth = ScreenUtil.getScreenWidth(context);
        // context must be an Activity because it is cast here. The status bar height (already in
        // pixels) and 44 dp converted by dp2px are subtracted from the screen height.
        int screenHeight = ScreenUtil.getScreenHeight(context) - ScreenUtil.getStatusBarHeight((Activity) context) - DensityUtil.dp2px(context, 44);

        int viewWidth = view.getWidth();
        int viewHeight = view.getHeight();

        float targetX = view.getX();
        float targetY = view.getY();

        int deltaX = 0;
        int deltaY = 0;

        // getX includes the current translation, so the deltas are applied to translation. For
        // example, x = -30 gives deltaX = 30. A 100 px wide view at x = 1000 on a 1080 px screen
        // gives deltaX = 980 - 1000 = -20.
        if (targetX < 0) {
            deltaX = (int) (0 - targetX);
        } else if (targetX > screenWidth - viewWidth) {
            deltaX = (int) ((screenWidth - viewWidth) - targetX);
        }
        if (targetY < 0) {
            deltaY = (int) (0 - targetY);
        } else if (targetY > screenHeight - viewHeight) {
            deltaY = (int) ((screenHeight - viewHeight) - targetY);
        }

        ObjectAnimator x = AnimatorUtils.ofTranslationX(view, view.getTranslationX(), view.getTranslationX() + deltaX);

        ObjectAnimator y = AnimatorUtils.ofTranslationY(view, view.getTranslationY(), view.getTranslationY() + deltaY);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(x).with(y);
        animatorSet.start();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        View view = targetView;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because moving the view would shift
                // view-relative coordinates and feed back into the delta.
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();
                isDragging = false;
                downTime = System.currentTimeMillis();
                break;

            case MotionEvent.ACTION_MOVE:
                isDragging = true;
                int deltaX = (int) event.getRawX() - lastX;
                int deltaY = (int) event.getRawY() - lastY;

                float translationX = view.getTranslationX() + deltaX;
                float translationY = view.getTranslationY() + deltaY;

                view.setTranslationX(translationX);
                view.setTranslationY(translationY);

                // The reference point resets after every move, so each delta covers only the last
                // step.
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();
                break;

            case MotionEvent.ACTION_UP:
                upTime = System.currentTimeMillis();
                // Every release brings the view back inside the screen, a quick drag included.
                animateToBounds(view);
                // The decision depends only on press time. A press longer than 100 ms is a drag
                // even without movement, and a shorter one returns false so a click can go
                // through. ACTION_CANCEL is not handled.
                if (upTime - downTime > 100) {
                    isDragging = true;
                } else {
                    isDragging = false;
                }
                break;
        }

        // When false is returned,
        // the child control receives the event and can handle it as a click.
        return isDragging;
    }
}
