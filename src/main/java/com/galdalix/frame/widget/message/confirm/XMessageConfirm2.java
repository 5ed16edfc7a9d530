/*
 * One-button variant of the confirm popup: it inflates pop_show_message2, shows the message and
 * puts the single button's label in text_left. A click on leftBtn hides the popup and then calls
 * the listener with no arguments, and show, hide and isShow all delegate to one full-screen,
 * focusable PopupWindow.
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
 * @ClassName: XMessageConfirm2
 * @Description: 提示框
 */
public class XMessageConfirm2 implements CanShow {
	private Context context;
	private TextView message_content;
	private TextView text_left;
	private LinearLayout rightBtn,leftBtn ;
	private TextView text_right;
	private PopupWindow popwindow;
	private View popview;

	public XMessageConfirm2(Context context, String msg, String CenterBtnText,
			final XCallbackListener CenterBtnClickListener) {
		this.context = context;
		popview = LayoutInflater.from(this.context).inflate(R.layout.pop_show_message2, null);
		leftBtn=(LinearLayout) popview.findViewById(R.id.leftBtn);
		message_content=(TextView) popview.findViewById(R.id.message_content);
		text_right=(TextView)popview.findViewById(R.id.text_right);
		text_left=(TextView)popview.findViewById(R.id.text_left);
		// leftBtn acts as the single button here; hide runs first, so a null listener only logs
		// its exception after the popup is gone.
		leftBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					hide();
					CenterBtnClickListener.call();
				} catch (Exception e) {
					LogUtils.error(e);
				}
			}
			});
		message_content.setText(msg);
		text_left.setText(CenterBtnText);
		
		// Covers the whole window; touchable and focusable let the popup take touches and key
		// input such as back.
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
