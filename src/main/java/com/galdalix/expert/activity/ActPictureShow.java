/*
 * Shows the image file named by the "dir" extra at full screen width, centred top to bottom, and
 * closes when it is tapped. The height and margins come from the bitmap's stored size scaled to
 * the screen width. A global-layout listener then finds the status bar's height and passes the
 * usable screen size to the DragImageView.
 */
package com.galdalix.expert.activity;

import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galdalix.expert.R;
import com.galdalix.expert.utils.ScreenUtils;
import com.galdalix.expert.widget.DragImageView;
import com.galdalix.frame.base.XActivity;
import com.galdalix.frame.utils.ImageUtils;
import com.galdalix.frame.utils.LogUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class ActPictureShow extends XActivity {

	
	private String dir = "";
	@ViewInject(R.id.pic_show)
	private DragImageView pic_show;
	@ViewInject(R.id.mTextprogress)
	private TextView mTextprogress;
	private int window_width, window_height;// 窗口宽高
	private int state_height;// 状态栏的高度
	private ViewTreeObserver viewTreeObserver;
	
	@Override
	protected String getPageName() {
		return this.getId();
	}
	@Override
	protected void create(Bundle arg0) {
		setContentView(R.layout.act_picture_show);
		ViewUtils.inject(this);
		mTextprogress.setVisibility(View.GONE);
		WindowManager manager = getWindowManager();
		window_width = manager.getDefaultDisplay().getWidth();
		window_height = manager.getDefaultDisplay().getHeight();
		LogUtils.debug("window_width  " + window_width + " window_height "
				+ window_height);
		pic_show.setmActivity(this);
		viewTreeObserver = pic_show.getViewTreeObserver();
		viewTreeObserver
				.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
					public void onGlobalLayout() {
						// A zero height means it has not been measured yet. The listener is never
						// removed, so this block runs again on later layout passes until frame.top
						// is not 0.
						if (state_height == 0) {
							// 获取状况栏高度
							Rect frame = new Rect();
							getWindow().getDecorView()
									.getWindowVisibleDisplayFrame(frame);
							state_height = frame.top;
							// The usable height is the window height minus the status bar; for
							// example, 1920 - 72 = 1848.
							pic_show.setScreen_H(window_height - state_height);
							pic_show.setScreen_W(window_width);
							LogUtils.debug("setScreen_H  "
									+ (window_height - state_height));
							LogUtils.debug("setScreen_W  " + window_width);
						}
					}
				});
		try {
			dir = getIntent().getStringExtra("dir");
			int s_width = new ScreenUtils(this).getScreenWidth();
			int s_height = new ScreenUtils(this).getScreenHeight();
			int p_width=ImageUtils.getBitmapWidthAndHeight(dir)[0];
			int p_height=ImageUtils.getBitmapWidthAndHeight(dir)[1];
			// Keeps the aspect ratio at screen width. For example, on a 1080-wide screen a
			// 2000x1500 image becomes 1080*1500/2000 = 810 high, and on a 1920-high screen each
			// margin is (1920-810)/2 = 555. An image taller than the screen gets negative margins.
			int p_crop=(int) (s_width*p_height*1.0/p_width);
			RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(s_width, (int) (s_width*p_height*1.0/p_width));
			params.setMargins(0, (s_height-p_crop)/2, 0, (s_height-p_crop)/2);
			pic_show.setLayoutParams(params);
			// The bitmap is decoded at the size it is shown. Any exception in this block leaves
			// the view with no image and default layout.
			pic_show.setImageBitmap(ImageUtils.getCompressBitmap(dir, s_width, p_crop));
		} catch (Exception e) {
			e.printStackTrace();
		}
		pic_show.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

	}

}
