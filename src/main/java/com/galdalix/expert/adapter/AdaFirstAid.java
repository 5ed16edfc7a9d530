/*
 * Lists DepatermentJson.Data entries as first_aid_item rows, each with the entry's name and a
 * background picture. The picture is chosen by the row's position, not by anything in the data.
 * getCount and getItem read the list given to the constructor directly. A null list counts as
 * empty, and a recycled row gets its cached views back from the Holder in its tag.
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
import com.galdalix.expert.json.DepatermentJson;

import java.util.List;

public class AdaFirstAid extends BaseAdapter {

	private Context context;
	private int selectedPosition;
	List<DepatermentJson.Data> list;

	public AdaFirstAid(Context context, List<DepatermentJson.Data> list) {
		super();
		this.context = context;
		this.list = list;
	}

	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public DepatermentJson.Data getItem(int position) {
		// No bounds check: the position must be below getCount, or List.get throws.
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as the id, so an entry's id changes if the list order changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder = null;
		if (convertView == null) {
			holder = new Holder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.first_aid_item, null);
			holder.first_aid_txt = (TextView) convertView
					.findViewById(R.id.first_aid_txt);
			holder.first_aid_re = (ImageView) convertView
					.findViewById(R.id.first_aid_re);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}

		DepatermentJson.Data bean = getItem(position);
		
		// The name is the only field of the entry that is shown.
		holder.first_aid_txt.setText(bean.name);
		
		// Positions 0 to 9 map to sence_1 to sence_10, position 10 maps to sence_12, position 11
		// maps to sence_11, and positions 12 to 18 map to sence_13 to sence_19. For example,
		// position 10 shows sence_12. Any position past 18 reuses sence_19, so reordering the list
		// changes which entry gets which picture.
		if(position == 0){
			holder.first_aid_re.setBackgroundResource(R.drawable.sence_1);
		}else if(position == 1){
			holder.first_aid_re.setBackgroundResource(R.drawable.sence_2);
		}else if(position == 2){
			holder.first_aid_re.setBackgroundResource(R.drawable.sence_3);
		}else if(position == 3){
			holder.first_aid_re.setBackgroundResource(R.drawable.sence_4);
		}else if(position == 4){
			holder.first_aid_re.setBackgroundResource(R.drawable.sence_5);
		}else if(position == 5){
			holder.first_aid_re.setBackgroundResource(R.drawable.sence_6);
		}else if(position == 6){
			holder.first_aid_re.setBackgroundResource(R.drawable.sence_7);
		}else if(position == 7){
			holder.first_aid_re.setBackgroundResource(R.drawable.sence_8);
		}else if(position == 8){
			holder.first_aid_re.setBackgroundResource(R.drawable.sence_9);
		}else if(position == 9){
			holder.first_aid_re.setBackgroundResource(R.drawable.sence_10);
		}else if(position == 10){
			holder.first_aid_re.setBackgroundResource(R.drawable.sence_12);
		}else if(position == 11){
			holder.first_aid_re.setBackgroundResource(R.drawable.sence_11);
		}else if(position == 12){
			holder.first_aid_re.setBackgroundResource(R.drawable.sence_13);
		}else if(position == 13){
			holder.first_aid_re.setBackgroundResource(R.drawable.sence_14);
		}else if(position == 14){
			holder.first_aid_re.setBackgroundResource(R.drawable.sence_15);
		}else if(position == 15){
			holder.first_aid_re.setBackgroundResource(R.drawable.sence_16);
		}else if(position == 16){
			holder.first_aid_re.setBackgroundResource(R.drawable.sence_17);
		}else if(position == 17){
			holder.first_aid_re.setBackgroundResource(R.drawable.sence_18);
		}else if(position == 18){
			holder.first_aid_re.setBackgroundResource(R.drawable.sence_19);
		}else{
			holder.first_aid_re.setBackgroundResource(R.drawable.sence_19);
		}
		
		
		return convertView;
	}

	/**
	 * Caches the name text and the picture view of one row between binds.
	 */
	class Holder {
		public TextView first_aid_txt;
		public ImageView first_aid_re;
	}
}
