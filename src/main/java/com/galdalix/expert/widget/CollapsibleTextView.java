/*
 * Comment text view that shows at most four lines, with a toggle row to expand or collapse longer
 * text. Each setter or toggle click clears flag and requests layout. The next onLayout then checks
 * the line count once, either hiding the toggle for short text or posting InnerRunnable, which
 * applies the change held in mState and flips it. The article or video comment bean keeps the
 * collapsed flag, so the choice survives rebinding.
 */
package com.galdalix.expert.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdalix.expert.R;
import com.galdalix.expert.json.LArticleCommentJson;
import com.galdalix.expert.json.VideoCommentJson;

public class CollapsibleTextView extends LinearLayout implements View.OnClickListener {
	
	/**
	 * mState names the change InnerRunnable applies next: SPREAD collapses to four lines, SHRINKUP
	 * expands fully, and NONE means no toggle is shown.
	 */
	private static final int COLLAPSIBLE_STATE_NONE = 0;
	private static final int COLLAPSIBLE_STATE_SHRINKUP = 1;
	private static final int COLLAPSIBLE_STATE_SPREAD = 2;
	private static final int DEFAULT_MAX_LINE_COUNT = 4;

	private String shrinkup ;
	private String spread;
	private LArticleCommentJson.Opinion bean;
	private VideoCommentJson.OpinionList videoBean;
	
	public CollapsibleTextView(Context context,AttributeSet attrs) {
		super(context, attrs);
		shrinkup=context.getString(R.string.desc_shrinkup);
		spread=context.getString(R.string.desc_spread);
		View view = inflate(context, R.layout.collapsible_textview,this);
		// inflate with this as root returns this view, so the padding is set on the layout itself.
		view.setPadding(0,-1,0,0);
		desc = (TextView)view.findViewById(R.id.desc_tv);
		tv_xianshi=(TextView) view.findViewById(R.id.tv_xianshi);
        ll_xianshi=(LinearLayout) view.findViewById(R.id.ll_xianshi);
        iv_xianshi=(ImageView) view.findViewById(R.id.iv_xianshi);
        ll_xianshi.setOnClickListener(this);
	}


	public CollapsibleTextView(Context context) {
		this(context, null);
	}

	private TextView desc,tv_xianshi;
    private LinearLayout ll_xianshi;
    private ImageView iv_xianshi;
	private int mState;
	/**
	 * True once onLayout has checked the current text; it keeps later layout passes from toggling
	 * again.
	 */
	private boolean flag;

	public final void setDesc(CharSequence charSequence, TextView.BufferType bufferType) {
		desc.setText(charSequence, bufferType);
		// Starts in SPREAD, so text longer than four lines first shows collapsed.
		mState = COLLAPSIBLE_STATE_SPREAD;
		flag=false;
		requestLayout();
	}

	public final void setDesc1(LArticleCommentJson.Opinion bean, TextView.BufferType bufferType) {
		this.bean=bean;
		// isColose true starts in SHRINKUP, which InnerRunnable renders fully expanded; false
		// renders collapsed to four lines.
		if (bean.isColose) {
			mState = COLLAPSIBLE_STATE_SHRINKUP;
		} else {
			mState = COLLAPSIBLE_STATE_SPREAD;
		}
		flag=false;
		requestLayout();
		desc.setText(bean.content, bufferType);
	}

	public final void setDesc1(VideoCommentJson.OpinionList bean, TextView.BufferType bufferType) {
		this.videoBean=bean;
		if (bean.isColose) {
			mState = COLLAPSIBLE_STATE_SHRINKUP;
		} else {
			mState = COLLAPSIBLE_STATE_SPREAD;
		}
		flag=false;
		requestLayout();
		desc.setText(bean.content, bufferType);
	}
	@Override
	public void onClick(View v) {
		// Only the stored bean flag is flipped here; mState already holds the opposite of what
		// InnerRunnable last applied, so the relayout toggles the view.
		if(bean==null){
			if(videoBean.isColose){
				videoBean.isColose=false;
			}else{
				videoBean.isColose=true;
			}
		}else{
			if(bean.isColose){
				bean.isColose=false;
			}else{
				bean.isColose=true;
			}
		}
		flag=false;
		requestLayout();
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if(!flag){
			flag=true;
			if (desc.getLineCount() <= DEFAULT_MAX_LINE_COUNT ) {
				mState = COLLAPSIBLE_STATE_NONE;
				ll_xianshi.setVisibility(View.GONE);
				tv_xianshi.setVisibility(View.GONE);
				desc.setMaxLines(5);
			} else {
				// Posted rather than run inline so the line limit and visibility changes happen
				// after this layout pass.
				post(new InnerRunnable());
			}
		}
	}

	class InnerRunnable implements Runnable {

		@Override
		public void run() {
			if (mState == COLLAPSIBLE_STATE_SPREAD) {
				desc.setMaxLines(DEFAULT_MAX_LINE_COUNT);
				ll_xianshi.setVisibility(View.VISIBLE);
				tv_xianshi.setVisibility(View.VISIBLE);
				tv_xianshi.setText(spread);
				iv_xianshi.setBackgroundResource(R.drawable.gdx);
				mState = COLLAPSIBLE_STATE_SHRINKUP;
			} else if (mState == COLLAPSIBLE_STATE_SHRINKUP) {
				desc.setMaxLines(Integer.MAX_VALUE);
				ll_xianshi.setVisibility(View.VISIBLE);
				tv_xianshi.setVisibility(View.VISIBLE);
				tv_xianshi.setText(shrinkup);
				iv_xianshi.setBackgroundResource(R.drawable.gds);
				mState = COLLAPSIBLE_STATE_SPREAD;
			}
		}
	}

}
