package com.common.base.util.view;

import android.view.View;

/**
 * Told when a field of a form gains or loses focus (onFocusChanged is another name).
 */
public interface OnViewFocusListener {

    void onFocusChange(View view, boolean hasFocus);

    default void onFocusChanged(View view, boolean hasFocus) {
        onFocusChange(view, hasFocus);
    }
}
