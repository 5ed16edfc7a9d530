/*
 * Image carousel built on a ViewPager. A data setter inflates one page per image URL or drawable
 * id and installs an adapter; when there is more than one page it calls addFocusImgPageFlag, which
 * adds one indicator ImageView per page to the LinearLayout given by setLLayout and registers a
 * page listener. In type 2 a single-thread scheduler ticks every 3 seconds and posts message 0 to
 * handler, which advances the page on the handler's thread. In type 1 a page change tells a
 * callback whether the last page is selected. The timer is stopped on detach and restarted on
 * attach while handler exists.
 */
package com.galdalix.frame.widget.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.galdalix.expert.R;
import com.galdalix.expert.utils.ScreenUtils;
import com.galdalix.expert.widget.CustomViewPager;
import com.galdalix.frame.widget.callback.XCallbackListener;
import com.mdx.mobile.widget.MImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * @ClassName: XFocusImgView
 * @Description: ViewPager 滚动图控件
 */
public class XFocusImgView extends CustomViewPager {

	/**
	 * Width and height form the page aspect ratio only, not pixel sizes; the setters below ignore
	 * zero.
	 */
	private int width = 400;
	private int heigth = 200;
	private List<ImageView> mImgViews = new ArrayList<ImageView>();
	private List<View> mViews = new ArrayList<View>();
	private LinearLayout llayout;
	private FocusImgPagerAdapter viewPageada;
	private ImageView imgViewpitch;
	/**
	 * Index of the current page: the auto-play handler shows num % page count and then increments
	 * it, and onPageSelected overwrites it with the selected index.
	 */
	private int num = 0;
	/**
	 * Defaults to 2, so the URL-list setter, which never sets type, auto-plays whenever it has
	 * more than one page.
	 */
	private int type = 2;
	/** type==2  自动播放*/
	/** type==1  不能播放 */
	/** type==0  不能处理 */

	private ScheduledExecutorService mscheduledService;
	/**
	 * Created only in type 2; onAttachedToWindow uses its non-null state to decide whether to
	 * restart the timer.
	 */
	private Handler handler;
	public XFocusImgView(Context context) {
		super(context);
	}

	public XFocusImgView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Builds pages from image URLs; context must be an Activity, since it is cast. Each page's
	 * image spans the screen width and keeps the width:height ratio from setFocusImgWidth and
	 * setFocusImgHeight.
	 */
	public void setFoucsImgViewDataResource(Context context,
			List<String> imgURList) {
		((Activity) context).getLayoutInflater();
		LayoutInflater inflater = LayoutInflater.from(context);
		mViews.clear();
		for (int i = 0; i < imgURList.size(); i++) {
			View view = inflater.inflate(R.layout.item_role_viewpager, null);
			MImageView imgv = (MImageView) view
					.findViewById(R.id.item_viewpage_img);
			view.setTag(imgURList.get(i));
			imgv.setType(0);

			ScreenUtils screenUtils=new ScreenUtils(context);
			int s_width=screenUtils.getScreenWidth();

			//适配轮播图宽高
			RelativeLayout.LayoutParams layoutParams = new  RelativeLayout.LayoutParams(s_width, (int) (getFocusImgHeight()*s_width*1.0/getFocusImgWidth()));
			// With the default 400x200 ratio on a 1080-pixel-wide screen, the height is
			// 200*1080/400 = 540.
			imgv.setLayoutParams(layoutParams);
			imgv.setObj(imgURList.get(i));
			mViews.add(view);
		}
		viewPageada = new FocusImgPagerAdapter(context, mViews);
		this.setAdapter(viewPageada);
		// A single image gets no indicators, no page listener and no auto-play timer.
		if (imgURList.size() > 1) {
			addFocusImgPageFlag(context, null);
		}
	}

