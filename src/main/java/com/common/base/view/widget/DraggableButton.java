package com.common.base.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.common.base.util.DragTouchListener;

/**
 * A floating button with text that the user can drag about the screen (DragTouchListener); a
 * short tap still clicks it.
 */
public class DraggableButton extends AppCompatTextView {

    public DraggableButton(Context context) {
        this(context, null);
    }

    public DraggableButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnTouchListener(new DragTouchListener(context, this));
    }
}
