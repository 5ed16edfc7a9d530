/*
 * Animates an expansion value between 0 and 1 and uses it in onMeasure to scale the measured
 * height of the content, so the section grows from nothing to full height and back. setExpanded
 * and toggle both go through animateTo. animateTo cancels any running animation, starts from the
 * current value and sets the moving state, which switches to the settled state on the last frame.
 */
package com.common.base.view.widget.expandable_layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A section that folds open and shut with an animation; it starts folded. getState gives 0
 * (collapsed), 1 (collapsing), 2 (expanding) or 3 (expanded).
 */
public class ExpandableLayout extends FrameLayout {
    public static final int COLLAPSED = 0;
    public static final int COLLAPSING = 1;
    public static final int EXPANDING = 2;
    public static final int EXPANDED = 3;
    private static final long DURATION = 300L;
    private float expansion;
    private int state = COLLAPSED;
    private ValueAnimator animator;

    public ExpandableLayout(Context context) {
        super(context);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getState() {
        return state;
    }

    public boolean isExpanded() {
        // A section still opening counts as expanded, so setExpanded(true) during the opening does
        // nothing and toggle folds it back.
        return state == EXPANDING || state == EXPANDED;
    }

    /**
     * Opens (true) or folds (false) the section with the animation.
     */
    public void setExpanded(boolean expanded) {
        if (expanded != isExpanded()) {
            animateTo(expanded ? 1f : 0f);
        }
    }

    public void toggle() {
        animateTo(isExpanded() ? 0f : 1f);
    }

    private void animateTo(float target) {
        if (animator != null) {
            animator.cancel();
        }
        state = target == 1f ? EXPANDING : COLLAPSING;
        // Starting from the current expansion lets a reversal continue from the present height,
        // though it still takes the full 300 ms.
        animator = ValueAnimator.ofFloat(expansion, target);
        animator.setDuration(DURATION);
        animator.addUpdateListener(a -> {
            expansion = (float) a.getAnimatedValue();
            // Only the last frame settles the state; a cancelled animation leaves that to the next
            // animateTo.
            if (a.getAnimatedFraction() >= 1f) {
                state = target == 1f ? EXPANDED : COLLAPSED;
            }
            requestLayout();
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = getMeasuredHeight();
        // For example, content measuring 200px at expansion 0.25 gives 50px. At 0, the starting
        // value, the section takes no height.
        setMeasuredDimension(getMeasuredWidth(), Math.round(height * expansion));
    }
}
