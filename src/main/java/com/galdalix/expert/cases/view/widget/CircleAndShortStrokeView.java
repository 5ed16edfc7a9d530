/*
 * Draws a pulse indicator: a fixed ring around a centred bitmap, plus, while animating, a second
 * ring that grows outward as its stroke thins to zero, repeating every 800 ms. onSizeChanged
 * derives all geometry from the view size and rebuilds the ObjectAnimator, which drives setRadius
 * and setStroke by property name. startAnimation returns without effect until the first size pass
 * has created the animator. stopAnimation cancels it and resets the moving ring to the fixed
 * ring's size.
 */
package com.galdalix.expert.cases.view.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

public class CircleAndShortStrokeView extends View {
    private int centerX, centerY;
    private Paint animatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float strokeWidth = 10;
    private float circleStrokeWidth = 10;
    /**
     * radius and strokeWidth belong to the moving ring; circleRadius and circleStrokeWidth belong
     * to the fixed ring.
     */
    private float radius = 0;
    private float circleRadius = 0;
    private Bitmap bitmap;
    /**
     * Overwritten on every size change with 2% of the width.
     */
    public float padding = 3;
    private RectF bitmapRect = new RectF();
    private float radiusProgress;

    public CircleAndShortStrokeView(Context context) {
        super(context);
        initPaints();
    }

    public CircleAndShortStrokeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public CircleAndShortStrokeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    /**
     * Called from every constructor to set the paints' style and colour.
     */
    private void initPaints() {
        // The moving ring stays red until setAnimatorColor is called.
        animatorPaint.setColor(Color.RED);
        animatorPaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStyle(Paint.Style.STROKE);
    }

    //属性动画集合
    private PropertyValuesHolder radiusHolder;
    private PropertyValuesHolder strokeHolder;
    /**
     * Rebuilt on each size change and aimed at this view.
     */
    private ObjectAnimator animator;


    //开始动画
    private boolean animating = false;

    public void startAnimation() {
        if (animator == null) {
            return;
        }
        animating = true;
        // Clearing old listeners stops repeated starts from stacking end and cancel callbacks.
        animator.removeAllListeners();
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                // Writing back the current radius forces a redraw once the animation stops.
                setRadius(radius);

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                setRadius(radius);
            }
        });
        // Each cycle lasts 800 ms and restarts from its start values until cancelled.
        animator.setDuration(800);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
    }


    /**
     * Does nothing before the first size pass, since no animator exists yet.
     */
    public void stopAnimation() {
        if (animator != null) {
            animating = false;
            animator.cancel();
            strokeWidth = circleStrokeWidth;
            radius = circleRadius;
            invalidate();
        }
    }

    /**
     * These getters supply the animator's start values, because the holders give only end values,
     * so each run starts from the current ring.
     */
    public float getRadius() {
        return radius;
    }

    public float getStroke() {
        return strokeWidth;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        animatorPaint.setStrokeWidth(strokeWidth);
        // The moving ring is skipped once its stroke reaches 0 or when not animating; the fixed
        // ring is always drawn.
        if (strokeWidth > 0 && animating) {
            canvas.drawCircle(centerX, centerY, radius, animatorPaint);
        }
        circlePaint.setStrokeWidth(circleStrokeWidth);
        canvas.drawCircle(centerX, centerY, circleRadius, circlePaint);
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, null, bitmapRect, bitmapPaint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        centerX = getWidth() / 2;
        centerY = getHeight() / 2;
        padding = getWidth() * 0.02f;
        // The bitmap is inset by 25% of the width at each side and 15% of the height at top and
        // bottom, plus padding. For 200×200, padding is 4 and the rect is (54, 34, 146, 166).
        bitmapRect.set(getWidth() * 0.25f + padding, getHeight() * 0.15f + padding, getWidth() - getWidth() * 0.25f - padding, getHeight() - getHeight() * 0.15f - padding);
        circleStrokeWidth = getWidth() * 0.04f;
        strokeWidth = circleStrokeWidth;
        // For width 200: centerX 100, padding 4 and stroke 8 give 100 − 40 − 4 + 4 = 60.
        radius = centerX - getWidth() * 0.2f - padding + circleStrokeWidth / 2;
        circleRadius = radius;
        // End values: with radius 60 and padding 4, the radius grows to 90 − 4 = 86 while the
        // stroke shrinks to 0.
        radiusHolder = PropertyValuesHolder.ofFloat("radius", 3 * radius / 2 - padding);
        strokeHolder = PropertyValuesHolder.ofFloat("stroke", 0);
        // Cancelling first fires the old listener before the animator is replaced.
        if (animator != null) {
            animator.cancel();
        }
        animator = ObjectAnimator.ofPropertyValuesHolder(this, radiusHolder, strokeHolder);
        if (animating) {
            startAnimation();
        }
    }

    public void setAnimatorColor(@ColorInt int color) {
        animatorPaint.setColor(color);
        invalidate();
    }

    public void setCircleInColor(@ColorInt int color) {
        circlePaint.setColor(color);
        invalidate();
    }

    /**
     * The first decode reads only the image size; the second decodes the pixels with inDensity set
     * to that width.
     */
    public void setDrawable(int resId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(), resId, options);
        options.inJustDecodeBounds = false;
        options.inDensity = options.outWidth;
        bitmap = BitmapFactory.decodeResource(getResources(), resId, options);
        invalidate();
    }

    public void setRadius(float radius) {
        this.radius = radius;
        invalidate();
    }

    /**
     * Sets the moving ring's stroke width; the animator calls it as the stroke shrinks toward 0.
     */
    public void setStroke(float radius) {
        this.strokeWidth = radius;
        invalidate();
    }

}
