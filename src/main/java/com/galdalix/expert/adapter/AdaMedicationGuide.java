/*
 * Shows medication guide groups, each row holding a group title and a nested ChildListview listing
 * the group's children. getView reuses the holder cached in a recycled row. It sets or hides the
 * title depending on whether childrenList has entries. It then builds a new AdaMedicationGuide2
 * over that list for the inner view.
 */
package com.galdalix.expert.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galdalix.expert.R;
import com.galdalix.expert.json.MedicationGuideJson;
import com.galdalix.expert.widget.ChildListview;

import java.util.List;

public class AdaMedicationGuide extends BaseAdapter {
	/**
	 * A null list is reported as zero rows by getCount.
	 */
	List<MedicationGuideJson.Data> list;
	private Context context;
	private int selectedPosition ;
	public void setSelectedPosition(int position) {
		selectedPosition = position;
	}
	public AdaMedicationGuide(Context context, List<MedicationGuideJson.Data> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public MedicationGuideJson.Data getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {
		Holder holder;
		// The inner list view and the title are looked up once per inflated row and kept in the
		// tag.
		if (convertView == null) {
			holder = new Holder();
			convertView = LayoutInflater.from(context).inflate(R.layout.medication_guide_item, null);
			holder.guide_item_list = ((ChildListview) convertView.findViewById(R.id.guide_item_list));
			holder.title_a = ((TextView) convertView.findViewById(R.id.title_a));
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		final MedicationGuideJson.Data bean = getItem(position);
		// childrenList must be non-null here. An empty group hides its title but still gets an
		// inner adapter.
		if (bean.childrenList.size() > 0) {
			holder.title_a.setText(bean.priType);
			holder.title_a.setVisibility(View.VISIBLE);
		} else {
			holder.title_a.setVisibility(View.GONE);
		}
		// A new inner adapter on every bind replaces the previous group's children when a row is
		// recycled, instead of showing them again.
		final AdaMedicationGuide2 ada = new AdaMedicationGuide2(context, bean.childrenList);
		holder.guide_item_list.setAdapter(ada);
		return convertView;
	}

	class Holder {
		public ChildListview guide_item_list;
		public TextView title_a;
	}

}
