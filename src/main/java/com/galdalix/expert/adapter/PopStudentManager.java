/*
 * A full-screen popup with two text buttons, whose clicks both go to the caller's listener. Any
 * touch that reaches the root view dismisses the popup. setText can relabel the info_uppic button
 * after the popup is built.
 */
package com.galdalix.expert.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galdalix.expert.R;

public class PopStudentManager extends PopupWindow {
	Context context;
	View view;
	/**
	 * Kept as a field so setText can change this button's label later.
	 */
	private final TextView info_uppic;
	public PopStudentManager(Context context,View.OnClickListener itemsOnClick) {
		this.context = context;
		view = View.inflate(context, R.layout.pop_stu_manager, null);
		TextView info_upphoto        = (TextView) view.findViewById(R.id.info_upphoto);
		info_uppic                   = (TextView) view.findViewById(R.id.info_uppic);
		
		info_upphoto.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		// Both buttons share one caller listener, which can tell them apart by view id.
		info_upphoto.setOnClickListener(itemsOnClick);
		info_uppic.setOnClickListener(itemsOnClick);
		setContentView(view);
		setWidth(WindowManager.LayoutParams.MATCH_PARENT);
		setHeight(WindowManager.LayoutParams.MATCH_PARENT);
		setFocusable(true);
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		setBackgroundDrawable(dw);
		// Dismisses on any touch event that reaches the root, whatever its position or action, and
		// consumes it.
		view.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				dismiss();
				return true;
			}
		});

	}
	/**
	 * The label changes only when isChange is true; false leaves the current text.
	 */
	public void setText(boolean isChange,String text){
		if(isChange){
			info_uppic.setText(text);
		}
	}

}
