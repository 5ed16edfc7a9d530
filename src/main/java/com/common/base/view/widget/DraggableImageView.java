package com.common.base.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.common.base.util.DragTouchListener;

/**
 * A floating image the user can drag about the screen (DragTouchListener); a short tap still
 * clicks it.
 */
public class DraggableImageView extends AppCompatImageView {

    public DraggableImageView(Context context) {
        this(context, null);
    }

    public DraggableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnTouchListener(new DragTouchListener(context, this));
    }

    public void setImageScaleType(ScaleType scaleType) {
        setScaleType(scaleType);
    }
}
