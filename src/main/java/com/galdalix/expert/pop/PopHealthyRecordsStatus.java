/*
 * Status filter menu: a half-width PopupWindow below an anchor with five option rows. Tapping a
 * row sends a numeric status to the hosting records activity, writes the matching caption into the
 * caller's label and closes the menu. The instance itself is the click listener for all five rows.
 * The caller's arrow points up from construction until the window is dismissed.
 */
package com.galdalix.expert.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galdalix.expert.R;
import com.galdalix.expert.activity.ActPatientHeadthRecordsSomebody;
import com.mdx.mobile.dialogs.imple.CanShow;

public class PopHealthyRecordsStatus  implements CanShow,
		OnClickListener {
	private PopupWindow mPopupWindow;
	private LayoutInflater mInflater;
	private Context mContext;
	private TextView mContentTv; 
	private ImageView mArrowImg;
	private View mAnchorView; 
	private LinearLayout mAllLayout;
	private LinearLayout mAlreadyLayout;
	private LinearLayout mReadLayout;
	private LinearLayout mNoReadLayout;
    private LinearLayout mPushLayout;

	/**
	 * Building the menu already flips the caller's arrow up, so construct it just before showing.
	 */
	@SuppressWarnings("deprecation")
	public PopHealthyRecordsStatus(View anchorView, Context context ,TextView contentTv, ImageView arrowImg){
		this.mAnchorView = anchorView ;
		this.mContext = context ;
		this.mContentTv = contentTv ;
		this.mArrowImg = arrowImg ; 
		mInflater = LayoutInflater.from(mContext);
		WindowManager wm = (WindowManager) this.mContext.getSystemService( Context.WINDOW_SERVICE);
		final View view = mInflater.inflate(R.layout.pop_healthyrecords_status, null);
		mAllLayout= (LinearLayout) view.findViewById(R.id.pop_healthyrecords_status_all);
		mAlreadyLayout= (LinearLayout) view.findViewById(R.id.pop_healthyrecords_status_already);
        mReadLayout= (LinearLayout) view.findViewById(R.id.pop_healthyrecords_status_read);
        mNoReadLayout= (LinearLayout) view.findViewById(R.id.pop_healthyrecords_status_noread); 
		mPushLayout = (LinearLayout) view.findViewById(R.id.pop_healthyrecords_status_push);

		mAllLayout.setOnClickListener( this );
		mAlreadyLayout.setOnClickListener( this ); 
		mReadLayout.setOnClickListener( this );
		mNoReadLayout.setOnClickListener( this );
		mPushLayout.setOnClickListener(this);

		mArrowImg.setBackgroundResource(R.drawable.ic_sort_arrow_up );
		// Width is half the display, so 1080 px gives 540; height wraps the five rows, over a
		// fully transparent background.
		mPopupWindow = new PopupWindow(view, wm.getDefaultDisplay().getWidth()/2 ,   LayoutParams.WRAP_CONTENT );
		mPopupWindow.setBackgroundDrawable( new ColorDrawable( 0));
		mPopupWindow.setOutsideTouchable(false);
		mPopupWindow.setTouchable(true);
		mPopupWindow.setFocusable(true);
		// Puts the arrow back down whenever the window closes, including closes that bypass
		// onClick.
		mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() { 
			@Override
			public void onDismiss() {
				mArrowImg.setBackgroundResource(R.drawable.ic_sort_arrow_down );
			}
		}); 
	}
	@Override
	public void onClick(View v) {
		// Ids all, already, noread, read and push map to statuses 0, 1, 2, 3 and 4; noread is
		// listed before read and carries the lower code.
		switch (v.getId() ) {
		case R.id.pop_healthyrecords_status_all : {
			// Only ActPatientHeadthRecordsSomebody receives the status; in any other Context the
			// label still changes.
			if (mContext instanceof ActPatientHeadthRecordsSomebody) {
				((ActPatientHeadthRecordsSomebody)mContext).updateDataStatus( 0 );
			}
			mContentTv.setText( "全部档案" );
			break;
		}
		case R.id.pop_healthyrecords_status_already : {
			if (mContext instanceof ActPatientHeadthRecordsSomebody) {
				((ActPatientHeadthRecordsSomebody)mContext).updateDataStatus( 1 );
			}
			mContentTv.setText( "已回复" );
			break;
		} 
		case R.id.pop_healthyrecords_status_noread : {
			if (mContext instanceof ActPatientHeadthRecordsSomebody) {
				((ActPatientHeadthRecordsSomebody)mContext).updateDataStatus( 2 );
			}
			mContentTv.setText( "未审阅" );
			break;
		} 
		case R.id.pop_healthyrecords_status_read : {
			if (mContext instanceof ActPatientHeadthRecordsSomebody) {
				((ActPatientHeadthRecordsSomebody)mContext).updateDataStatus( 3 );
			}
			mContentTv.setText( "已审阅" );
			break;
		}
		case R.id.pop_healthyrecords_status_push : {
			if (mContext instanceof ActPatientHeadthRecordsSomebody) {
				((ActPatientHeadthRecordsSomebody)mContext).updateDataStatus( 4 );
			}
			mContentTv.setText( "已推送" );
			break;
		}
		// An unknown id changes no label or status but still falls through to closing the menu.
		default:
			break;
		}
		// The arrow is set down here before hide(), and the dismiss listener sets the same image
		// again.
		mArrowImg.setBackgroundResource(R.drawable.ic_sort_arrow_down );
		hide();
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
		 
	}

	@Override
	public void show() {
		// Opens directly under the anchor with no offset.
		mPopupWindow.showAsDropDown(mAnchorView );
	} 
}
