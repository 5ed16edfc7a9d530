/*
 * Is itself the PopupWindow: a full-screen, focusable sheet shown at the bottom of the anchor's
 * window, where the keyboard resizes it rather than covering it. Releasing a touch above the
 * content block closes it.
 */
package com.galdalix.expert.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.galdalix.expert.R;

public class PopPublishWindow extends PopupWindow {
	private View mAnchorView;
	private Context mContext;
	private PopupWindow mPopupWindow;
	private LayoutInflater mInflater;
	private int type;
	private View view;

	public PopPublishWindow(View v, Context c) {
		mAnchorView = v;
		mContext = c;
		mInflater = LayoutInflater.from(mContext);
		view = mInflater.inflate(R.layout.pop_publish, null);
		// 设置弹出窗体的View
		setContentView(view);
		// 设置弹出窗体的宽
		setWidth(LayoutParams.MATCH_PARENT);
		// 设置弹出窗体的高
		setHeight(LayoutParams.MATCH_PARENT);
		// 设置弹出窗体可点击
		setFocusable(true);
		// The top byte, which is alpha, is 0 here, so this background draws nothing visible.
		ColorDrawable dw = new ColorDrawable(0xB00000);
		// 设置弹出窗体的背景
		setBackgroundDrawable(dw);

		setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		// 点击内容区域上方时关闭
		view.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Compared against the touch y: with the content top at 600, a release at y 400
				// dismisses and a release at y 700 does not. Every touch is consumed either way.
				int height = view.findViewById(R.id.ll_pop_publish).getTop();
				int y = (int) event.getY();
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (y < height) {
						dismiss();
					}
				}
				return true;
			}
		});

	}

	public void hide() {
		dismiss();
	}

	public boolean isShow() {

		return isShowing();
	}

	public void show() {

		showAtLocation(mAnchorView, Gravity.BOTTOM, 0, 0);
	}

}
