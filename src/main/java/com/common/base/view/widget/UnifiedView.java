package com.common.base.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A picture frame with a fixed ratio: its height follows its width by the scale (16:9 unless set),
 * and FREE leaves the height to the layout.
 */
public abstract class UnifiedView extends FrameLayout {

    public enum ScaleMode {
        SIXTEEN_NINE(16, 9), FOUR_THREE(4, 3), FIVE_TWO(5, 2), SEVEN_TWO(7, 2), FREE(0, 0);

        final int width;
        final int height;

        ScaleMode(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    private ScaleMode scale = ScaleMode.SIXTEEN_NINE;

    public UnifiedView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The scale's position: 0 is 16:9, 1 is 4:3, 2 is 5:2, 3 is 7:2, 4 is free.
     */
    public int getScale() {
        return scale.ordinal();
    }

    public void setScale(ScaleMode scale) {
        this.scale = scale == null ? ScaleMode.FREE : scale;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (scale.width > 0 && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(width * scale.height / scale.width, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
