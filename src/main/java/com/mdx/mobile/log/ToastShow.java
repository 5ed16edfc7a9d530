package com.mdx.mobile.log;

import android.content.Context;
import android.widget.Toast;

/** Short toasts; a time of 2 s or more shows a long one. */
public class ToastShow {

    public static void Toast(Context context, String text) {
        Toast(context, text, Toast.LENGTH_SHORT);
    }

    public static void Toast(Context context, String text, int time) {
        if (context == null || text == null) return;
        Toast.makeText(context, text, time >= 2000 || time == Toast.LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
