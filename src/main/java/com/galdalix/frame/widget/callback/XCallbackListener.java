/*
 * Runs a subclass's callback through call and logs any exception instead of passing it to the
 * caller.
 */
package com.galdalix.frame.widget.callback;

import com.galdalix.frame.utils.LogUtils;

/**
 * @ClassName: XCallbackListener
 * @Description: 回调处理
 */
public abstract class XCallbackListener {

	public void call(Object... objects) {
		try {
			this.callback(objects);
		} catch (Exception e) {
			LogUtils.error(e);
		}
	}

	protected abstract void callback(Object... objects);

}
