/*
 * Base click handler that first hides the confirm popup held in XMessage.xMessageConfirm, then
 * runs click; exceptions are printed, not thrown.
 */
package com.galdalix.frame.widget.callback;

import android.view.View;

import com.galdalix.frame.widget.message.XMessage;

/**
 * @ClassName: XOnClickListener
 * @Description: 所有按钮监听类
 */
@Deprecated
public abstract class XOnClickListener implements View.OnClickListener {

	@Override
	public void onClick(View v) {
		try {
			XMessage.confirmClose();
			this.click(v);
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	protected abstract void click(View v);
}
