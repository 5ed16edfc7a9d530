/*
 * Department picker showing a ListView of department entries inside a dimmed, full-screen
 * PopupWindow below an anchor view. The constructor builds the window and fixes the list container
 * at full width and 1/1.6 of the display height. It also switches the caller's arrow and label to
 * their open look, which the dismiss listener reverses. setTextName should come before setPopData.
 * setPopData puts a 全部科室 entry at the head of the list, preselects the entry named like text_name,
 * and forwards the clicked name to the hosting activity before closing.
 */
package com.galdalix.expert.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galdalix.expert.R;
import com.galdalix.expert.activity.ActFamousDoctor;
import com.galdalix.expert.activity.medicalcenter.ActMedicalCenter;
import com.galdalix.expert.adapter.AdaPopFamousDoctorKeshiSelect;
import com.galdalix.expert.json.DepatermentJson;
import com.galdalix.expert.json.DepatermentJson.Data;
import com.mdx.mobile.dialogs.imple.CanShow;

import java.util.ArrayList;
import java.util.List;


public class PopFamousDoctorKeshi implements CanShow,OnClickListener {
	private PopupWindow mPopupWindow;
	private LayoutInflater mInflater;
	private ListView mListView;
	private View mAnchorView;
	private Context mContext;
	private TextView mContentTv;
	private ImageView mArrowImg;
	private int type;
	private AdaPopFamousDoctorKeshiSelect mAdaPop;
	/**
	 * Name of the entry to preselect; empty until setTextName is called.
	 */
	private String text_name = "";
	public PopFamousDoctorKeshi(View anchorView,final Context mContext,TextView contentTv,ImageView arrowImg){
		this.mAnchorView = anchorView ;
		this.mContext = mContext ;
		this.mContentTv = contentTv; 
		this.mArrowImg =  arrowImg ;
		mInflater = LayoutInflater.from(mContext);
		WindowManager wm = (WindowManager) this.mContext.getSystemService( Context.WINDOW_SERVICE);
		final View view = mInflater.inflate(R.layout.pop_famous_doctor_area, null); 
		int popwindow_width =  wm.getDefaultDisplay().getWidth();
		// Fixed container height: a 1600 px display gives 1000 px, whatever the number of entries.
		int popwindow_height = (int) (wm.getDefaultDisplay().getHeight()/1.6 );
		RelativeLayout rl = (RelativeLayout) view.findViewById(R.id.rl_all);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(popwindow_width, popwindow_height);
		rl.setLayoutParams(layoutParams);
		mListView = (ListView) view.findViewById(R.id.pop_famous_doctor_select_listview);
		LinearLayout ll_bottom = (LinearLayout) view.findViewById(R.id.ll_bottom);
		mArrowImg.setBackgroundResource(R.drawable.shang);
		mContentTv.setTextColor( mContext.getResources().getColor(R.color.item_head_background));
		//设置弹出的View
		mPopupWindow = new PopupWindow(view, popwindow_width,   wm.getDefaultDisplay().getHeight());
		// 设置背景
		mPopupWindow.setBackgroundDrawable( new ColorDrawable( 0xb0000000));
		// Outside touches are ignored and the window is focusable, so input goes to it ahead of
		// the activity.
		mPopupWindow.setOutsideTouchable(false);
		mPopupWindow.setTouchable(true);
		mPopupWindow.setFocusable(true);
		LinearLayout popuUploadCaseCamCloseLayout = (LinearLayout) view
				.findViewById(R.id.popuUploadCaseCamCloseLayout);
		popuUploadCaseCamCloseLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				mPopupWindow.dismiss();
				mArrowImg.setBackgroundResource(R.drawable.xia);
				mContentTv.setTextColor( mContext.getResources().getColor(R.color.gray_bg));
			}
		});
		// Restores the down arrow and grey label on every close, whichever path triggered it.
		mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				mArrowImg.setBackgroundResource(R.drawable.xia);
				mContentTv.setTextColor( mContext.getResources().getColor(R.color.gray_bg));
			}
		});
		// Tapping the area below the list only dismisses; the dismiss listener does the reset.
		ll_bottom.setOnClickListener( new OnClickListener() {
			@Override
			public void onClick( View v ) {
				mPopupWindow.dismiss();
			}
		} );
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
		this.type = type ;
	}
	
	@Override
	public void show() {
		// Drops the window just below the anchor with a 2 px vertical gap.
		mPopupWindow.showAsDropDown(mAnchorView ,0, 2 );
	} 
	
	/**
	 * departmentItem must be non-empty, because get(0) on an empty list throws
	 * IndexOutOfBoundsException. A second call with the same list inserts nothing, because its
	 * head already matches.
	 */
	public void setPopData( List<Data> departmentItem ) {
		// mDepartmentItem ends up as the caller's own list, so the insertion below changes that
		// list, and click positions on departmentItem line up with adapter rows.
		List<Data> mDepartmentItem = new ArrayList<Data>();
		mDepartmentItem =  departmentItem ;
		// 列表首项不是“全部科室”时在最前面补上
		if (!departmentItem.get(0).name.equals("全部科室")) {
			// Only the name of the placeholder entry is set here.
			Data dd = new DepatermentJson.Data();
			dd.name = "全部科室";
			mDepartmentItem.add(0, dd);
		}
		// Row 0, the 全部科室 entry after insertion, stays selected when nothing matches; otherwise
		// the first match wins, so [全部科室, A, B] with text_name B selects 2.
		int mPostion = 0;
		for (int i = 0; i < mDepartmentItem.size(); i++) {
			if (mDepartmentItem.get(i).name.equals(text_name)) {
				mPostion = i;
				break;
			}
		}
		mAdaPop = new AdaPopFamousDoctorKeshiSelect(mContext , mDepartmentItem);
		mAdaPop.setPositon(mPostion);
		mListView.setAdapter(mAdaPop); 
		mListView.setOnItemClickListener( new AdapterView.OnItemClickListener() { 
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Log.d("list ", departmentItem.get(position).name);
				// The picked name reaches only these two activities; any other Context only gets
				// the label update.
				if (mContext instanceof ActFamousDoctor) {
					((ActFamousDoctor) mContext).popDepartMentLoadData("" + departmentItem.get(position).name);
				} else if (mContext instanceof ActMedicalCenter) {
					((ActMedicalCenter) mContext).popDepartMentLoadData("" + departmentItem.get(position).name);
				}
				mArrowImg.setBackgroundResource(R.drawable.shang);
				mContentTv.setText("" + departmentItem.get(position).name);
				// hide() fires the dismiss listener, which resets the arrow and label colour.
				hide();
			}
		});
	}

	public void setTextName(String textName) {
		text_name = textName;
	}
}
