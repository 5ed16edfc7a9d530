/*
 * Drop-down picker that lists strings in a ListView inside a dimmed, full-screen PopupWindow below
 * an anchor view, and reports the picked row to whichever of two activities is the Context. The
 * constructor builds the window and switches the caller's arrow and label to their open look, and
 * the dismiss listener switches them back. setTextName should run before setPopData. setPopData
 * builds the adapter, preselects the row matching that name, sizes the list container from the
 * measured rows and wires item clicks. show and hide open and close the window through CanShow.
 */
package com.galdalix.expert.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galdalix.expert.R;
import com.galdalix.expert.activity.ActFamousDoctor;
import com.galdalix.expert.activity.medicalcenter.ActMedicalCenter;
import com.galdalix.expert.adapter.AdaTimeSort;
import com.mdx.mobile.dialogs.imple.CanShow;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class PopFamousDoctorCishu implements CanShow, OnClickListener {
	private PopupWindow mPopupWindow;
	private LayoutInflater mInflater;
	private ListView mListView;
	private View mAnchorView;
	private Context mContext;
	private TextView mContentTv;
	private ImageView mArrowImg;
	private int type;
	private final int popwindow_width;
	private final RelativeLayout rl_all;
	private AdaTimeSort mAdaPop;
	private List<String> mDepartmentItem;
	/**
	 * Row index handed to the adapter as the selected row. It survives across setPopData calls, so
	 * the two-argument overload keeps the old value when no name matches.
	 */
	int mPostion = 0;
	/**
	 * Label to preselect; it stays empty until setTextName is called.
	 */
	private String text_name = "";

	public PopFamousDoctorCishu(View anchorView, final Context mContext, TextView contentTv, ImageView arrowImg) {
		this.mAnchorView = anchorView;
		this.mContext = mContext;
		this.mContentTv = contentTv;
		this.mArrowImg = arrowImg;
		mInflater = LayoutInflater.from(mContext);
		WindowManager wm = (WindowManager) this.mContext.getSystemService(Context.WINDOW_SERVICE);
		final View view = mInflater.inflate(R.layout.pop_famous_doctor_area, null);
		// Full display width, used both for the window and for the list container sized in
		// setPopData.
		popwindow_width = wm.getDefaultDisplay().getWidth();
		int popwindow_height = wm.getDefaultDisplay().getHeight() / 2;
		rl_all = (RelativeLayout) view.findViewById(R.id.rl_all);
		mListView = (ListView) view.findViewById(R.id.pop_famous_doctor_select_listview);
		// The open look is applied at construction, not in show, so the label and arrow change as
		// soon as the picker is built.
		mArrowImg.setBackgroundResource(R.drawable.shang);
		LinearLayout ll_bottom = (LinearLayout) view.findViewById(R.id.ll_bottom);
		mContentTv.setTextColor(mContext.getResources().getColor(R.color.item_head_background));
		// 设置弹出的View
		mPopupWindow = new PopupWindow(view, popwindow_width, wm.getDefaultDisplay().getHeight());
		// 设置背景
		mPopupWindow.setBackgroundDrawable(new ColorDrawable(0xb0000000));
		// The window spans the full display height behind a translucent black background, ignores
		// touches outside it and is focusable, so it takes input ahead of the activity.
		mPopupWindow.setOutsideTouchable(false);
		mPopupWindow.setTouchable(true);
		mPopupWindow.setFocusable(true);
		LinearLayout popuUploadCaseCamCloseLayout = (LinearLayout) view.findViewById(R.id.popuUploadCaseCamCloseLayout);
		popuUploadCaseCamCloseLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mPopupWindow.dismiss();
				mArrowImg.setBackgroundResource(R.drawable.xia);
				mContentTv.setTextColor(mContext.getResources().getColor(R.color.gray_bg));
			}
		});
		// Runs on every close, whether from hide(), the close area or the bottom area, so the
		// arrow and label colour are restored however the window goes away.
		mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				mArrowImg.setBackgroundResource(R.drawable.xia);
				mContentTv.setTextColor(mContext.getResources().getColor(R.color.gray_bg));
			}
		});
		// Tapping the area below the list only dismisses; the dismiss listener does the reset.
		ll_bottom.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mPopupWindow.dismiss();
			}
		});
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public void hide() {
		mPopupWindow.dismiss();
	}

	@Override
	public boolean isShow() {
		return mPopupWindow.isShowing();
	}

	@Override
	public void setType(int type) {
		this.type = type;
	}

	@Override
	public void show() {
		// Drops the window just below the anchor with a 2 px vertical gap.
		mPopupWindow.showAsDropDown(mAnchorView, 0, 2);
	}

	public void setPopData(List<String> departmentItem) throws JSONException {
		mDepartmentItem = new ArrayList<String>();
		mDepartmentItem = departmentItem;
		// The first item equal to text_name wins, and a text_name of 时间排序 forces row 0. With no
		// match the loop ends on the last index: for [A, B, C], text_name B gives 1 and text_name
		// X gives 2.
		for (int i = 0; i < mDepartmentItem.size(); i++) {
			if (mDepartmentItem.get(i).equals(text_name) || text_name.equals("时间排序")) {
				mPostion = i;
				break;
			} else {
				mPostion = i;
			}
		}
		mAdaPop = new AdaTimeSort(mContext, mDepartmentItem);
		mAdaPop.setPositon(mPostion);
		mListView.setAdapter(mAdaPop);
		// Container height is the sum of the measured row heights plus 20 px per item; three 40 px
		// rows give 120 + 60 = 180.
		LayoutParams layoutParams = new LinearLayout.LayoutParams(popwindow_width, getTotalHeightofListView(mListView) + departmentItem.size() * 20);
		rl_all.setLayoutParams(layoutParams);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				int value = 0;
				// Keeps the last index whose text equals the clicked one, so with duplicate labels
				// the later duplicate's index is reported; with unique labels value equals
				// position.
				for (int i = 0; i < departmentItem.size(); i++) {
					if (departmentItem.get(i).equals(departmentItem.get(position))) {
						value = i;
					}
				}
				// Only these two activities receive the choice; any other Context just sees the
				// label change and the window close.
				if (mContext instanceof ActFamousDoctor) {
					((ActFamousDoctor) mContext).popCishuLoadData(value);
				} else if (mContext instanceof ActMedicalCenter) {
					((ActMedicalCenter) mContext).popCishuLoadData(value);
				}
				mArrowImg.setBackgroundResource(R.drawable.shang);
				mContentTv.setText("" + departmentItem.get(position));
				// hide() fires the dismiss listener, which resets the arrow and text colour after
				// the label has been set.
				hide();
			}
		});

	}

	public void setTextName(String text) {
		text_name = text;
	}

	/**
	 * Builds each row fresh from the adapter with no recycled view, measures it with no size limit
	 * and adds up the heights, logging the running total per row. Returns 0 when the list has no
	 * adapter.
	 */
	public int getTotalHeightofListView(ListView listView) {
		ListAdapter mAdapter = listView.getAdapter();
		if (mAdapter == null) {
			return 0;
		}
		int totalHeight = 0;
		for (int i = 0; i < mAdapter.getCount(); i++) {
			View mView = mAdapter.getView(i, null, listView);
			mView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
					MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			totalHeight += mView.getMeasuredHeight();
			Log.w("HEIGHT" + i, String.valueOf(totalHeight));
		}
		return totalHeight;
	}

	public void setPopData(List<String> departmentItem, List<String> role) throws JSONException {
		mDepartmentItem = new ArrayList<String>();
		mDepartmentItem = departmentItem;
		for (int i = 0; i < mDepartmentItem.size(); i++) {
			// Only an exact match moves mPostion; otherwise it keeps its earlier value, which is 0
			// on a new instance.
			if (mDepartmentItem.get(i).equals(text_name)) {
				mPostion = i;
				break;
			}
		}
		mAdaPop = new AdaTimeSort(mContext, mDepartmentItem, role);
		mAdaPop.setPositon(mPostion);
		mListView.setAdapter(mAdaPop);
		LayoutParams layoutParams = new LinearLayout.LayoutParams(popwindow_width, getTotalHeightofListView(mListView) + departmentItem.size() * 20);
		rl_all.setLayoutParams(layoutParams);
		// The Context is cast straight to ActFamousDoctor, so this overload needs that activity as
		// its host; it passes the picked text rather than an index.
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				((ActFamousDoctor) mContext).popMenZenLoadData(departmentItem.get(position));
				mArrowImg.setBackgroundResource(R.drawable.shang);
				mContentTv.setText("" + departmentItem.get(position));
				hide();
			}
		});
	}
}
