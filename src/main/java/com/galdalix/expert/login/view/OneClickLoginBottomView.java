/*
 * Lays out two tappable labels side by side, centred. Each click passes its fixed number to the
 * single listener. The listener is read at click time, so it may be set after construction; a
 * click that comes before it is set is dropped.
 */
package com.galdalix.expert.login.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 一键登录页底部的其他登录方式：点击后切换到网页登录中对应的方式（1 验证码登录，2 密码登录）。
 */
public class OneClickLoginBottomView extends LinearLayout {

    public interface OnLoginMethodClickListener {
        void onClick(int method);
    }

    private OnLoginMethodClickListener listener;

    public OneClickLoginBottomView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        addMethod("验证码登录", 1);
        addMethod("密码登录", 2);
    }

    private void addMethod(String text, int method) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextColor(Color.parseColor("#00C2CC"));
        // Converts 12dp to pixels, e.g. 36 px on a screen density of 3.0.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(method);
            }
        });
        addView(textView);
    }

    /**
     * Overloads View.setOnClickListener rather than overriding it, since it takes the method
     * listener. A later call replaces the earlier listener.
     */
    public void setOnClickListener(OnLoginMethodClickListener listener) {
        this.listener = listener;
    }
}
