/*
 * Builds view animations in two ways. The of* factories and their many other names return
 * unstarted ObjectAnimators for one property, and createPulseAnimator combines two of them into a
 * set. Callers start, chain or cancel these themselves. expand and collapse instead start a
 * ValueAnimator at once; it rewrites the layout height on each frame and restores WRAP_CONTENT at
 * the end.
 */
package com.galbetra.android.lib.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Property animators of a view (alpha, scale, translation, rotation) and expanding or collapsing its height.
 * The ObjectAnimators are returned unstarted.
 */
public class AnimatorUtils {

    /** An AnimatorListener whose callbacks do nothing until overridden. */
    public static class SimpleAnimatorListener extends AnimatorListenerAdapter {
    }

    /**
     * With one value the animator runs from the property's present value to that value; with
     * several it passes through each in turn.
     */
    public static ObjectAnimator ofAlpha(View view, float... values) {
        return ObjectAnimator.ofFloat(view, View.ALPHA, values);
    }

    public static ObjectAnimator ofScaleX(View view, float... values) {
        return ObjectAnimator.ofFloat(view, View.SCALE_X, values);
    }

    public static ObjectAnimator ofScaleY(View view, float... values) {
        return ObjectAnimator.ofFloat(view, View.SCALE_Y, values);
    }

    public static ObjectAnimator ofTranslationX(View view, float... values) {
        return ObjectAnimator.ofFloat(view, View.TRANSLATION_X, values);
    }

    public static ObjectAnimator ofTranslationY(View view, float... values) {
        return ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, values);
    }

    /** Turns the view from its present rotation to the given degrees. */
    public static ObjectAnimator rotate(View view, float toDegrees) {
        // The start angle is read when the animator is built, not when it starts.
        return ObjectAnimator.ofFloat(view, View.ROTATION, view.getRotation(), toDegrees);
    }

    public static ObjectAnimator rotationAnimator(View view, float toDegrees) {
        return rotate(view, toDegrees);
    }

    public static ObjectAnimator alpha(View view, float... values) {
        return ofAlpha(view, values);
    }

    public static ObjectAnimator alphaAnimator(View view, float... values) {
        return ofAlpha(view, values);
    }

    public static ObjectAnimator animateAlpha(View view, float... values) {
        return ofAlpha(view, values);
    }

    public static ObjectAnimator createAlphaAnimator(View view, float... values) {
        return ofAlpha(view, values);
    }

    public static ObjectAnimator createAnimator(View view, float... values) {
        return ofAlpha(view, values);
    }

    public static ObjectAnimator scaleX(View view, float... values) {
        return ofScaleX(view, values);
    }

    public static ObjectAnimator scaleY(View view, float... values) {
        return ofScaleY(view, values);
    }

    public static ObjectAnimator translateX(View view, float... values) {
        return ofTranslationX(view, values);
    }

    public static ObjectAnimator translateY(View view, float... values) {
        return ofTranslationY(view, values);
    }

    /**
     * Both translation and createTranslationAnimator move the view along Y, not X.
     */
    public static ObjectAnimator translation(View view, float... values) {
        return ofTranslationY(view, values);
    }

    public static ObjectAnimator createTranslationAnimator(View view, float... values) {
        return ofTranslationY(view, values);
    }

    /** Grows the view to 1.2 times its size and back, once. */
    public static Animator createPulseAnimator(View view) {
        AnimatorSet set = new AnimatorSet();
        // The three keyframes are spaced evenly, so the 600 ms split into 300 ms growing and 300
        // ms shrinking.
        set.playTogether(ofScaleX(view, 1f, 1.2f, 1f), ofScaleY(view, 1f, 1.2f, 1f));
        set.setDuration(600);
        return set;
    }

    /** Shows the view and animates its height from 0 to targetHeight, or to its wrapped height when targetHeight is negative. */
    public static void expand(View view, int targetHeight) {
        if (targetHeight < 0) {
            // The wrapped height is measured at the parent's present width, so the parent must be
            // a View that is already laid out; before layout its width is 0. Example: a
            // targetHeight of -1 on a text block gives its full wrapped height.
            int widthSpec = View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY);
            view.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            targetHeight = view.getMeasuredHeight();
        }
        // The height is set to 0 before the view turns visible, so it never shows a frame at full
        // size.
        view.getLayoutParams().height = 0;
        view.setVisibility(View.VISIBLE);
        ValueAnimator animator = ValueAnimator.ofInt(0, targetHeight);
        animator.addUpdateListener(a -> {
            // Each frame writes the height into the layout params and asks for layout, since
            // changing the params alone does not re-measure the view.
            view.getLayoutParams().height = (int) a.getAnimatedValue();
            view.requestLayout();
        });
        animator.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // WRAP_CONTENT after the end lets the view follow later content changes instead of
                // keeping a fixed pixel height.
                view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                view.requestLayout();
            }
        });
        animator.setDuration(300);
        animator.start();
    }

    /** Animates the view's height to 0, then hides it. */
    public static void collapse(View view) {
        // Starts from the height on screen, so a view that has not been laid out (height 0)
        // collapses at once.
        ValueAnimator animator = ValueAnimator.ofInt(view.getHeight(), 0);
        animator.addUpdateListener(a -> {
            view.getLayoutParams().height = (int) a.getAnimatedValue();
            view.requestLayout();
        });
        animator.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Hiding before restoring WRAP_CONTENT keeps the view from springing back to full
                // height, because GONE takes no space; the next expand sets the height to 0 again
                // anyway.
                view.setVisibility(View.GONE);
                view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
        });
        animator.setDuration(300);
        animator.start();
    }
}
