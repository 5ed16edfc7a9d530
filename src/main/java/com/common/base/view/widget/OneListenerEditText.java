package com.common.base.view.widget;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An EditText that keeps one text listener at a time: a new one replaces the last, so a recycled
 * list row does not report its text to the rows it showed before.
 */
public class OneListenerEditText extends AppCompatEditText {
    private TextWatcher textChangeListener;

    public OneListenerEditText(Context context) {
        super(context);
    }

    public OneListenerEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextChangeListener(TextWatcher listener) {
        if (textChangeListener != null) {
            removeTextChangedListener(textChangeListener);
        }
        textChangeListener = listener;
        if (listener != null) {
            addTextChangedListener(listener);
        }
    }
}
