package com.common.base.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image whose height follows its width: setAspectRatio(width / height, extra pixels of
 * height). Without a ratio the layout's height stays.
 */
public class RatioImageView extends AppCompatImageView {
    private float ratio;
    private int extraHeight;

    public RatioImageView(Context context) {
        super(context);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAspectRatio(float ratio, int extraHeight) {
        this.ratio = ratio;
        this.extraHeight = extraHeight;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (ratio > 0) {
            int width = getMeasuredWidth();
            setMeasuredDimension(width, (int) (width / ratio) + extraHeight);
        }
    }
}
