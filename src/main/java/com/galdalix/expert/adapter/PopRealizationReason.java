/*
 * A full-screen popup with a dimmed background that shows the given text and one button. The
 * button only runs the caller's click listener, so closing the popup is left to that listener.
 */
package com.galdalix.expert.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galdalix.expert.R;

public class PopRealizationReason extends PopupWindow {
	Context context;
	View view;String value;
	SalutationPopupWindowListener onClickListener;
	public PopRealizationReason(Context context,View.OnClickListener itemsOnClick,String value) {
		this.context = context;
		this.value = value;
		view = View.inflate(context, R.layout.pop_reali_jifen_item, null);
		TextView jifen_reason_txt        = (TextView) view.findViewById(R.id.jifen_reason_txt);
		TextView jifen_reason_btn       = (TextView) view.findViewById(R.id.jifen_reason_btn);
		
		// The value is shown as passed; the same string is also kept in the value field.
		jifen_reason_txt.setText(value);
		
		setContentView(view);
		jifen_reason_btn.setOnClickListener(itemsOnClick);
		setContentView(view);
		setWidth(WindowManager.LayoutParams.MATCH_PARENT);
		setHeight(WindowManager.LayoutParams.MATCH_PARENT);
		// Focusable, with a translucent black drawable covering the whole screen behind the
		// content.
		setFocusable(true);
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		setBackgroundDrawable(dw);
	}

}
