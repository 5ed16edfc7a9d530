/*
 * Shows a full-screen dimmed payment prompt centred on the anchor's window. The pay text asks the
 * host activity, when it is ActJiFenMedicineSuccincPay or ActCasePayFor, to start payment with
 * code 2 and then closes the prompt. The cancel icon or a touch on the root view just closes it.
 * setPopData is a separate path that fills a list of area items and, when one is picked, reports
 * that item's code to an ActFamousDoctor host.
 */
package com.galdalix.expert.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galdalix.expert.R;
import com.galdalix.expert.activity.ActFamousDoctor;
import com.galdalix.expert.activity.payment.ActCasePayFor;
import com.galdalix.expert.activity.payment.ActJiFenMedicineSuccincPay;
import com.galdalix.expert.adapter.AdaPopFamousDoctorAreaSelect;
import com.galdalix.expert.json.SystemInfoJson;
import com.mdx.mobile.dialogs.imple.CanShow;

import java.util.List;

public class PopPayPouwindow implements CanShow, OnClickListener {
	private View mAnchorView;
	private Context mContext;
	private PopupWindow mPopupWindow;
	private LayoutInflater mInflater;
	private AdaPopFamousDoctorAreaSelect mAdaPop;
	private ListView mListView;
	private TextView mContentTv;
	private ImageView mArrowImg;
	private int type;

	public PopPayPouwindow(View v, Context c) {
		mAnchorView = v;
		mContext = c;
		mInflater = LayoutInflater.from(mContext);
		View view = mInflater.inflate(R.layout.pop_pay, null);
		ImageView iv_cancel = (ImageView) view.findViewById(R.id.iv_cancel);
		TextView tv_pay = (TextView) view.findViewById(R.id.tv_pay);
		TextView tv_smilies = (TextView) view.findViewById(R.id.tv_smilies);
		tv_smilies.setText("~~(>_<)~~");
		mPopupWindow = new PopupWindow(view,
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// 设置背景
		mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
		mPopupWindow.setOutsideTouchable(true);
		mPopupWindow.setFocusable(true);
		// Replaces the transparent background set above. The 0xB0 alpha byte, out of 0xFF, makes a
		// dark translucent layer across the whole screen.
		ColorDrawable dw = new ColorDrawable(0xB0000000);
		mPopupWindow.setBackgroundDrawable(dw);
		// Any touch that reaches the root and is not taken by a child closes the window and is
		// consumed, so the dim area acts as a dismiss zone.
		view.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				hide();
				return true;
			}
		});
		iv_cancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				hide();
			}
		});
		tv_pay.setOnClickListener(new OnClickListener() {	
			@Override
			public void onClick(View arg0) {
				// The two checks are independent, so a host of neither type gets no call and the
				// window stays open.
				if(mContext instanceof ActJiFenMedicineSuccincPay){
					((ActJiFenMedicineSuccincPay) mContext ).popPay(2);
					hide();
				}
				if(mContext instanceof ActCasePayFor){
					((ActCasePayFor) mContext ).popPay(2);
					hide();
				}
			
			}
		});
	}

	@Override
	public void setType(int type) {
		this.type = type;
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public void show() {

		// With gravity set to centre and both offsets 0, the anchor only supplies the window to
		// attach to, not a position.
		mPopupWindow.showAtLocation(mAnchorView, Gravity.CENTER, 0, 0);
	}

	@Override
	public void hide() {
		mPopupWindow.dismiss();
	}

	@Override
	public boolean isShow() {

		return mPopupWindow.isShowing();
	}

	public void setPopData(final List<SystemInfoJson.AreaItem> areaItems) {

		mAdaPop = new AdaPopFamousDoctorAreaSelect(mContext, areaItems);
		mListView.setAdapter(mAdaPop);
		mListView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The position indexes straight into the list passed in, so that list must keep
				// the adapter's order. The code is sent as a string by prefixing an empty string.
				Log.d("list ", areaItems.get(position).name);
				if (mContext instanceof ActFamousDoctor) {
					((ActFamousDoctor) mContext).popAreaLoadData(""
							+ areaItems.get(position).code);

				}
				mContentTv.setText("" + areaItems.get(position).name);

				mArrowImg
						.setBackgroundResource(R.drawable.ic_sort_arrow_down);
				hide();
			}
		});
	}
}
