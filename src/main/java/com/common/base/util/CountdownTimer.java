package com.common.base.util;

import android.os.CountDownTimer;

/**
 * Counts down, each second, to a moment given as epoch milliseconds; the listener hears the time
 * left at each tick and the end. A moment already past ends at once.
 */
public class CountdownTimer {
    private Listener listener;
    private CountDownTimer timer;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void start(long targetTimeMillis) {
        cancel();
        long left = targetTimeMillis - System.currentTimeMillis();
        if (left <= 0) {
            if (listener != null) {
                listener.onFinish();
            }
            return;
        }
        timer = new CountDownTimer(left, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (listener != null) {
                    listener.onTick(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                if (listener != null) {
                    listener.onFinish();
                }
            }
        };
        timer.start();
    }

    public void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public interface Listener {
        void onTick(long millisUntilFinished);

        void onFinish();
    }
}
