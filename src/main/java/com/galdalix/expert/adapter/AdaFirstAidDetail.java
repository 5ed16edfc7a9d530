/*
 * Shows RescueNousInfos entries as ada_first_detail_item rows: a rounded picture loaded from a
 * download URL, the title, and up to three keyword tags. The tags come from the entry's keyword
 * string split on the "、" character. Child views are looked up once per inflated row and kept in a
 * ViewHolder in the tag. Each bind sets both text and visibility, so a recycled row does not keep
 * tags from an earlier entry.
 */
package com.galdalix.expert.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.json.FirstAidDetailJson;
import com.galdalix.expert.utils.StringUtil;
import com.galdalix.expert.widget.XCRoundRectImageView;

import java.util.List;

public class AdaFirstAidDetail extends BaseAdapter {

	List<FirstAidDetailJson.RescueNousInfos> list;
	Context context;

	public AdaFirstAidDetail(Context context, List<FirstAidDetailJson.RescueNousInfos> list) {
		super();
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows.
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		// The position must be below getCount; there is no bounds check.
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, whatever its position.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = View.inflate(context, R.layout.ada_first_detail_item,
					null);
			viewHolder.iv_1 = (XCRoundRectImageView) convertView
					.findViewById(R.id.iv_1);
			viewHolder.tv_content = (TextView) convertView
					.findViewById(R.id.tv_content);
			viewHolder.tv_count = (TextView) convertView
					.findViewById(R.id.tv_count);
			viewHolder.tv_type = (TextView) convertView
					.findViewById(R.id.tv_type);
			viewHolder.tv_type2 = (TextView) convertView
					.findViewById(R.id.tv_type2);
			viewHolder.tv_type3 = (TextView) convertView
					.findViewById(R.id.tv_type3);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();

		}
		// The URL is F.imgUrl, then "download/", then the entry's imgUrl appended as it is.
		viewHolder.iv_1.setUrlObj(F.imgUrl + "download/"
				+ list.get(position).imgUrl);
		// A title that StringUtil.isEmpty reports as empty is shown as blank text.
		viewHolder.tv_content.setText(StringUtil.isEmpty(list.get(position).title) ? "" : list.get(position).title);
		// tv_type first gets the whole keyword string. The split below replaces it when there are
		// one or more parts.
		viewHolder.tv_type.setText(StringUtil.isEmpty(list.get(position).keyword) ? "" : list.get(position).keyword);
		if (!StringUtil.isEmpty(list.get(position).keyword)) {
			// split takes a regex, but "、" has no special meaning there, so the string is cut at
			// each occurrence and trailing empty parts are dropped. For example, "A、B、C、D" gives
			// four parts, and only A, B and C are shown below.
			String[] str = list.get(position).keyword.split("、");

			if (str.length >= 0) {
				// One part shows only tv_type, two parts add tv_type2, and three or more show all
				// three; parts beyond the third are ignored.
				if (str.length == 1) {
					viewHolder.tv_type.setText(str[0]);
					viewHolder.tv_type.setVisibility(View.VISIBLE);
					viewHolder.tv_type2.setVisibility(View.GONE);
					viewHolder.tv_type3.setVisibility(View.GONE);
				} else if (str.length == 2) {
					viewHolder.tv_type.setText(str[0]);
					viewHolder.tv_type2.setText(str[1]);
					viewHolder.tv_type.setVisibility(View.VISIBLE);
					viewHolder.tv_type2.setVisibility(View.VISIBLE);
					viewHolder.tv_type3.setVisibility(View.GONE);
				} else if (str.length >= 3) {
					viewHolder.tv_type.setText(str[0]);
					viewHolder.tv_type2.setText(str[1]);
					viewHolder.tv_type3.setText(str[2]);
					viewHolder.tv_type.setVisibility(View.VISIBLE);
					viewHolder.tv_type2.setVisibility(View.VISIBLE);
					viewHolder.tv_type3.setVisibility(View.VISIBLE);
				}
			} else {
				viewHolder.tv_type.setVisibility(View.GONE);
				viewHolder.tv_type2.setVisibility(View.GONE);
				viewHolder.tv_type3.setVisibility(View.GONE);
			}
		} else {
			// With no keyword, all three tag views are hidden.
			viewHolder.tv_type.setVisibility(View.GONE);
			viewHolder.tv_type2.setVisibility(View.GONE);
			viewHolder.tv_type3.setVisibility(View.GONE);
		}
		return convertView;
	}

	/**
	 * Caches one row's picture and text views between binds.
	 */
	class ViewHolder {

		XCRoundRectImageView iv_1;
		TextView tv_content;
		TextView tv_count;
		TextView tv_type;
		TextView tv_type2;
		TextView tv_type3;
	}
}
