/*
 * Paints the text through a horizontal LinearGradient shader on the view's own Paint, rebuilt
 * whenever the view's size changes.
 */
package com.lorvario.medbrain.view.customerviews;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView whose text is painted with a left-to-right gradient (the influence number on the
 * MedBrain home).
 */
public class GradientTextView extends AppCompatTextView {

    public GradientTextView(Context context) {
        super(context);
    }

    public GradientTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GradientTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The gradient spans x from 0 to the view's width, so it must be rebuilt on each size change
     * to keep both end colors at the view's edges.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // CLAMP keeps the end colors past the ends; y0 and y1 are both 0, so the colors change
        // only along x.
        getPaint().setShader(new LinearGradient(0, 0, w, 0,
                Color.parseColor("#2F6BFF"), Color.parseColor("#8B4DFF"), Shader.TileMode.CLAMP));
    }
}
