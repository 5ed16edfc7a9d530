/*
 * Draws a row of dots and a white rounded pill that marks the selected dot, all in raw pixels.
 * Dots come from a fixed table of 11 points whose x values run 30, 70, 110 and on up to 430, 40 px
 * apart at y 20; a 20 px round stroke draws each as a circle. moveTo animates the pill's right
 * edge (tX) and left edge (sX) one after the other, through the setters ObjectAnimator finds by
 * name. When the set ends, position takes the target. The width depends on count, and the height
 * is fixed at 40.
 */
package com.galdalix.expert.ameeting.view.live;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.Nullable;

import com.galbetra.android.lib.util.LogUtil;
import com.galdalix.expert.ameeting.R;

/**
 * 小圆点指示器
 */
public class AMeetingIndicatorCircleView extends View {

    /**
     * The selected dot index; moveTo changes it only when its animator set ends or is cancelled.
     */
    int position = 0; //当前选中位置
    int offset = 0;
    int itemSpacing = 20; //两个圆点之间的间距
    /**
     * 11 x,y pairs, one per dot; x = 30 + 40*i for i from 0 to 10.
     */
    float dotPoints[] = new float[]{(itemSpacing + 10),  20, (itemSpacing << 1) + 30,  20,
            (itemSpacing * 3) + 50, 20,
            (itemSpacing * 4) + 70, 20,
            (itemSpacing * 5) + 90, (float)20,
            (itemSpacing * 6) + 110, (float)20,
            (itemSpacing * 7) + 130, (float)20,
            (itemSpacing * 8) + 150, (float)20,
            (itemSpacing * 9) + 170, (float)20,
            (itemSpacing * 10) + 190, (float)20,
            (itemSpacing * 11) + 210, (float)20};
    int count = 0;  // 点个数
    boolean visible = false;
    boolean animating = false;
    /**
     * Extra shift of the pill's right edge, animated through setTX.
     */
    int offsetX = 0;
    /**
     * Extra shift of the pill's left edge, animated through setSX.
     */
    int slideX = 0; //选中项点滑动距离
    private Paint stokePaint;
    private Paint fillPaint;
    private RectF rect;

    /**
     * 40 px, the gap between dot centres, so one animation phase moves an edge by exactly one dot.
     */
    int stepDistance = itemSpacing + 20;

    public AMeetingIndicatorCircleView(Context context) {
        this(context, null);
    }

    public AMeetingIndicatorCircleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AMeetingIndicatorCircleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initPaints();

    }

    private void initPaints() {
        stokePaint = new Paint();
        stokePaint.setStrokeWidth(20);
        stokePaint.setStrokeCap(Paint.Cap.ROUND);
        stokePaint.setAntiAlias(true);
        stokePaint.setColor(getResources().getColor(R.color.gray_E7));

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(getResources().getColor(R.color.white));
        fillPaint.setStyle(Paint.Style.FILL);
        rect = new RectF();
    }

    public void setCount(int count) {
        this.count = count;
        invalidate();
        // The width is computed from count, so a relayout is needed as well as a redraw.
        requestLayout();
    }

    public int measureWidth(int measureSpec) {


        // 20 px per dot plus a gap before, between and after the dots; count 3 gives 60 + 4*20 =
        // 140. Count 0 gives 0.
        int result = count * 20;
        if (count >= 1) {
            result += (count + 1) * itemSpacing;
        }
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        // An exact parent size wins, and an at-most size caps the computed width.
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            result = Math.min(result, specSize);
        }
        return result;


    }

    public void moveTo(int targetPosition) {
        if (targetPosition == position) {
            return;
        }
        // Indices above 10 are ignored because the table holds only 11 dots.
        if (targetPosition > 10) {
            return;
        }
        // The property names "tX" and "sX" resolve to setTX and setSX by reflection, so renaming
        // those setters breaks the animation.
        ObjectAnimator tAnimator = ObjectAnimator.ofInt(this, "tX", 0,
                (targetPosition > position) ? stepDistance : -stepDistance);

        ObjectAnimator sAnimator = ObjectAnimator.ofInt(this, "sX", 0,
                (targetPosition > position) ? stepDistance : -stepDistance);

        tAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Moving right, tX runs first, so its end keeps the stretched right edge and
                // leaves the reset to the sX animator.
                if (targetPosition > position) {
                    return;
                }
                offsetX = 0;
                slideX = 0;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                offsetX = 0;
                slideX = 0;
                position = targetPosition;
                tAnimator.cancel();
                invalidate();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        sAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Moving left, sX runs first, so its end keeps the shift; whichever animator runs
                // second clears both offsets.
                if (targetPosition <= position) {
                    return;
                }
                offsetX = 0;
                slideX = 0;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                offsetX = 0;
                slideX = 0;
                position = targetPosition;
                sAnimator.cancel();
                invalidate();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        AnimatorSet set = new AnimatorSet();
        set.setInterpolator(new AccelerateDecelerateInterpolator());
        // Moving right, for example from 0 to 1: tX grows 0 to 40, stretching the pill to 15..85,
        // then sX grows 0 to 40, giving 55..85. Each phase lasts 100 ms, since the set's duration
        // applies to each child.
        if (targetPosition > position) {
            set.setDuration(100).play(tAnimator).before(sAnimator);
        } else {
            set.setDuration(100).play(sAnimator).before(tAnimator);
        }
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Child end listeners run before this, so the offsets are already 0 when position
                // takes the target.
                position = targetPosition;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                offsetX = 0;
                slideX = 0;
                position = targetPosition;
                set.cancel();
                invalidate();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        set.start();

    }

    public int getSX() {
        return slideX;
    }

    public int getTX() {
        return offsetX;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Draws the first count points; count must not exceed 11, the number of pairs in
        // dotPoints.
        canvas.drawPoints(dotPoints, 0, count * 2, stokePaint);
        LogUtil.log("ChatIndicatorCircleView: " + count);

        // Pill from 40*position + 15 + slideX to 40*position + 45 + offsetX; at position 0 that is
        // 15..45, centred on the dot at x 30.
        int left = (20 + itemSpacing) * position + itemSpacing/2 + 5 + slideX;
        int right = (20 + itemSpacing) * position + itemSpacing/2 + 5 + 30 + offsetX;

        // From 10 to 30 in y, the same band as the 20 px dots centred at y 20.
        rect.set(left, 10, right, 30);

        canvas.drawRoundRect(rect, 10, 10, fillPaint);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int width = measureWidth(widthMeasureSpec);
        // The height spec is ignored and the height is fixed at 40 px.
        setMeasuredDimension(width, 40);
    }

    public void setSX(int sx) {
        slideX = sx;
        invalidate();
    }

    public void setTX(int tx) {
        offsetX = tx;
        invalidate();
    }

}
