/*
 * Auto-advancing image banner: a gallery filling this layout, with a row of indicator dots laid
 * over its bottom edge. InitView builds both child views from the configured fields. SetAdapter
 * then sizes the dots from the adapter and arms a one-shot Timer. Each tick runs on the timer
 * thread and only posts message 0 to the handler, which advances the gallery and dots on the
 * handler's thread and re-arms the timer, so playback is a chain of single delays rather than a
 * repeating schedule. Stop ends the chain for good by setting isExit.
 */
package com.galdalix.expert.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.galdalix.expert.R;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 自动播放Gallery控件
 * 
 */
public class AutoGallery extends RelativeLayout {
	public static int RADIOGROUP_IMAGE_BIG = 25;
	public static int RADIOGROUP_IMAGE_MIDDLE = 20;
	public static int RADIOGROUP_IMAGE_SMALL = 15;
	
	private Context mycontext;
	private RadioGroup radioGroup;
	private int radioImageSize = 10;

	private Drawable pointBg;
	private Drawable pointPressedBg;

	private AGallery gallery;

	ArrayList<Drawable> drawables;

	private Timer playTimer = null;
	private PlayOperate playOperate = null;
	/**
	 * Set only by Stop and never cleared in this class; once true, timer ticks post nothing and
	 * IndicateImage returns at once.
	 */
	private boolean isExit = false;
	// 图片显示方向
	public boolean isLeftMove = true;
	/**
	 * Running step counter for auto-play; only its remainder modulo radioGroupCount is used, and a
	 * touch resets it from the gallery's first visible position.
	 */
	private int count;
	/**
	 * Number of real banner items and dots; SetAdapter replaces it with the adapter count minus 2.
	 */
	private int radioGroupCount = 4;

	// 自动播放的时间间隔
	private int timeInterval = 5000;
	// 背景颜色，默认透明
	private int backgroundColor = 0xFFFFFF;

	// 指示条位置，默认右
	@SuppressLint("RtlHardcoded")
	private int radioGravity = Gravity.RIGHT;
	// Gallery中间的间隔
	private int gallerySpacing = 1;

	/**
	 * Alpha of about 0.5 for every gallery item other than the selected one.
	 */
	private float galleryUnselectedAlpha = 128 / 255f;

	// 是否显示指示条
	private int isShowRadio = 0;//默认显示

	// 点击选择的位置
	private int selectPosition = 0;

	// 是否处于播放中
	private boolean isPlaying = false;

	// 当前选择的图片数组
	private ArrayList<BannerData> selectBannerDataList = new ArrayList<BannerData>();
	
	public AutoGallery(Context context) {
		super(context);
	}

