/*
 * Counts down on a button, disabling it and showing the seconds left on each tick, then restores
 * its label and re-enables it.
 */
package com.galdalix.expert.utils;

import android.os.CountDownTimer;
import android.widget.Button;

/**验证码倒计时计数器
 * 
 *
 */
public class TimeCount extends CountDownTimer {
	private Button botton;
	public TimeCount(long millisInFuture, long countDownInterval, Button botton) {
		super(millisInFuture, countDownInterval);
		this.botton = botton;
	}

	@Override
	public void onFinish() {
		botton.setText("获取验证码");
		botton.setClickable(true);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		botton.setClickable(false);
		// Whole seconds, truncated: 59999 ms shows 59.
		botton.setText("获取中" + (millisUntilFinished / 1000));
	}

}
