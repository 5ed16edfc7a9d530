/*
 * Static entry point for the app's prompts: a long Toast, a two-button confirm popup, a one-button
 * confirm popup and a message popup. Each method builds and shows its widget inside a try block
 * and logs failures through LogUtils, so a bad context or a failed inflate does not reach the
 * caller.
 */
package com.galdalix.frame.widget.message;

import android.content.Context;

import com.galdalix.frame.utils.LogUtils;
import com.galdalix.frame.widget.callback.XCallbackListener;
import com.galdalix.frame.widget.message.alert.XMessageAlert;
import com.galdalix.frame.widget.message.confirm.XMessageConfirm;
import com.galdalix.frame.widget.message.confirm.XMessageConfirm2;
import com.galdalix.frame.widget.message.msg.XMessageMsg;

/**
 * @ClassName: XMessage
 * @Description: 各种提示 
 */
public class XMessage {
	/**
	 * Shared slot read by confirmClose; when it holds a showing confirm, each XOnClickListener
	 * click hides it before running.
	 */
	public static XMessageConfirm xMessageConfirm = null;
	public static void alert(Context context , String msg) {
		try {
			XMessageAlert.show(context, msg);
		} catch (Exception e) {
			LogUtils.error(e);
		}
	}
	
	/**
	 * Each call builds and shows a new popup; a button's listener runs after the popup has already
	 * hidden itself.
	 */
	public static void confirm(Context context , String message , String leftButtonText , XCallbackListener leftButtonListener , String rightButtonText , XCallbackListener rightButtonListener) {
		try {
			XMessageConfirm confirm=new XMessageConfirm(context, message, leftButtonText, leftButtonListener, rightButtonText, rightButtonListener);
			confirm.show();

		} catch (Exception e) {
			LogUtils.error(e);
		}
	}
	
	public static void confirm2(Context context , String message , String CenterButtonText , XCallbackListener CenterButtonListener) {
		try {
			XMessageConfirm2 confirm2=new XMessageConfirm2(context, message, CenterButtonText, CenterButtonListener);
			confirm2.show();

		} catch (Exception e) {
			LogUtils.error(e);
		}
	}
	
	public static void msg(Context context, String msg) {
		try {
			XMessageMsg xMessageMsg=new XMessageMsg(context, msg);
			xMessageMsg.show();
		} catch (Exception e) {
			LogUtils.error(e);
		}
	}
	/**
	 * @Title: confirmClose
	 * @Description: 按钮点击 关闭窗口
	 */
	public static void confirmClose() {
		try {
			// A null field or an already hidden popup makes this a no-op; any exception from
			// hiding is dropped without logging.
			if (xMessageConfirm != null && xMessageConfirm.isShow()) {
				xMessageConfirm.hide();
			}
		} catch (Exception e) {
		}
	}
}
