/*
 * Full-screen two-button confirm popup built on a PopupWindow. The constructor inflates
 * pop_show_message, fills the message and both button labels, and wires each button to hide the
 * popup and then call its XCallbackListener with no arguments. show places it at the center, while
 * hide and isShow delegate to the same PopupWindow, so one instance can be shown and hidden
 * repeatedly.
 */
package com.galdalix.frame.widget.message.confirm;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galdalix.expert.R;
import com.galdalix.frame.utils.LogUtils;
import com.galdalix.frame.widget.callback.XCallbackListener;
import com.mdx.mobile.dialogs.imple.CanShow;

/**
 * @ClassName: XMessageConfirm
 * @Description: 提示框
 */
public class XMessageConfirm implements CanShow {
	private Context context;
	private TextView message_content;
	private TextView text_left;
	private LinearLayout rightBtn,leftBtn ;
	private TextView text_right;
	private PopupWindow popwindow;
	private View popview;

	public XMessageConfirm(Context context, String msg, String leftBtnText,final XCallbackListener leftBtnClickListener, String rightBtnText,
			final XCallbackListener rightBtnClickListener) {
		this.context = context;
		popview = LayoutInflater.from(this.context).inflate(R.layout.pop_show_message, null);
		rightBtn=(LinearLayout)popview.findViewById(R.id.rightBtn);		
		leftBtn=(LinearLayout) popview.findViewById(R.id.leftBtn);
		message_content=(TextView) popview.findViewById(R.id.message_content);
		text_right=(TextView)popview.findViewById(R.id.text_right);
		text_left=(TextView)popview.findViewById(R.id.text_left);
		// The popup is hidden before the callback runs; a null listener throws inside the try and
		// is only logged, after the popup has closed.
		leftBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					hide();
					leftBtnClickListener.call();
				} catch (Exception e) {
					LogUtils.error(e);
				}
			}
			});
		// Same order as the left button: hide first, then call the right listener, logging any
		// failure.
		rightBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					hide();
					rightBtnClickListener.call();
				} catch (Exception e) {
					LogUtils.error(e);
				}
			}
			});
		// Text is set after the listeners are wired but before the window exists; all views live
		// in popview, which the PopupWindow then takes as content.
		message_content.setText(msg);
		text_left.setText(leftBtnText);
		text_right.setText(rightBtnText);
		
		
		// MATCH_PARENT in both directions makes the popup cover the whole window; touchable and
		// focusable let it take touches and key input such as back while shown.
		popwindow = new PopupWindow(popview,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT); 
		popwindow.setBackgroundDrawable(new BitmapDrawable(context.getResources()));
        popwindow.setTouchable(true);
        popwindow.setOutsideTouchable(true);
        popwindow.setFocusable(true);
	}

	@Override
	public void hide() {
		this.popwindow.dismiss();
	}

	@Override
	public boolean isShow() {
		return this.popwindow.isShowing();
	}

	@Override
	public synchronized void show() {
		this.popwindow.showAtLocation(this.popview, Gravity.CENTER, 0, 0);
	}

	@Override
	public void setType(int type) {
		
	}
}
