// Stand-in for an iOS-style SwitchButton library (com.nuoxiang.iosswitchbutton, not served): a two-state switch, on the AppCompat switch.
package com.nuoxiang.iosswitchbutton;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

public class SwitchButton extends SwitchCompat {
    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
