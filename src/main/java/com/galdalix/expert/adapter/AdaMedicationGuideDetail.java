/*
 * Shows the sections of a medication guide detail as title and text pairs. The first section is
 * styled as a large headline without its title, and each later one as normal text under its title.
 * Rows whose detail StringUtil.isEmpty reports as empty hide both views. Because rows are
 * recycled, the holder keeps the text view's original colors and layout params from inflation, so
 * later positions can undo the first row's styling.
 */
package com.galdalix.expert.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdalix.expert.R;
import com.galdalix.expert.json.MedicationGuideDetailJson;
import com.galdalix.expert.utils.StringUtil;

import java.util.List;

public class AdaMedicationGuideDetail extends BaseAdapter {
	List<MedicationGuideDetailJson.Data> list;
	private Context context;
	private int selectedPosition ;
	public void setSelectedPosition(int position) {
		selectedPosition = position;
	}
	public AdaMedicationGuideDetail(Context context, List<MedicationGuideDetailJson.Data> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		// A null list is reported as zero rows.
		return list == null ? 0 : list.size();
	}

	@Override
	public MedicationGuideDetailJson.Data getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			holder = new Holder();
			convertView = LayoutInflater.from(context).inflate(R.layout.guide_detail_item, null);
			holder.context = ((TextView) convertView.findViewById(R.id.context));
			holder.title_a = ((TextView) convertView.findViewById(R.id.title_a));
			// These values are captured from the freshly inflated view before any bind changes
			// them; they are restored for every row other than the first.
			holder.defaultColors = holder.context.getTextColors();
			holder.defaultParams = holder.context.getLayoutParams();
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		final MedicationGuideDetailJson.Data bean = getItem(position);
		// A new params object is built on each bind but applied only to the first row, where it
		// replaces the layout's own params.
		LinearLayout.LayoutParams lp =new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);

		if (!StringUtil.isEmpty(bean.detail)) {
			holder.title_a.setText(bean.title);
			holder.context.setText(bean.detail);
			// Both views are made visible first because a recycled row may have been hidden for an
			// empty detail.
			holder.title_a.setVisibility(View.VISIBLE);
			holder.context.setVisibility(View.VISIBLE);
			// The first section hides its title and uses 24 sp text in a fixed dark color. Its top
			// margin is 70 px and its bottom margin is -30 px, which pulls the next row up.
			if (position == 0) {
				holder.title_a.setVisibility(View.GONE);
				holder.context.setTextSize(24);
				holder.context.setTextColor(Color.parseColor("#323232"));
				lp.setMargins(0,70,0,-30);
				holder.context.setLayoutParams(lp);
			} else {
				// Every property that position 0 changes is reset here, so a view recycled from
				// the first row looks like any other section.
				holder.title_a.setVisibility(View.VISIBLE);
				holder.context.setTextSize(15);
				holder.context.setTextColor(holder.defaultColors);
				holder.context.setLayoutParams(holder.defaultParams);
			}

		} else {
			// The row stays in the list with both its views hidden, so a section with no detail
			// shows nothing.
			holder.title_a.setVisibility(View.GONE);
			holder.context.setVisibility(View.GONE);
		}
		return convertView;
	}

	class Holder {
		public TextView context;
		public TextView title_a;
		public ColorStateList defaultColors;
		public ViewGroup.LayoutParams defaultParams;
	}

}
