/*
 * Shows a drop-down list of areas under an anchor view, sized to half the screen's width and
 * height, and turns an arrow image up while the list is open and down when it closes. setPopData
 * fills the list. Picking an item writes its name into the given text view, passes its code to
 * ActFamousDoctor.popAreaLoadData when the context is that activity, and closes the popup. Showing
 * and hiding go through the CanShow methods.
 */
package com.galdalix.expert.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galdalix.expert.R;
import com.galdalix.expert.activity.ActFamousDoctor;
import com.galdalix.expert.adapter.AdaPopFamousDoctorAreaSelect;
import com.galdalix.expert.json.SystemInfoJson;
import com.mdx.mobile.dialogs.imple.CanShow;

import java.util.List;

public class PopFamousDoctorArea implements CanShow, View.OnClickListener {

	private PopupWindow mPopupWindow;
	private Context mContext;
	private View mAnchorView;
	private int type;
	private LayoutInflater mInflater;
	private ListView mListView;
	private AdaPopFamousDoctorAreaSelect mAdaPop;
	private ImageView mArrowImg;// 箭头
	private TextView mContentTv;// 默认

	public PopFamousDoctorArea(View anchorView, Context context,
			TextView contentTv, ImageView arrowImg) {
		this.mAnchorView = anchorView;
		this.mContext = context;
		this.mContentTv = contentTv;
		this.mArrowImg = arrowImg;
		mInflater = LayoutInflater.from(mContext);
		View view = mInflater.inflate(R.layout.pop_famous_doctor_area, null);
		WindowManager manager = (WindowManager) mContext
				.getSystemService(Context.WINDOW_SERVICE);
		mListView = (ListView) view
				.findViewById(R.id.pop_famous_doctor_select_listview);
		int popwindow_width = manager.getDefaultDisplay().getWidth() / 2;
		int popwindow_height = manager.getDefaultDisplay().getHeight() / 2;
		// The arrow turns up when the popup is built, not when it is shown; the dismiss listener
		// below turns it back down.
		mArrowImg.setBackgroundResource(R.drawable.ic_sort_arrow_up);

		mPopupWindow = new PopupWindow(view, popwindow_width, popwindow_height);
		// ColorDrawable(0) gives the popup a fully transparent background.
		mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
		mPopupWindow.setOutsideTouchable(false);
		mPopupWindow.setTouchable(true);
		mPopupWindow.setFocusable(true);

		mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				mArrowImg.setBackgroundResource(R.drawable.ic_sort_arrow_down);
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
		mPopupWindow.showAsDropDown(mAnchorView);
	}

	/**
	 * Replaces the adapter on each call. The click handler looks items up by position in the
	 * areaItems passed here, which is the same list the adapter is built from.
	 */
	public void setPopData(final List<SystemInfoJson.AreaItem> areaItems) {

		mAdaPop = new AdaPopFamousDoctorAreaSelect(mContext, areaItems);
		mListView.setAdapter(mAdaPop);

		mListView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							final int position, long id) {
						Log.d("list ", areaItems.get(position).name);
						// The area code is sent to the activity only when the context is an
						// ActFamousDoctor; the text view and arrow are updated either way.
						if (mContext instanceof ActFamousDoctor) {
							((ActFamousDoctor) mContext)
									.popAreaLoadData(""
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
