/*
 * Caps this LinearLayout's height at 240dp. After a normal measure, a measured height above the
 * cap sets the layout params height to the cap and reapplies the params, which requests another
 * layout.
 */
package com.galdalix.expert.cases.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.galbetra.android.lib.util.DensityUtil;

public class AutoLinearView extends LinearLayout {
    /**
     * Computed in a field initializer, which runs after the super constructor, so getContext is
     * already available.
     */
    private int maxHeight =  DensityUtil.dp2px(getContext(), 240);
    public AutoLinearView(Context context) {
        super(context);
    }

    public AutoLinearView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int measureSpecWidth, int measureSpecHeight) {

        super.onMeasure(measureSpecWidth, measureSpecHeight);
        if (getMeasuredHeight() > maxHeight) {
            //cap the height at the maximum
            getLayoutParams().height = maxHeight;
            //apply the new layout params
            setLayoutParams(getLayoutParams());
        }
    }
}