	/**
	 * Builds pages from drawable resource ids set as image backgrounds, with no resizing; type is
	 * set first because addFocusImgPageFlag reads it to choose between auto-play and the
	 * page-change callback.
	 */
	public void setFoucsImgViewDataResource(Context context,
			List<Integer> imgList, int type,
			final XCallbackListener viewpager_pageChange_back) {
		this.setType(type);
		((Activity) context).getLayoutInflater();
		LayoutInflater inflater = LayoutInflater.from(context);
		mViews.clear();
		for (int i = 0; i < imgList.size(); i++) {
			View view = inflater.inflate(R.layout.item_role_viewpager, null);
			MImageView imgv = (MImageView) view
					.findViewById(R.id.item_viewpage_img);
			view.setTag(imgList.get(i));
			imgv.setType(0);
			imgv.setBackgroundResource(imgList.get(i).intValue());
			mViews.add(view);
		}
		viewPageada = new FocusImgPagerAdapter(context, mViews);
		this.setAdapter(viewPageada);
		if (imgList.size() > 1) {
			addFocusImgPageFlag(context, viewpager_pageChange_back);
		}
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public LinearLayout getLLayout() {
		return llayout;
	}

	public void setLLayout(LinearLayout llayout) {
		this.llayout = llayout;
	}

	/**
	 * Zero is ignored, so the width used as the divisor in the page height stays non-zero.
	 */
	public void setFocusImgWidth(int width) {
		if (width != 0)
			this.width = width;
	}

	public void setFocusImgHeight(int heigth) {
		if (heigth != 0)
			this.heigth = heigth;
	}

	public int getFocusImgWidth() {
		return this.width;
	}

	public int getFocusImgHeight() {
		return this.heigth;    //默认是200
	}

	/**
	 * setLLayout must have been called first, since getLLayout() is used without a null check, and
	 * mViews must not be empty, because index 0 is read below.
	 */
	public void addFocusImgPageFlag(Context context,
			final XCallbackListener viewpager_pageChange_back) {
		mImgViews.clear();
		getLLayout().removeAllViews();	//删除所有child
		for (int i = 0; i < mViews.size(); i++) {
			ImageView imgView = new ImageView(context);
			mImgViews.add(imgView);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			params.setMargins(3, 0, 3, 0);
			imgView.setLayoutParams(params);

			getLLayout().addView(imgView);
		}
		imgViewpitch = mImgViews.get(0);

		// The adapter set here replaces the one the data setter just installed, and
		// setCurrentItem(num) returns to the last remembered page.
		viewPageada = new FocusImgPagerAdapter(context, mViews);
		this.setAdapter(viewPageada);
		setCurrentItem(num);

		// create pageListener
		ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(final int index) {
				imgViewpitch = mImgViews.get(index);
				num = index;
				// With 3 pages, selecting index 2 calls back with true, and index 0 or 1 with
				// false.
				if (1 == XFocusImgView.this.getType() && null != viewpager_pageChange_back) {
					viewpager_pageChange_back.call(index == mViews.size() - 1);
				}
			}

			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			public void onPageScrollStateChanged(int arg0) {
			}
		};

		this.setOnPageChangeListener(pageListener);

		if (2 == this.getType()) {
			// A Handler built without a Looper argument binds to the calling thread's Looper, so
			// page changes run there, normally on the UI thread, while ticks come from the
			// scheduler thread.
			handler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					switch (msg.what) {
						case 0:
							postInvalidate();
							// With 3 pages, a tick at num 3 shows page 3 % 3 = 0 and wraps to the
							// start; num++ runs after any onPageSelected the move triggers, so
							// after a swipe the swiped page holds for one tick before advancing.
							setCurrentItem(num
									% (mViews.size()));
							num++;
							break;
						default:
							break;
					}
				}
			};
			// The timer is started only once at a time; a later call replaces handler, and the task
			// reads that field each time it runs.
			if (mscheduledService == null) {
				mscheduledService = Executors.newSingleThreadScheduledExecutor();
				mscheduledService.scheduleAtFixedRate(new ViewPagerTask(), 4, 3, TimeUnit.SECONDS);
			}
		}
	}


	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Restarts ticking after a detach has shut it down, but only if auto-play was set up and
		// no timer is running.
		if (handler != null && mscheduledService == null) {
			mscheduledService = Executors.newSingleThreadScheduledExecutor();
			mscheduledService.scheduleAtFixedRate(new ViewPagerTask(), 4, 3, TimeUnit.SECONDS);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		if (mscheduledService != null) {
			// shutdownNow stops further ticks; clearing the field lets this view or
			// addFocusImgPageFlag create a new scheduler later.
			mscheduledService.shutdownNow();
			mscheduledService = null;
		}
		if (handler != null) {
			// Drops ticks already queued, so no page change runs after detach.
			handler.removeMessages(0);
		}
		super.onDetachedFromWindow();
	}

	/**
	 * Runs on the scheduler thread and only posts message 0, reading the handler field at each
	 * run.
	 */
	class ViewPagerTask implements Runnable {

		@Override
		public void run() {
			handler.sendEmptyMessage(0);
		}
	}


}
