/*
 * Small helpers for display size, a drawable's decoded size, hiding the soft keyboard, and
 * digit-pattern checks on ID card and phone strings. The instance methods need the Context to be
 * an Activity; the rest are static.
 */
package com.galdalix.expert.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 屏幕宽高操作工具
 */
public class ScreenUtils {
	private Context context;

	public ScreenUtils(Context context) {
		this.context = context;
	}

	public int getScreenWidth() {
		// Casts context to Activity, so any other Context type fails here with a
		// ClassCastException.
		DisplayMetrics metric = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay()
				.getMetrics(metric);
		Log.d("metric.widthPixels ", metric.widthPixels + "");
		return metric.widthPixels;
	}

	public int getScreenHeight() {
		DisplayMetrics metric = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay()
				.getMetrics(metric);
		Log.d("metric.heightPixels ", metric.heightPixels + "");
		return metric.heightPixels;
	}

	public int getDefaultImgWidth(int resrouce) {
		// Decodes the whole bitmap just to read its size, so the value is in pixels after resource
		// density scaling.
		Bitmap bitmap = BitmapFactory.decodeResource(
				context.getResources(), resrouce);
		Log.d("bitmap.getWidth() ", bitmap.getWidth() + "");
		return bitmap.getWidth();
	}

	public int getDefaultImgHeight(int resrouce) {
		Bitmap bitmap = BitmapFactory.decodeResource(
				context.getResources(), resrouce);
		Log.d("bitmap.getHeight() ", bitmap.getHeight() + "");
		return bitmap.getHeight();
	}
	
	/**
	 * 关闭软键盘
	 */
	public static void closeSoftInputWindow(Activity mActivity) {
		if (mActivity != null) {
			InputMethodManager mInputMethodManager = (InputMethodManager) mActivity
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			// A focused view is required because its window token is what gets passed to hide the
			// keyboard.
			if (mInputMethodManager != null
					&& mActivity.getCurrentFocus() != null) {
				mInputMethodManager.hideSoftInputFromWindow(mActivity
						.getCurrentFocus().getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
	}
	
	/**
	 * 查看是否是身份证号
	 */
	public static boolean IdCard(String str) {// 身份证号15位、18位或者17位加X
		// Each pattern must match the whole string: 17 digits plus an uppercase X, 18 digits, or
		// 15 digits. A lowercase x is rejected.
		String regx = "[0-9]{17}X";
		String reg1 = "[0-9]{15}";
		String reg = "[0-9]{18}";
		return str.matches(regx) || str.matches(reg) || str.matches(reg1);
	}

	/**
	 * 是否为11位数字的手机号
	 */
	public static boolean idMobleNum(String str) {
		// Exactly 11 ASCII digits, with no check on the leading digits.
		Pattern pattern = Pattern.compile("^[0-9]{11}$");
		Matcher matcher = pattern.matcher(str);
		return matcher.matches();
	}

}
