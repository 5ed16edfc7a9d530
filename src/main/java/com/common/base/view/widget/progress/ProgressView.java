/*
 * Animates a horizontal progress bar from 0 to 95 over ten seconds and sets it to 100 when
 * stopped. Each start cancels the previous animation and begins again from 0, and detaching also
 * cancels it.
 */
package com.common.base.view.widget.progress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;

/**
 * A bar for a wait of unknown length: startProgress runs it up towards the end, slower and slower,
 * and stopProgress fills it.
 */
public class ProgressView extends ProgressBar {
    private ValueAnimator animator;

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setMax(100);
    }

    public void startProgress() {
        stopAnimator();
        setProgress(0);
        animator = ValueAnimator.ofInt(0, 95);
        animator.setDuration(10000);
        // DecelerateInterpolator(2) maps time t to 1-(1-t)^4. Halfway, at 5 s, that is 0.9375, so
        // the progress reads 89 of the 95.
        animator.setInterpolator(new DecelerateInterpolator(2f));
        animator.addUpdateListener(animation -> setProgress((Integer) animation.getAnimatedValue()));
        animator.start();
    }

    public void stopProgress() {
        stopAnimator();
        setProgress(100);
    }

    private void stopAnimator() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the updates once the view leaves the window.
        stopAnimator();
        super.onDetachedFromWindow();
    }
}
