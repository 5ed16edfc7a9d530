/*
 * Handles a response string on success or failure: each public call forwards to its abstract hook
 * and logs any exception the hook throws instead of rethrowing it.
 */
package com.galdalix.frame.widget.callback;

import com.galdalix.frame.utils.LogUtils;

/**
 * @ClassName: XFileHttpCallbackListener
 * @Description: 文件回调处理
 */
public abstract class XFileHttpCallbackListener {

	public void successCall(String responseString) {
		try {
			this.successCallback(responseString);
		} catch (Exception e) {
			LogUtils.error(e);
		}
	}

	public void failureCall(String responseString) {
		try {
			this.failureCallback(responseString);
		} catch (Exception e) {
			LogUtils.error(e);
		}
	}

	protected abstract void successCallback(String responseString);
	
	protected abstract void failureCallback(String responseString);
}
