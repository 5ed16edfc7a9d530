package com.common.base.view.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A rounded image whose height follows its width: setScale(width / height). A scale of 0 keeps
 * the layout's height.
 */
public class RoundAngleRatioImageView extends RoundAngleImageView {
    private float scale;
    private int extraHeight;

    public RoundAngleRatioImageView(Context context) {
        super(context);
    }

    public RoundAngleRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScale(float scale) {
        this.scale = scale;
        requestLayout();
    }

    /**
     * width / height, with extra pixels added to the height.
     */
    public void setRatio(float ratio, int extraHeight) {
        this.extraHeight = extraHeight;
        setScale(ratio);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (scale > 0) {
            int width = getMeasuredWidth();
            setMeasuredDimension(width, (int) (width / scale) + extraHeight);
        }
    }
}
