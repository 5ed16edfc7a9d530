/*
 * Option sheet that shows itself as soon as it is built. The constructor inflates four option
 * views and routes their clicks to the caller's single listener. It then drops the window below
 * the anchor at full width and content height over a translucent black background. The caller
 * tells the options apart by the clicked view. A touch listener on the root closes the sheet when
 * a finger lifts above the last option.
 */
package com.galdalix.expert.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galdalix.expert.R;
import com.galdalix.expert.adapter.AdaPopFamousDoctorFangshiSelect;

public class PopFamousDoctorFangshi extends PopupWindow{
	private PopupWindow mPopupWindow;
	private LayoutInflater mInflater;
	private Context mContext;
	private TextView mContentTv;
	private View mAnchorView;
	private int type;
	private AdaPopFamousDoctorFangshiSelect mAdaPop;
	private TextView all_mz;
	private LinearLayout texu_mz;
	private LinearLayout zhuanjia_mz;
	private LinearLayout gongyi_mz;
	View view;
	
	public PopFamousDoctorFangshi(View anchorView, Context context,
			TextView contentTv, ImageView arrowImg,final OnClickListener itemsOnClick ) {
		this.mAnchorView = anchorView ;
		this.mContext = context ;
		this.mContentTv = contentTv ;
		mInflater = LayoutInflater.from(mContext);
		WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
		view = mInflater.inflate(R.layout.pop_famous_doctor_keshi_fagnshi,
				null);
		all_mz = (TextView)view.findViewById( R.id.all_mz );
		texu_mz = (LinearLayout)view.findViewById( R.id.texu_mz );
		zhuanjia_mz = (LinearLayout)view.findViewById( R.id.zhuanjia_mz );
		gongyi_mz = (LinearLayout)view.findViewById( R.id.gongyi_mz );
		// One listener serves all four options, so it has to tell them apart by the view or its
		// id.
		all_mz.setOnClickListener( itemsOnClick );
		texu_mz.setOnClickListener( itemsOnClick );
		zhuanjia_mz.setOnClickListener( itemsOnClick );
		gongyi_mz.setOnClickListener( itemsOnClick );
		setContentView( view );
		setWidth( LayoutParams.MATCH_PARENT);
		setHeight( LayoutParams.WRAP_CONTENT );
		setFocusable( true );
		ColorDrawable dw = new ColorDrawable( 0xb0000000 );
		setBackgroundDrawable( dw );
		// Shown from the constructor, so creating an instance is enough to display it.
		showAsDropDown(mAnchorView );
		
		// 在选项上方区域抬起手指时关闭弹窗
		view.setOnTouchListener( new OnTouchListener() {
			@Override
			public boolean onTouch( View v, MotionEvent event ) {
				// The boundary is the top of the last option inside the root, in the same
				// coordinates as event.getY(); lifting at y 100 with that top at 300 closes the
				// sheet.
				int height = view.findViewById( R.id.gongyi_mz ).getTop();
				int y=(int) event.getY();
				if(event.getAction()==MotionEvent.ACTION_UP){
					if(y<height){
						dismiss();
					}
				}				
				// Returning true consumes every touch that reaches the root, not only the lift.
				return true;
			}
		} );
	}

}