	public AutoGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AutoGallery(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public int isShowRadio(){
		return this.isShowRadio;
	}

	/**
	 * The value goes straight to View.setVisibility for the indicator, so 0 (View.VISIBLE) shows
	 * it; it is read only while SetupContentView runs.
	 */
	public void setIsShowRadio(int isShowRadio) {
		this.isShowRadio = isShowRadio;
	}

	/**
	 * 初始化视图
	 * 
	 * @param context
	 */
	public void InitView(Context context) {
		mycontext = context;
		// Must run before SetAdapter, Stop or any timer tick, since they all use the gallery and
		// radioGroup created here; backgroundColor, radioGravity, gallerySpacing and isShowRadio
		// must be set beforehand because they are read only during this build.
		SetupContentView(context);
	}

	public int GetTimeInterval() {
		return this.timeInterval;
	}

	public void SetTimeInterval(int mTimeInterval) {
		this.timeInterval = mTimeInterval;
	}

	public int GetBackgroundColor() {
		return this.backgroundColor;
	}

	public void SetBackgroundColor(int mBackgroundColor) {
		this.backgroundColor = mBackgroundColor;
	}

	public int GetRadioGravity() {
		return this.radioGravity;
	}

	public void SetRadioGravity(int gravity) {
		this.radioGravity = gravity;
	}

	public int GetGallerySpacing() {
		return this.gallerySpacing;
	}

	public void SetGallerySpacing(int spacing) {
		this.gallerySpacing = spacing;
	}

	public int GetSelectPosition() {
		return this.selectPosition;
	}

	public boolean GetIsPlaying() {
		return this.isPlaying;
	}

	public ArrayList<BannerData> GetBannerDataList() {
		return this.selectBannerDataList;
	}

	public void SetBannerDataList(ArrayList<BannerData> dataList) {
		selectBannerDataList = dataList;
	}

	public int GetRadioGroupImageSize() {
		return this.radioImageSize;
	}

	public void SetRadioGroupImageSize(int size){
		radioImageSize = size;
	}

	/**
	 * 定时器
	 * 
	 * @param t
	 */
	public void StartTimer(long t) {
		// A non-positive delay returns early without stopping a timer that is already running.
		if (t <= 0) {
			return;
		}
		// Cancels the previous Timer first so at most one tick is pending; schedule with a single
		// delay fires once, and the handler re-arms it.
		this.StopTimer();
		playTimer = new Timer();
		playOperate = new PlayOperate();
		playTimer.schedule(playOperate, t);
		isPlaying = true;
	}

	/**
	 * 停止定时器
	 */
	public void StopTimer() {
		if (playTimer != null) {
			playTimer.cancel();
			playTimer = null;
		}
		if (playOperate != null) {
			playOperate.cancel();
			playOperate = null;
		}
		isPlaying = false;
	}

	private void SetupContentView(Context context) {
		// Unlit and lit dot images, shared by every indicator dot.
		pointBg = getResources().getDrawable(R.drawable.bt_point_01);
		pointPressedBg = getResources().getDrawable(R.drawable.bt_point_02);

		LinearLayout indicator = new LinearLayout(context);
		indicator.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		indicator.setBackgroundColor(this.backgroundColor);
		indicator.setGravity(this.radioGravity);
		indicator.setVisibility(isShowRadio);

		// 显示显示条
		radioGroup = new RadioGroup(context);
		radioGroup.setOrientation(LinearLayout.HORIZONTAL);
		indicator.addView(radioGroup);

		gallery = new AGallery(context);
		gallery.SetAutoPlayGallery(this);
		// 创建并设置Gallery的布局参数
		android.widget.Gallery.LayoutParams paramGallery = new android.widget.Gallery.LayoutParams(
				android.widget.Gallery.LayoutParams.MATCH_PARENT,
				android.widget.Gallery.LayoutParams.MATCH_PARENT);		
		gallery.setLayoutParams(paramGallery);
		gallery.setSpacing(this.gallerySpacing);
		gallery.setUnselectedAlpha(this.galleryUnselectedAlpha);
		gallery.setFadingEdgeLength(5);
		gallery.setHorizontalFadingEdgeEnabled(true);
		gallery.setAnimationCacheEnabled(true);
		gallery.setAnimationDuration(1000);
		
		gallery.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Position is checked against the list size before get, so a click on an item with
				// no matching banner data is ignored.
				if(selectBannerDataList.size() > position && selectBannerDataList.size() > 0){					
					final BannerData bData = selectBannerDataList.get(position);
					switch(bData.getDestType()){
						default:{
							
						}
						break;					
					}							
				}		
			}
		});

		// The gallery is added first and the indicator second, so the indicator is drawn over the
		// bottom of the gallery.
		addView(gallery, new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));		
		LayoutParams param = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		param.addRule(ALIGN_PARENT_BOTTOM);
		addView(indicator, param);
	}

	public void SetAdapter(ImageAdapter adapter) {
		// The adapter is expected to hold one extra item at each end beyond the real banners
		// (IndicateImage redirects positions 0 and N+1); for example, 6 adapter items give 4 dots.
		// With 2 or fewer items nothing is set up and no timer starts.
		radioGroupCount = adapter.getCount() - 2;
		if (radioGroupCount > 0) {
			SetIndicator(adapter.getContext(), radioGroupCount);
			gallery.setAdapter(adapter);
			gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parent, View view,
						int position, long id) {
					// Remembers the latest selected adapter position for GetSelectPosition.
					selectPosition = position;
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {
				}
			});

			StartTimer(timeInterval);
		}
	}

	public void Stop() {
		isExit = true;
		StopTimer();
		// Swaps in an empty adapter so the gallery holds no images after stopping.
		gallery.setAdapter(new ImageAdapter(this.getContext(),new ArrayList<Drawable>()));
		radioGroup.removeAllViews();
	}

	private void SetIndicator(Context context, int size) {
		radioGroup.removeAllViews();
		for (int i = 0; i < size; i++) {
			ImageView point = new ImageView(context);
			point.setImageDrawable(pointBg);
			point.setScaleType(ImageView.ScaleType.FIT_XY);
			point.setPadding(3, 3, 3, 3);			
			radioGroup.addView(point);
			// addView has already given the dot default layout params, so they can be resized in
			// place.
			ViewGroup.LayoutParams lp = point.getLayoutParams();	
			lp.height = this.radioImageSize;
			lp.width = this.radioImageSize;
		}
		// Non-null only because SetupContentView added radioGroup to the indicator, so InitView
		// must come first.
		ViewGroup.LayoutParams layoutParams = radioGroup.getLayoutParams();
		// Each dot takes its size plus 12 pixels; for example, size 10 with 4 dots gives width
		// 4*10+12*4=88 and height 10+10=20.
		layoutParams.width = (this.radioImageSize * size) + 12*size;
		layoutParams.height = this.radioImageSize+10;
		radioGroup.setGravity(Gravity.CENTER);
		radioGroup.setLayoutParams(layoutParams);
	}
	
	public class PlayOperate extends TimerTask {
		@Override
		public void run() {
			// Runs on the Timer's own thread, so it only posts to the handler and does no UI work
			// itself.
			if (!isExit) {
				handler.sendEmptyMessage(0);
			}
		}
	}
	
	/**
	 * Built with the no-argument constructor, so it is bound to the Looper of the thread that
	 * constructs this view.
	 */
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:// 过场
				if (gallery.isTouched()) {
					// After a touch the step restarts from the first visible position plus one;
					// for example, first visible 2 gives count 3 and shows item 3.
					count = gallery.getFirstVisiblePosition() + 1;
					gallery.setTouched(false);
				} else {
					count++;
				}
				// With 4 dots the remainders cycle 1, 2, 3, 0, and IndicateImage turns 0 into item
				// 4, so items 1 to 4 repeat in order.
				IndicateImage(count % radioGroupCount);
								
				// Re-arms the one-shot timer for the next step unless Stop has run.
				if (!isExit) {
					StartTimer(timeInterval);
				}
				
				break;
			case 1:// 切换
				// Message 1 pauses auto-play; message 2 restarts the full delay.
				StopTimer();
				break;
			case 2:// 重新计时
				StartTimer(timeInterval);
				break;
			}
		}
	};
	
	public void IndicateImage(final int position) {
		if (this.isExit) {
			return;
		}
		
		int nowposition = position;
		// Maps the wrap-around ends onto real items: 0 or less becomes the last real item N, and
		// N+1 or more becomes item 1.
		if (nowposition <= 0) {
			nowposition = radioGroupCount;
		} else if (nowposition >= radioGroupCount + 1) {
			nowposition = 1;
		}
		
		// Passing false jumps to the item without animating.
		gallery.setSelection(nowposition, false);
		
		IndicatePoint(nowposition);
	}

	public void IndicatePoint(int position) {
		// Resets every dot to the unlit image before one is lit.
		for (int i = 0; i < radioGroup.getChildCount(); i++) {
			ImageView point = (ImageView) radioGroup.getChildAt(i);
			point.setImageDrawable(pointBg);
		}
		
		// Item n lights dot n - 1, so item 1 lights dot 0.
		ImageView iv = (ImageView) radioGroup.getChildAt((position - 1) % radioGroupCount);		
		iv.setImageDrawable(pointPressedBg);
	}

}
