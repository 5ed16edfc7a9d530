/*
 * Pages through a list of drawable resource ids using LoopPagerAdapter, one image per page.
 * getView inflates item_flash for a new page, lets xUtils ViewUtils fill the ViewHolder's
 * annotated image field, and stores the holder in the view tag so a reused page skips lookup. Each
 * bind then sets the page's resource id as the image background.
 */
package com.galdalix.expert.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.galdalix.expert.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.adapter.LoopPagerAdapter;
import com.mdx.mobile.widget.MImageView;

import java.util.List;

/***
 * 引导页适配器
 * 
 *
 */
public class AdaPagerFlash extends LoopPagerAdapter<Integer> {
	/**
	 * Holds the holder of the page being bound; it is overwritten on every getView call and only
	 * meaningful within that call.
	 */
	private ViewHolder mViewHolder = null;
	private List<Integer> mList;
	private LayoutInflater mLayoutInflater = null;
	public AdaPagerFlash(Context context, List<Integer> list) {
		super(context, list);
		mList = list;
		mLayoutInflater = LayoutInflater.from(getContext());
	}

	/**
	 * 创建ViewHodler的注解
	 */
	private class ViewHolder {
		@ViewInject(R.id.mImg)
		private MImageView mImageView;

		public ViewHolder(View contentView) {
			// Fills mImageView from R.id.mImg inside the given page view.
			ViewUtils.inject(this, contentView);
		}
	}

	@Override
	public int getCount() {
		// The list must be non-null; its size is the page count.
		return mList.size();
	}

	@Override
	public View getView(int position, View contentView) {
		if (contentView == null) {
			// 初始化对象，并将各个控件加压到ViewHolder中
			contentView = mLayoutInflater.inflate(R.layout.item_flash, null);
			mViewHolder = new ViewHolder(contentView);
			contentView.setTag(mViewHolder);
		} else {
			mViewHolder = (ViewHolder) contentView.getTag();
		}

		Integer integer = getItem(position);
		// The item is a drawable resource id used directly as the image background.
		mViewHolder.mImageView.setBackgroundResource(integer);
		mViewHolder.mImageView.setType(0);

		return contentView;
	}
}
