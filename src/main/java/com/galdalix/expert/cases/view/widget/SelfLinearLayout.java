/*
 * Plain LinearLayout subclass whose constructors all delegate to the three-argument super
 * constructor and add no behavior of their own.
 */
package com.galdalix.expert.cases.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class SelfLinearLayout extends LinearLayout {
    public SelfLinearLayout(Context context) {
        this(context,null);
    }

    public SelfLinearLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SelfLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
