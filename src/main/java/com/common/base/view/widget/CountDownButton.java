/*
 * Shows the seconds left on a button while a CountDownTimer runs, followed by an optional suffix.
 * When the timer finishes, it reports to an optional listener and leaves the button's text and
 * state unchanged.
 */
package com.common.base.view.widget;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码按钮的倒计时：计时中按钮显示剩余秒数（加上 setStyle 给的后缀），计时结束通知 OnOutTimeListener。
 */
public class CountDownButton extends CountDownTimer {

    public interface OnOutTimeListener {
        void onOutTime();
    }

    private final TextView button;
    private OnOutTimeListener onOutTimeListener;
    private String suffix = "";

    public CountDownButton(long millisInFuture, long countDownInterval, TextView button) {
        super(millisInFuture, countDownInterval);
        this.button = button;
    }

    public void setOnOutTimeListener(OnOutTimeListener onOutTimeListener) {
        this.onOutTimeListener = onOutTimeListener;
    }

    /**
     * 计时中的背景色、文字颜色和秒数后的文字
     */
    public void setStyle(int backgroundColor, int textColor, String suffix) {
        // Colours are applied to the button at once, not only while counting.
        button.setBackgroundColor(backgroundColor);
        button.setTextColor(textColor);
        // A null suffix is stored as empty so the tick text never contains "null".
        this.suffix = suffix == null ? "" : suffix;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // With 30,800ms left and suffix "后重发" this shows "30s后重发", because the seconds are
        // truncated.
        button.setText((millisUntilFinished / 1000) + "s" + suffix);
    }

    @Override
    public void onFinish() {
        // Without a listener the finish does nothing, and the last tick text stays.
        if (onOutTimeListener != null) {
            onOutTimeListener.onOutTime();
        }
    }
}
