/*
 * Lists bank names as text rows, each with a logo chosen by exact name match against six names.
 * There is no setter, so the list passed to the constructor is the one shown.
 */
package com.galdalix.expert.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdalix.expert.R;

import java.util.List;

public class ChooseBankAdapter extends BaseAdapter {
	Context context;
	/**
	 * Row index drawn invisible; -1 matches no row position.
	 */
	private int mHidePosition = -1;
	private List<String> list;

	private LayoutInflater mInflater;

	public ChooseBankAdapter(Context context, List<String> departmentItem) {
		this.context = context;
		this.list = departmentItem;
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// The list must be non-null.
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			holder = new Holder();
			// The row layout is inflated once per view; later binds reuse it through the Holder in
			// the tag.
			convertView = mInflater.inflate(R.layout.case_detail_item, null);
			holder.detail_it_val = (TextView) convertView
					.findViewById(R.id.detail_it_val);
			holder.detail_card_img = (ImageView) convertView
					.findViewById(R.id.detail_card_img);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		// Every name must be non-null, since equals is called on it below.
		holder.detail_it_val.setText(list.get(position));
		// A name outside the six sets no background, so the image keeps whatever a recycled row
		// view last held.
		if (list.get(position).equals("招商银行")) {
			holder.detail_card_img.setBackgroundResource(R.drawable.zhaoshang);
		} else if (list.get(position).equals("工商银行")) {
			holder.detail_card_img.setBackgroundResource(R.drawable.gongshang);
		} else if (list.get(position).equals("建设银行")) {
			holder.detail_card_img.setBackgroundResource(R.drawable.jianshe);
		} else if (list.get(position).equals("交通银行")) {
			holder.detail_card_img.setBackgroundResource(R.drawable.jiaotong);
		} else if (list.get(position).equals("农业银行")) {
			holder.detail_card_img.setBackgroundResource(R.drawable.nongye);
		} else if (list.get(position).equals("中国银行")) {
			holder.detail_card_img.setBackgroundResource(R.drawable.zhongguo);
		}
		if (position == mHidePosition) {
			convertView.setVisibility(View.INVISIBLE);
		}
		return convertView;
	}

	class Holder {
		TextView detail_it_val;
		ImageView detail_card_img;
	}
}
