/*
 * Reusable header bar inflated into this RelativeLayout, holding a left ImageView/TextView pair, a
 * title TextView and a right pair. The click, enable and title setters all call setClick, where
 * type 0 picks the left pair, 1 the title and 2 the right pair. setClick only makes views visible,
 * sets text or a background image when one is given, and attaches the listener to just the views
 * that received content in that call. setIvRightWidthOrHeight and seBackGround change layout size
 * and background directly.
 */
package com.galdalix.frame.widget.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galdalix.expert.R;
import com.galdalix.frame.XConstant;

/**
 * @ClassName: XItemHeadLayout
 * @Description: 通用head
 */
public class XItemHeadLayout extends RelativeLayout {

	private ImageView ivLeft;
	private TextView tvLeft;
	private TextView tvTitle;
	private ImageView ivRight;
	private TextView tvRight;
	private LayoutInflater mLayoutInflater;
	private RelativeLayout rl_all;
	public XItemHeadLayout(Context context) {
		super(context);
		initView();
	}
	public XItemHeadLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}
	
	private void initView() {
		mLayoutInflater = LayoutInflater.from(getContext());
		// Inflating with this view as root attaches the layout's children straight into the
		// header, so the lookups below search this view's own tree.
		View view = mLayoutInflater.inflate(R.layout.item_headlayout, this);

		ivLeft = (ImageView) view.findViewById(R.id.item_head_img_back);
		ivRight = (ImageView) view.findViewById(R.id.item_head_img_records);

		tvTitle = (TextView) view.findViewById(R.id.item_head_tv_title);
		tvLeft = (TextView) view.findViewById(R.id.item_head_tv_left_text);
		tvRight = (TextView) view.findViewById(R.id.item_head_tv_right_text);
		rl_all= (RelativeLayout) view.findViewById(R.id.rl_all);

	}
	
	public void setBackClick(OnClickListener listener) {
		// Shows XConstant.ICON_BACK as the left image and attaches the listener to that image
		// only.
		this.setLeftClick(XConstant.ICON_BACK, listener);
	}
	
	public void setTitle(String text) {
		// The title has no image or enabled state, so only text, visibility and no listener are
		// touched.
		this.setClick(1, null, text, true, null);
	}
	
	/**
	 * type and ableClick are unboxed, so neither may be null. For types 0 and 2, ableClick sets
	 * the enabled state of both views of a side even when only one gets content; it is ignored for
	 * the title. A null or empty text leaves the old text and visibility as they were, nothing
	 * here ever hides a view, and type 1 needs resId to stay null because no image exists for it.
	 */
	private void setClick(Integer type, Integer resId, String text, Boolean ableClick, OnClickListener listener) {
		TextView tv = null;
		ImageView iv = null;
		if (type == 0) {
			tv = tvLeft;
			iv = ivLeft;
			if (ableClick) {
				tv.setEnabled(true);
				iv.setEnabled(true);
				
			} else {
				tv.setEnabled(false);
				iv.setEnabled(false);
				
			}
			if (!TextUtils.isEmpty(text)) {
				tv.setVisibility(View.VISIBLE);
			}
			if (resId != null) {
				iv.setVisibility(View.VISIBLE);
			}

		} else if (type == 1) {

			tv = tvTitle;
			if (!TextUtils.isEmpty(text)) {
				tv.setVisibility(View.VISIBLE);
			}

		} else if (type == 2) {

			tv = tvRight;
			iv = ivRight;
			if (ableClick) {
				tv.setEnabled(true);
				iv.setEnabled(true);
				
			} else {
				tv.setEnabled(false);
				iv.setEnabled(false);
				
			}
			if (!TextUtils.isEmpty(text)) {
				tv.setVisibility(View.VISIBLE);
			}
			if (resId != null) {
				iv.setVisibility(View.VISIBLE);
			}

		}

		if (resId != null) {
			iv.setBackgroundResource(resId);
		}

		if (!TextUtils.isEmpty(text)) {
			tv.setText(text);
		}

		// Example: setRightClick("Save", l) sets tvRight to Save and gives it l, while ivRight
		// keeps its old listener because resId is null.
		if (listener != null) {
			if (!TextUtils.isEmpty(text)) {
				tv.setOnClickListener(listener);
			}
			if (resId != null) {
				iv.setOnClickListener(listener);
			}
		}
	}
	public void setRightClick(Integer resId, OnClickListener listener) {
		this.setClick(2, resId, null, true, listener);
	}
	
	public void setRightEnable(Integer resId, boolean ableClick, OnClickListener listener) {
		this.setClick(2, resId, null, ableClick, listener);
	}

	
	public void setRightClick(String text, OnClickListener listener) {
		this.setClick(2, null, text, true, listener);
	}
	/**
	 * Only changes the enabled state of the right pair; no text, image or listener is touched.
	 */
	public void setRightEnable(boolean ablecClick) {
		this.setClick(2, null, null, ablecClick, null);
	}


	public void setLeftClick(Integer resId, OnClickListener listener) {
		this.setClick(0, resId, null, true, listener);
	}
	public void setLeftClick(String text, OnClickListener listener) {
		this.setClick(0, null, text, true, listener);
	}

	public void setIvRightWidthOrHeight(int width, int hight) {

		// The cast requires ivRight's layout params to be RelativeLayout.LayoutParams; the values
		// are pixels or the MATCH_PARENT and WRAP_CONTENT constants.
		RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) ivRight.getLayoutParams();
		rl.width =width;
		rl.height=hight;
		ivRight.setLayoutParams(rl);
	}
    public void seBackGround(int cor){
        // cor is a drawable or color resource id applied to the rl_all container, not a raw color
        // value.
        this.rl_all.setBackgroundResource(cor);
    }
}
