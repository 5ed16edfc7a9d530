/*
 * A one-line label that uses AndroidX uniform auto-size to shrink its text toward 8sp when the
 * text does not fit the width.
 */
package com.common.base.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;

/**
 * A one-line label whose text shrinks to fit its width.
 */
public class FontFitTextView extends AppCompatTextView {

    public FontFitTextView(Context context) {
        this(context, null);
    }

    public FontFitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(1);
        // The maximum is the starting text size in sp, but at least 9. For example, 42px at
        // scaledDensity 3 gives 14, so the range is 8 to 14sp in 1sp steps.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, 8, (int) Math.max(9, getTextSize() / getResources().getDisplayMetrics().scaledDensity), 1, TypedValue.COMPLEX_UNIT_SP);
    }
}
