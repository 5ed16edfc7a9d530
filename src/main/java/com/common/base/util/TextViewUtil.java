package com.common.base.util;

import android.content.Context;
import android.widget.TextView;

/**
 * Another name for TextViewUtils, with the few setters only its callers use.
 */
public class TextViewUtil extends TextViewUtils {

    public static void setTimeText(TextView view, String time) {
        setTextOrHide(view, time);
    }

    /**
     * Shows a doctor's title tag, or hides the view without one; a highlighted tag (an
     * academician's) is drawn in the view's selected state.
     */
    public static void showDoctorTag(Context context, TextView view, String tag, boolean highlighted) {
        setTextOrHide(view, tag);
        if (view != null) {
            view.setSelected(highlighted);
        }
    }

    /**
     * Puts the drawable resId, sizeDp square, at the start of the view's text.
     */
    public static void setDrawable(Context context, TextView view, int resId, int sizeDp) {
        android.graphics.drawable.Drawable drawable = androidx.core.content.ContextCompat.getDrawable(context, resId);
        if (drawable != null) {
            int size = (int) (sizeDp * context.getResources().getDisplayMetrics().density);
            drawable.setBounds(0, 0, size, size);
        }
        view.setCompoundDrawablesRelative(drawable, null, null, null);
    }
}
