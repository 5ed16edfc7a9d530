/*
 * Full-screen message popup: the constructor puts msg into error_title from dialog_error_catch and
 * makes the queren button just hide the popup, with no callback to the caller. Unlike the confirm
 * popups, show first checks isShow, so calling it while the popup is visible does nothing.
 */
package com.galdalix.frame.widget.message.msg;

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
import com.mdx.mobile.dialogs.imple.CanShow;

/**
 * @ClassName: XMessageMsg
 * @Description: 异常捕获
 */
public class XMessageMsg implements CanShow {
	private Context context;
	private TextView error_title;
	private LinearLayout quren;
	private PopupWindow popwindow;
	private View popview;

	public XMessageMsg(Context context, String msg) {
		this.context = context;
		popview = LayoutInflater.from(this.context).inflate(R.layout.dialog_error_catch, null);

		quren=(LinearLayout)popview.findViewById(R.id.queren);
		error_title=(TextView)popview.findViewById(R.id.error_title);
		error_title.setText(msg);
		// The button only closes the popup; the caller is not told about the dismissal.
		quren.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {					
					hide();
			}
			});
		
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
	public void show() {
		// Skips a second showAtLocation while this window is already up.
		if(!isShow()){
			this.popwindow.showAtLocation(this.popview, Gravity.CENTER, 0, 0);
		}
	}

	@Override
	public void setType(int type) {
		
	}
}
