package com.galdalix.frame.widget.view.photo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/** A grid of picked photos that is as tall as all its rows, for use inside a scrolling form. */
public class XPhotoAddGridView extends GridView {

    public XPhotoAddGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
